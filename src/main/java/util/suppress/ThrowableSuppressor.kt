package util.suppress

import kotlin.random.Random

open class ThrowableSuppressor {
  /**
   * Appends exception to the exceptions suppressed by cause.
   * Does nothing if Throwable.addSuppressed is not present.
   */
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // Errors thrown by addSuppressed, such as passing the same throwable as both arguments, arrive
    // wrapped in InvocationTargetException.
    SuppressReflection.addSuppressedMethod?.invoke(cause, exception)
  }

  /**
   * Returns a default [Random] instance.
   */
  open fun defaultPlatformRandom(): Random = FallbackThreadLocalRandom()
}
