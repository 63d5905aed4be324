package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose helpers under their shrunk names, handed on to Compose. */
public final class S_2 {
    private S_2() {}

    /** Materializes composed modifiers of [modifier] for the current composition. */
    public static Modifier A(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
