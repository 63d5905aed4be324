/*
 * Adapts one onboarding page part into a lazy-list item that is called with an explicit composer.
 * Each call builds a composable lambda for the part chosen by kind and runs it directly with the
 * composer it was handed. The LazyItemScope argument is not read.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.image.UrlImage
import app.learn.cards.Dimens
import app.model.OnboardingPageData

/**
 * An item of an onboarding page's list, called with an explicit composer, chosen by [kind]: 0 the
 * page's picture, 1 its title, 2 its description.
 */
class PageItemContent(private val page: OnboardingPageData, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The suppression covers the cast of the composable lambda to a plain function of composer and
     * mask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The Compose runtime calls a composable lambda with a composer and a changed mask, so it
        // is cast to that shape. It is run with the given composer and a mask of 1, not the
        // incoming changed value.
        val content: @Composable () -> Unit = {
            when (kind) {
                // Any kind other than 0 or 1 falls to else and draws the description.
                0 -> Column {
                    UrlImage("file:///android_asset/images/intro/intro_photo_${page.code}.webp", page.title, size = 200.dp, cornerRadius = 2.dp)
                }
                // Title and description are both centred and take their top padding from Dimens.
                1 -> Text(
                    text = page.title,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = Dimens.titleTopPadding),
                )
                else -> Text(
                    text = page.description,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = Dimens.descriptionTopPadding),
                )
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
