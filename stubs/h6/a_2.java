// Stand-in for the ads library's interstitial callback: m() goes on with the flow, l() is told the
// ad was closed.
package h6;

public abstract class a_2 {
    public void m() {
    }

    public void l() {
    }
}
