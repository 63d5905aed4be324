package app.lambda

import androidx.compose.runtime.Composer

/** rememberComposableLambda as composer-level code calls it: the lambda [block] kept in the composition under [key]. */
fun createComposableLambda(key: Int, block: Any, composer: Composer): T0.b_2 = T0.g_2.b(key, block, composer)
