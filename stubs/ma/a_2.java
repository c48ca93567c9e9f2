// Stand-in for Play In-App Review's ReviewInfo: the handle of a granted review flow. There is no
// store here, so none is ever granted.
package ma;

public final class a_2 {
    private a_2() {
    }
}
