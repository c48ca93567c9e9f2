/*
 * Violation for setting a fragment's user visible hint, naming the value and the fragment.
 */
package app.fragment

import androidx.fragment.app.Fragment

class UserVisibleHintViolation(
    fragment: Fragment,
    isVisibleToUser: Boolean
) : FragmentViolation(
    fragment,
    "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
)
