/*
 * Compose content chosen by variant: variant 0 passes the mail title resource through q1_2.a0 and
 * hands the resulting string with the mail title icon to w2_2.a, while every other variant draws a
 * QuestionCard filled with fixed sample values. HeaderLambdas wraps the two shared instances
 * declared at the bottom.
 */
package app.player.ui;

import E0.w2_2;

import app.icons.ArrowBackIcons;
import app.model.AnswerState;
import app.model.MediaType;
import app.runtime.FactoryProvider;
import app.ui.ComposeLambdaSwitch;

import com.google.android.gms.internal.play_billing.q1_2;

public final class SettingsContent implements Nb.e_2 {

    public final int variant;

    public SettingsContent(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only 0 is matched; 1, 2 or a negative variant all take the default branch.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                // Low flag bits 2 with a skipping composer reuse the last output, so flags 6 may
                // skip while flags 7 always draws.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int resId = QuestionComposables.mailTitleRes;
                    String text = q1_2.a0(resId, composer, 6);
                    w2_2.a(ArrowBackIcons.mailTitleIcon, text, null, 0L, composer, 0, 12);
                }
                return zb.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AnswerState correctAnswer = AnswerState.CORRECT;
                    MediaType mediaType = MediaType.NONE;
                    String header = "";
                    String letter = "x";
                    String title = "title titletitletitletitletitle title title";
                    String subtitle = "mode";
                    String style = "text";
                    String label = "";
                    String hint = "";
                    String footer = "examplestudio";
                    // PlaceholderNavigator throws if QuestionCard asks it for a callback, and the
                    // final two ints are fixed flag values passed on unchanged.
                    QuestionComposables.QuestionCard(
                            new PlaceholderNavigator(), header, title, subtitle, correctAnswer, letter, style, label, hint, footer,
                            false, false, false, mediaType, null,
                            new ComposeLambdaSwitch(20), new FactoryProvider(4),
                            composer, 920350128, 1772982
                    );
                }
                return zb.z_2.a;
            }
        }
    }

    /**
     * Variant 0 selects the mail header branch; FORM_LAMBDA's 1 reaches the QuestionCard branch
     * through default.
     */
    public static final SettingsContent HEADER_LAMBDA = new SettingsContent(0);
    public static final SettingsContent FORM_LAMBDA = new SettingsContent(1);
}
