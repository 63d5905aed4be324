package com.google.android.gms.internal.play_billing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource under its shrunk names, handed on to Compose UI. */
public final class q1_2 {
    private q1_2() {}

    public static String a0(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    public static String b0(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }
}
