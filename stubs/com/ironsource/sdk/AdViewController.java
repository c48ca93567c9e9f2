// Stand-in for an IronSource SDK view controller: the listener (a) its views report to, and the view
// id type (b_2) they report with.
package com.ironsource.sdk.k;

public class e_2 {
    public static final class b_2 {
    }

    public interface Listener {
        void a(b_2 view);
    }

    public Listener a;
}
