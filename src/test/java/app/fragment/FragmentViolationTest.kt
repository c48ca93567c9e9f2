package app.fragment

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FragmentViolationTest {
    @Test
    fun violationsNameTheFragmentsInvolved() {
        val host = Fragment(0)
        val target = Fragment(0)
        val targetViolation = SetTargetFragmentViolation(host, target, 7)
        assertEquals("Attempting to set target fragment $target with request code 7 for fragment $host", targetViolation.message)
        assertSame(host, targetViolation.fragment)
        assertEquals("Attempting to set user visible hint to false for fragment $host", UserVisibleHintViolation(host, false).message)
    }

    @Test
    fun policyKeepsItsOwnCopyOfTheAllowedViolations() {
        val allowed = mutableSetOf<Class<out FragmentViolation>>(UserVisibleHintViolation::class.java)
        val policy = ViolationPolicy(setOf(Flag.PENALTY_LOG), mapOf("HomeFragment" to allowed))
        allowed.clear()
        assertEquals(setOf(UserVisibleHintViolation::class.java), policy.violations["HomeFragment"])
        assertTrue(ViolationPolicy.DEFAULT.flags.isEmpty() && ViolationPolicy.DEFAULT.violations.isEmpty())
    }
}
