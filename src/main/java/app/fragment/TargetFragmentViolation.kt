package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base for target fragment violations; every value of [kind] builds the same violation.
 */
abstract class TargetFragmentViolation(kind: Int, fragment: Fragment, message: String) :
    FragmentViolation(fragment, message)
