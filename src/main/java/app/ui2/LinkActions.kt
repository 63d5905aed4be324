/*
 * Shows dialog links as underlined, clickable list items in a flow row and sends each click
 * through one dispatcher keyed on the link's handle. ADMIN calls a callback, LOCAL_WEB and WEB
 * launch ExternalLinks.openAsset in a coroutine, and SHARE calls ExternalLinks.open. Exceptions
 * raised inside the dispatcher are logged and their message is handed to onLinkError. The primary
 * theme colour, converted to an ARGB int, is passed along with every web open. SimpleNameObject
 * derives both its string form and its hash from the class's simple name.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.currentOrNull
import logging.AppLog
import app.model.DialogLinks
import app.model.LType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public object LinkActions {

    /**
     * Clickable links in a flow row with configurable handling per type.
     */
    @Composable
    @Suppress("DEPRECATION")
    @OptIn(ExperimentalLayoutApi::class)
    public fun LinkList(
        links: List<DialogLinks>,
        modifier: Modifier = Modifier,
        colors: Arrangement.Horizontal = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        onAdmin: () -> Unit = {},
        onLinkError: (String?) -> Unit = {}
    ) {
        // Falls back to LocalContext.current when the first lookup yields null.
        val context = LocalContext.currentOrNull() ?: LocalContext.current
        val displayCode = MaterialTheme.colorScheme.primary.toArgb()
        // This scope is tied to the composition, so coroutines launched by clicks are cancelled
        // once LinkList leaves it.
        val scope = rememberCoroutineScope()
        FlowRow(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = colors
        ) {
            // Each item's text is the title and the link joined by a colon, and the whole list
            // item is clickable, not just the text.
            links.forEach { l ->
                ListItem(
                    headlineContent = {
                        Text(
                            l.title.toString() + ": " + l.link.toString(),
                            textDecoration = TextDecoration.Underline,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    },
                    modifier = Modifier.clickable {
                        l.handleLinkClick(
                            context = context,
                            scope = scope,
                            displayCode = displayCode,
                            onAdmin=onAdmin,
                            onLinkError=onLinkError
                        )
                    },
                )
            }
        }
    }

    /**
     * Handles a link click with a fallback `onAdmin` action when type is ADMIN.
     */
    fun DialogLinks.handleLinkClick(
        context: Context,
        scope: CoroutineScope,
        displayCode: Int,
        onAdmin: () -> Unit,
        onLinkError: (String?) -> Unit
    ) {
        val url = link
        when (handle) {
            // ADMIN links never open a URL; they only call onAdmin.
            LType.ADMIN -> onAdmin()
            LType.LOCAL_WEB, LType.WEB  -> {
                // Only exceptions thrown while launching reach this catch, because
                // ExternalLinks.openAsset itself runs later inside the coroutine.
                try {
                    context.openAsset(scope, url,displayCode)
                } catch (e: Exception) {
                    AppLog.e(e)
                    onLinkError.invoke(e.message)
                }
            }
            LType.SHARE -> {
                try {
                    // A null extra is passed as an empty string, and body is passed unchanged.
                    ExternalLinks.open(context,url,extra?:"",body)
                } catch (e: Exception) {
                    AppLog.e(e)
                    onLinkError.invoke(e.message)
                }
            }
        }
    }
    /**
     * Same dispatch with no-op admin and error callbacks, so ADMIN clicks and failures are
     * silent.
     */
    fun handleLinkClickDefault(
        link: DialogLinks,
        context: Context,
        scope: CoroutineScope,
        displayCode: Int
    ) = link.handleLinkClick(context,scope,displayCode,{},{})
    /** Opens [url] (a page or a bundled document) in a custom tab, from a coroutine launched in [scope]. */
    fun open(context: Context, scope: CoroutineScope, url: String, color: Int) = context.openAsset(scope, url, color)

    /**
     * Opens the asset URL from a coroutine launched in [scope].
     */
    fun Context.openAsset(scope: CoroutineScope, assetUrl: String,displayCode:Int) {
        scope.launch {
            // this@openAsset is the receiving Context, not the CoroutineScope that plain this
            // refers to inside launch.
            ExternalLinks.openAsset(
                this@openAsset,
                assetUrl,
                displayCode
            )
        }
    }
}

/**
 * Every instance of one subclass gets the same string and the same hash. equals is not overridden,
 * so equality stays identity-based. The !! throws when simpleName is null, as it is for anonymous
 * classes.
 */
abstract class SimpleNameObject {
    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String = this::class.simpleName!!
}
