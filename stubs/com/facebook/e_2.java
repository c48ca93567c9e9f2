// Stand-in for the Facebook SDK's token-refresh batch entry: the refresh result (a), the token the
// refresh was made for (b), whether the permissions call succeeded (c), the permissions it returned (d
// granted, e declined, f expired) and the token manager (g).
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class e_2 {
    public final RefreshResult a;
    public final a_2 b;
    public final AtomicBoolean c;
    public final Set<String> d;
    public final Set<String> e;
    public final Set<String> f;
    public final h_2 g;

    public e_2(RefreshResult a, a_2 b, AtomicBoolean c, Set<String> d, Set<String> e, Set<String> f, h_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
