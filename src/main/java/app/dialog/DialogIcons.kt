/*
 * Turns fixed Material icons into objects that are themselves composer-level lambdas. Code that
 * expects a (Composer, Int) -> Unit can therefore take IconBack and its siblings directly. Each
 * object holds one image and, when invoked, draws it without a content description.
 */
package app.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons of the app bar's icon buttons, each as the content lambda that composer-level code hands
 * to the button (a function of the composer and its change flags).
 */
abstract class ButtonIcon(private val image: ImageVector) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Icon(image, contentDescription = null) }

    /**
     * Compose treats a composable lambda with no parameters as a function of the composer and its
     * change flags. That is what lets this cast succeed and the call pass both values straight
     * through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

object IconBack : ButtonIcon(Icons.AutoMirrored.Filled.ArrowBack)

object IconSearch : ButtonIcon(Icons.Filled.Search)

object IconClose : ButtonIcon(Icons.Filled.Close)

object IconCheck : ButtonIcon(Icons.Filled.Check)

object IconMenu : ButtonIcon(Icons.Filled.Menu)

object IconMore : ButtonIcon(Icons.Filled.MoreVert)
