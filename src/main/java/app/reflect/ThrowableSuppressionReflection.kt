package app.reflect

import java.lang.reflect.Method

abstract class ThrowableSuppressionReflection {
    companion object {
        /** `Throwable.addSuppressed(Throwable)` if available, otherwise `null`. */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            // getMethods lists only public methods, inherited ones included.
            val methods = Throwable::class.java.methods
            // Stays null when Throwable has no public addSuppressed(Throwable), so callers must
            // check before invoking it.
            addSuppressedMethod = methods
                .find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            // `Throwable.getSuppressed()` is looked up as well; the result is not kept.
            methods.find { it.name == "getSuppressed" }
        }
    }
}
