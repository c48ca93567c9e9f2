// Stand-in for AndroidX FragmentStrictMode.Flag: the penalties and checks a strict-mode policy enables.
// The app's one policy (ViolationPolicy.DEFAULT) enables none, so no flag is named here.
package androidx.fragment.app.strictmode

object FragmentStrictMode {
    enum class Flag
}
