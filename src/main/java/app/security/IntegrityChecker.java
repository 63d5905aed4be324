/*
 * Runs a text through the on-device integrity model and reports whether the model gave it any
 * label other than "none". The model receives one row of 30 zero floats alongside the text. Errors
 * go to CrashGuard. While CrashGuard.isReported(this) is true, the check returns false without
 * calling the model.
 */
package app.security;

import app.fensatix.CrashGuard;
import ml.ModelManager;
import ml.ModelTask;

public final class IntegrityChecker {
    public static boolean checked;
    public static boolean initialized;
    public static final IntegrityChecker INSTANCE;

    static {
        INSTANCE = new IntegrityChecker();
    }

    // True unless the model labels the text as "none".
    public final boolean checkIntegrity(final String text) {
        if (CrashGuard.isReported(this)) {
            return false;
        }
        try {
            String label = null;
            if (!CrashGuard.isReported(this)) {
                try {
                    // The numeric input is a single fixed vector of 30 values, so only the text
                    // changes between calls.
                    final float[] array = new float[30];
                    for (int i = 0; i < 30; ++i) {
                        array[i] = 0.0f;
                    }
                    final ModelManager manager = ModelManager.INSTANCE;
                    // A null label array or a null first label both become "none", so the method
                    // then returns false.
                    final String[] labels = ModelManager.predict(ModelTask.MTML_INTEGRITY_DETECT, new float[][] { array }, new String[] { text });
                    if (labels != null) {
                        label = labels[0];
                        if (label == null) {
                            label = "none";
                        }
                    }
                    else {
                        label = "none";
                    }
                }
                catch (final Throwable t) {
                    // Prediction errors are reported and swallowed. The label stays null in that
                    // case, and because null is not "none" the method returns true.
                    CrashGuard.report(t, this);
                }
            }
            return !"none".equals(label);
        }
        catch (final Throwable t) {
            // Anything thrown outside the inner try is reported and yields false.
            CrashGuard.report(t, this);
            return false;
        }
    }
}
