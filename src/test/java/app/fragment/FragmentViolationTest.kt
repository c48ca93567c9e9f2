/*
 * Checks that the two fragment violations put the string forms of the fragments involved into
 * their messages, along with the request code or the hint value.
 */
package app.fragment

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test

class FragmentViolationTest {
    @Test
    fun violationsNameTheFragmentsInvolved() {
        val host = Fragment(0)
        val target = Fragment(0)
        val targetViolation = SetTargetFragmentViolation(host, target, 7)
        assertEquals("Attempting to set target fragment $target with request code 7 for fragment $host", targetViolation.message)
        assertEquals("Attempting to set user visible hint to false for fragment $host", UserVisibleHintViolation(host, false).message)
    }
}
