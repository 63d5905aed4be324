/*
 * Connects the purchase sheet to its view model: loading a set's config, buying its product,
 * naming the set and listing links. The purchase handler looks only at the product. With no
 * product it skips the store but still closes the sheet. defaultConfig matches by language code
 * alone: with device language de and names in en then de it picks de, and with fr it picks en. An
 * empty names list throws from first(), and null link items draw an empty list.
 */
package billing.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flow2.BillingRepository
import app.model.BillingProduct
import app.model.ContentSetName
import app.model.SetConfigHl
import app.ui2.LinkActions
import java.util.Locale

/** Where a purchase was started from; the sheet's purchases name none. */
class Source(val name: String)

/** Shows the content set of [code] in the sheet: its config, from which the view model resolves the product sold for it. */
suspend fun ConfigEffect(viewModel: BillingViewModel, code: String) {
    /**
     * Keeps only the first part of what getTest returns, replacing any config that was set before.
     */
    viewModel.configState.value = viewModel.purchaseResolver.getTest(code).first
}

/** The sheet's purchase: opens the store's purchase flow for the product over [activity], then closes the sheet. */
fun ConfigPurchaseHandler(
    viewModel: BillingViewModel,
    activity: Activity,
    onClose: () -> Unit,
): (BillingProduct?, SetConfigHl?, Source?) -> Unit = { product, _, _ ->
    if (product != null) {
        (viewModel.billingProvider.billingRepository as BillingRepository).launchBillingFlow(activity, product)
    }
    onClose()
}

/** A content set's name in the device's language, else its first. */
val SetConfigHl.defaultConfig: ContentSetName
    get() = names.firstOrNull { it.language == Locale.getDefault().language } ?: names.first()

/** The sheet's info links (terms, privacy), the admin unlock's link running [onClick]. */
@Composable
operator fun LinkActions.invoke(items: List<ListItems>?, modifier: Modifier = Modifier, onClick: () -> Unit) =
    LinkList(links = items.orEmpty(), modifier = modifier, onAdmin = onClick)
