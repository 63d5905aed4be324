/*
 * Draws one onboarding page as a scrolling column: an image 150 dp below the top, then the centred
 * title and description. The image URL is built from the page code and points into the app's
 * bundled assets.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.image.UrlImage
import app.learn.cards.Dimens
import app.locale.LocaleManager
import app.locale.assetLanguage
import app.model.OnboardingPageData

@Composable
fun PageContent(page: OnboardingPageData) {

        LazyColumn {
            item {
                Column {
                    Spacer(modifier = Modifier.height(150.dp))
                    val urlImage = when {
                        page.code == "set" ->
                            "file:///android_asset/images/set/set_photo_${assetLanguage(LocaleManager.currentLanguage.code.lowercase())}.webp"
                        page.code.startsWith("cat_") ->
                            page.code.replace("cat_", "").let {
                                if (it.startsWith("file:///android_asset/")) it else "file:///android_asset/$it"
                            }
                        else ->
                            "file:///android_asset/images/intro/intro_photo_${page.code}.webp"
                    }
                    UrlImage(urlImage, page.title, size = 200.dp, cornerRadius = 2.dp)
                }
            }
            item {
                Text(
                    text = page.title,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = Dimens.titleTopPadding)
                )
            }
            item {
                Text(
                    text = page.description,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = Dimens.descriptionTopPadding)
                )
            }
        }

}
