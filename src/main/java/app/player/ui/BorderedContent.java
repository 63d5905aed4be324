/*
 * Compose content that, unless skipped, passes the bookmark icon, the bookmark title resource and
 * its enabled flag to q1_2.f with fixed arguments 48 and 8.
 */
package app.player.ui;

import app.icons.ArrowBackIcons;

import com.google.android.gms.internal.play_billing.q1_2;

public final class BorderedContent implements Nb.e_2 {
    public final boolean enabled;

    public BorderedContent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // Skips when the low two flag bits are 2 and the composer allows it: flags 6 may skip,
        // flags 7 always draws.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            q1_2.f(ArrowBackIcons.bookmarkIcon, QuestionComposables.bookmarkTitleRes, this.enabled, null, composer, 48, 8);
        }
        return zb.z_2.a;
    }
}
