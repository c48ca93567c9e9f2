package app.fragment

import androidx.fragment.app.Fragment

/**
 * A wrapper for a fragment policy violation.
 */
abstract class FragmentViolation(
    @JvmField val fragment: Fragment,
    message: String
) : RuntimeException(message)
