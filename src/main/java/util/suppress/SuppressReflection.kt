package util.suppress

import java.lang.reflect.Method

internal object SuppressReflection {
    /** The Throwable.addSuppressed method if available, else null. */
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        // The lookup runs once, when the object is first used. Only a public method taking exactly
        // one Throwable matches. Otherwise this stays null.
        addSuppressedMethod = throwableMethods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // The result of the getSuppressed lookup is not kept.
        throwableMethods.find { it.name == "getSuppressed" }
    }
}
