/*
 * Compose content chosen by variant that draws one icon with one text: 0 uses the back string and
 * back icon, 1 the admin info string and icon, and anything else the practice mail title string
 * and icon. Each branch skips when the composer allows, otherwise passes the resource id through
 * q1_2.a0 and the resulting string with the icon to w2_2.a. ComposableLambdas wraps the three
 * shared instances.
 */
package app.player.ui;

import E0.w2_2;

import app.icons.ArrowBackIcons;
import app.strings.AppStrings;

import com.google.android.gms.internal.play_billing.q1_2;

public final class TextVariantContent implements Nb.e_2 {

    public final int variant;

    public TextVariantContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Values above 2 or below 0 fall to default and so draw the practice mail title, just as 2
        // does.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                // Low flag bits 2 plus a skipping composer reuse the previous output; e.g. flags 6
                // may skip, flags 5 always draws.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int resId = AppStrings.core_data_ui_back;
                    String text = q1_2.a0(resId, composer, 6);
                    w2_2.a(ArrowBackIcons.backIcon, text, null, 0L, composer, 0, 12);
                }
                return zb.z_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int resId = AppStrings.core_data_settings_info_admin;
                    String text = q1_2.a0(resId, composer, 6);
                    w2_2.a(ArrowBackIcons.infoAdminIcon, text, null, 0L, composer, 0, 12);
                }
                return zb.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int resId = AppStrings.core_data_practice_title_mail;
                    String text = q1_2.a0(resId, composer, 6);
                    w2_2.a(ArrowBackIcons.titleMailIcon, text, null, 0L, composer, 0, 12);
                }
                return zb.z_2.a;
            }
        }
    }

    /**
     * TITLE shows the back text, BODY the admin info text and FOOTER the practice mail title.
     */
    public static final TextVariantContent TITLE = new TextVariantContent(0);
    public static final TextVariantContent BODY = new TextVariantContent(1);
    public static final TextVariantContent FOOTER = new TextVariantContent(2);
}
