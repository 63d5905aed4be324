/*
 * Returns a b_2 wrapper kept in the slot after the remembered composable lambda, so recompositions
 * reuse one wrapper for as long as the lambda stays the same.
 */
package T0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda under its shrunk name: a tracked lambda kept in the composition. */
public final class g_2 {
    private g_2() {}

    public static b_2 b(int key, Object block, Composer composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
        // The wrapper is kept beside the remembered lambda, so the same lambda gives the same b_2.
        Object wrapper = composer.rememberedValue();
        // An empty slot, a value of another type, or a wrapper of an older lambda gets a fresh
        // wrapper written back to the slot.
        if (!(wrapper instanceof b_2) || ((b_2) wrapper).getLambda() != lambda) {
            wrapper = new b_2(lambda);
            composer.updateRememberedValue(wrapper);
        }
        return (b_2) wrapper;
    }
}
