// Stand-in for Kotlin's Intrinsics.checkNotNull: a null value throws NullPointerException.
package ui

object ObjectChecks {
    @JvmStatic
    fun check(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
