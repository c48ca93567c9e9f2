/*
 * Violation raised for setting a target fragment; the message names the target, the request code
 * and the fragment.
 */
package app.fragment

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(
    fragment: Fragment,
    targetFragment: Fragment,
    requestCode: Int
) : TargetFragmentViolation(
    1,
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment"
)
