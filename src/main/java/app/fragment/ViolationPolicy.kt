/*
 * Holds the flags and, per key, the allowed violation classes of a fragment strict-mode policy;
 * DEFAULT has neither.
 */
package app.fragment

import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import java.util.LinkedHashMap

class ViolationPolicy(flags: Set<Flag>, allowedViolations: Map<String, Set<Class<out FragmentViolation>>>) {
    @JvmField
    val flags: Set<Flag> = flags

    /**
     * Each allowed set is rebuilt with toSet, and the keys keep the input map's order.
     */
    @JvmField
    val violations = LinkedHashMap(
        allowedViolations.mapValues {
            it.value.toSet()
        }
    )

    companion object {
        @JvmField
        val DEFAULT = ViolationPolicy(emptySet(), emptyMap())
    }
}
