package util.suppress

import fh.DefaultSuppressor
import fh.Suppressor
import java.lang.reflect.Method

open class ThrowableSuppressor {
  /**
   * Appends exception to the exceptions suppressed by cause.
   * Does nothing if Throwable.addSuppressed is not present.
   */
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    val addSuppressed: Method? = SuppressReflection.addSuppressedMethod
    // Errors thrown by addSuppressed, such as passing the same throwable as both arguments, arrive
    // wrapped in InvocationTargetException.
    addSuppressed?.invoke(cause, exception)
  }

  /**
   * Returns a default [Suppressor] instance.
   */
  open fun createStrategy(): Suppressor = DefaultSuppressor()
}
