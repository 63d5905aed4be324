/*
 * Draws one icon with a description that q1_2.a0 resolves from an AppStrings id, chosen by kind.
 * Kind 0 is ArrowBackIcons.BACK with the back label; any other value is ArrowBackIcons.CLEAR with
 * the clear-search label. Both branches skip to the group end instead when the low two bits of the
 * second argument equal 2 and the composer reports skipping.
 */
package app.ui;

import E0.w2_2;
import app.icons.ArrowBackIcons;
import app.strings.AppStrings;
import com.google.android.gms.internal.play_billing.q1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {

    public static final SearchIconLambda BackIcon = new SearchIconLambda(0);

    public static final SearchIconLambda ClearIcon = new SearchIconLambda(1);

    public final int kind;

    public SearchIconLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unlike the other lambdas in this package, this one casts to the Compose runtime
                // Composer and calls its getSkipping and skipToGroupEnd directly.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    w2_2.a(ArrowBackIcons.BACK, q1_2.a0(AppStrings.core_data_ui_back, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    w2_2.a(ArrowBackIcons.CLEAR, q1_2.a0(AppStrings.core_data_feature_search_clear_search_text_content_desc, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
