/*
 * Shows a bottom sheet that offers a billing product for a config and lets the user buy it or
 * close the sheet. ConfigBottomSheet collects the view model's state, runs ConfigEffect keyed on
 * the config, and passes the state and callbacks to BottomSheetContent. BottomSheetContent chooses
 * one of three bodies: a loading indicator, an error message with a close button, or the product
 * details with a purchase button and links. All labels are resolved at composition from the
 * AppStrings identifiers declared below.
 */
package billing.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.model.BillingProduct
import app.model.SetConfigHl
import app.progress.LoadingIndicator
import app.strings.AppStrings
import app.learn.cards.Dimens
import app.ui.AppLogger
import app.ui2.LinkActions

/**
 * These are resource identifiers, not text. stringResource turns them into strings at composition,
 * so the labels follow the current locale.
 */
val configLoadingText = AppStrings.core_data_settings_feature_config_loading
val billingErrorTitle = AppStrings.core_data_billing_title_error

val billingErrorMessage = AppStrings.core_data_billing_title_error_msg
val closeLabel = AppStrings.core_data_close

/**
 * purchaseButtonText and billingSubtitle are format strings. BillingContent fills them with the
 * price and the uppercased config name.
 */
val purchaseButtonText = AppStrings.core_data_billing_btn_purchase
val disclaimerText = AppStrings.core_data_billing_disclaier
val billingSubtitle = AppStrings.core_data_billing_subtitle


@Composable
fun ConfigBottomSheet(
    config: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BillingViewModel = hiltViewModel()
) {
    // collectAsState starts from the flow's current value. The first frame shows whatever the view
    // model holds, which is LoadingState at first.
    val uiState by viewModel.uiState.collectAsState()

    // A new config string cancels the running effect and starts ConfigEffect again. An unchanged
    // config keeps the effect alive across recompositions.
    LaunchedEffect(config) {
        ConfigEffect(viewModel, config)
    }

    // The cast throws ClassCastException when the composition's context is not an Activity, so the
    // sheet must be hosted under an activity context.
    val activity = LocalContext.current as Activity

    return BottomSheetContent(
        uiState = uiState,
        modifier = modifier,
        onDismiss = onClose,
        onPurchase = ConfigPurchaseHandler(viewModel, activity, onClose)
    )
}

@Composable
fun BottomSheetContent(
    uiState: BillingUiState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onPurchase: (BillingProduct?, SetConfigHl?, Source?) -> Unit = { _, _, _ -> }
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The onPurchase callback takes nullable parameters, but it still fits BillingContent's
        // non-null signature because function parameter types are contravariant.
        when (uiState) {
            is LoadingState -> LoadingContent(modifier)
            is ErrorState -> ErrorContent(modifier, onDismiss)
            is BillingContentState -> BillingContent(
                product = uiState.product,
                config = uiState.setConfig,
                onPurchase = onPurchase,
                items =  uiState.list
            )
        }
    }

    // This runs on every composition and recomposition of this function, whatever the state.
    AppLogger("BillingBottomSheet", null)
}

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.sheetPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingIndicator()
        Text(
            text = stringResource(configLoadingText),
            modifier = Modifier.padding(top = Dimens.contentSpacing),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.sheetPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(billingErrorTitle),
            modifier = Modifier.padding(),
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = stringResource(billingErrorMessage),
            modifier = Modifier.padding(top = Dimens.textSpacing),
            style = MaterialTheme.typography.bodyMedium
        )
        // The close button calls onClose. ConfigBottomSheet wires this to its own onClose, so the
        // caller decides how the sheet is dismissed.
        SecondaryButton(
            onClick = onClose,
            modifier = Modifier.padding(top = Dimens.contentSpacing)
        ) {
            Text(stringResource(closeLabel))
        }
    }
}

@Composable
fun BillingContent(
    product: BillingProduct,
    config: SetConfigHl,
    items: List<ListItems>?,
    onPurchase: (BillingProduct, SetConfigHl, Source?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(Dimens.contentSpacing)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = product.title,
                style = MaterialTheme.typography.headlineMedium
            )
            // The name is uppercased before formatting, so a config named pro appears as PRO in
            // the subtitle.
            Text(
                text = stringResource(billingSubtitle, config.defaultConfig.name.uppercase()),
                modifier = Modifier.padding(top = Dimens.subtitleSpacing),
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = product.desc,
                modifier = Modifier.padding(top = Dimens.textSpacing),
                style = MaterialTheme.typography.bodyMedium
            )
        }


        // Source is always null from this screen. The button and the link actions send the same
        // product and config.
        PrimaryButton(
            onClick = { onPurchase(product, config, null) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.contentSpacing, bottom = Dimens.contentSpacing)
        ) {
            // A null price becomes an empty string, so the button still renders, just without a
            // price.
            Text(stringResource(purchaseButtonText, product.price.orEmpty()))
        }


        Text(
            text = stringResource(disclaimerText),
            style = MaterialTheme.typography.bodySmall
        )

        // items may be null and is passed on unchanged. The click callback starts the same
        // purchase as the button.
        LinkActions(
            items = items,
            modifier = Modifier.padding(top = Dimens.contentSpacing),
            onClick = { onPurchase(product, config, null) }
        )
    }
}
