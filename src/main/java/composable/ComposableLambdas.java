/*
 * A Java holder that forwards to the Compose runtime with some arguments fixed.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda under the name some composer-level code uses: a tracked lambda kept in the composition. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // The second argument is fixed at true and the changed bits at 0, so callers supply only
        // the key, the block and the composer.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
