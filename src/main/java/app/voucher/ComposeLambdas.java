/*
 * Implements a two-argument function whose index, fixed at construction, picks one of eight bodies
 * in invoke. Each body takes a Composer and a boxed int of flags, then either skips its group or
 * emits content. The content is one of: bottom sheets for error, SkuDetailsCache and empty states;
 * text lines; or a back-arrow icon row. Every branch returns Unit.INSTANCE, and arguments of other
 * types fail with ClassCastException.
 */
package app.voucher;

import androidx.ui.material.TextComposables;
import androidx.ui.material.ColorSchemeHolder;
import androidx.ui.material.ColorSchemeLocal;
import androidx.ui.material.IconTitleRow;

import com.google.android.gms.internal.play_billing.q1_2;

import app.base.Unit;

import kotlin.jvm.functions.Function2;

import app.icons.ArrowBackIcons;

import app.graphics.IconKey;

import app.runtime.Composer;
import app.runtime.ComposeUtils;

/**
 * Composable content lambdas; {@link #index} selects the content that {@link #invoke} renders.
 */
public final class ComposeLambdas implements Function2 {
    /**
     * One shared instance per index from 0 to 7; LambdaCache wraps them under keys.
     */
    public static final ComposeLambdas errorDialog = new ComposeLambdas(0);
    public static final ComposeLambdas emptyState = new ComposeLambdas(1);
    public static final ComposeLambdas emailField = new ComposeLambdas(2);
    public static final ComposeLambdas alertField = new ComposeLambdas(3);
    public static final ComposeLambdas loadingPanel = new ComposeLambdas(4);
    public static final ComposeLambdas titleSection = new ComposeLambdas(5);
    public static final ComposeLambdas themeLabel = new ComposeLambdas(6);
    public static final ComposeLambdas fallbackPanel = new ComposeLambdas(7);

    public ComposeLambdas(int index) {
        this.index = index;
    }

    public final int index;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Indexes 0 to 6 each have their own case; 7 and any other value fall to default.
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // Content is skipped only when the low two flag bits equal 2 and the composer
                // reports skipping. Flags 6 give 2 and may skip; flags 3 give 3 and always render.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A bottom sheet showing an ErrorState with fixed placeholder text.
                    VoucherBottomSheetKt.bottomSheetContent(new ErrorState("Error text can be put here."), null, null, null, null, composer, 0, 30);
                }

                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The same sheet for the SkuDetailsCache.INSTANCE state, passing 6 rather than
                    // 0 as the first trailing int.
                    VoucherBottomSheetKt.bottomSheetContent(SkuDetailsCache.INSTANCE, null, null, null, null, composer2, 6, 30);
                }

                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int i3 = ((Number) obj2).intValue();
                if ((i3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Shows the string that q1_2.a0 yields for headerTextRes.
                    TextComposables.text(q1_2.a0(VoucherBottomSheetKt.headerTextRes, composer3, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int i4 = ((Number) obj2).intValue();
                if ((i4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Shows a fixed sample address string.
                    TextComposables.text("name@example.com", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }

                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int i5 = ((Number) obj2).intValue();
                if ((i5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The same text call, for messageTextRes.
                    TextComposables.text(q1_2.a0(VoucherBottomSheetKt.messageTextRes, composer5, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int i6 = ((Number) obj2).intValue();
                if ((i6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Shows titleText directly, with no lookup.
                    TextComposables.text(VoucherBottomSheetKt.titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }

                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int i7 = ((Number) obj2).intValue();
                if ((i7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    IconKey iconKey = ArrowBackIcons.arrowBack;
                    String contentDesc = q1_2.a0(VoucherBottomSheetKt.backLabelRes, composer7, 6);
                    // Trace events wrap the colorScheme read only while tracing is active, so each
                    // start stays paired with an end.
                    if (ComposeUtils.isTraceInProgress()) {
                        ComposeUtils.traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }

                    // Reading localColorScheme through the composer supplies iconColor for the
                    // arrow.
                    ColorSchemeHolder m3 = (ColorSchemeHolder) composer7.consume(ColorSchemeLocal.localColorScheme);
                    if (ComposeUtils.isTraceInProgress()) {
                        ComposeUtils.traceEventEnd();
                    }

                    // Renders the back arrow with its looked-up description and the scheme's icon
                    // color.
                    IconTitleRow.render(iconKey, contentDesc, null, m3.iconColor, composer7, 0, 4);
                }

                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                int i8 = ((Number) obj2).intValue();
                if ((i8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // The default body, used by fallbackPanel: a bottom sheet for an EmptyState
                    // with a null message.
                    VoucherBottomSheetKt.bottomSheetContent(new EmptyState(null), null, null, null, null, composer8, 0, 30);
                }

                return Unit.INSTANCE;
        }
    }
}
