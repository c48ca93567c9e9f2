// Stand-in for the Facebook SDK's AccessTokenManager: the current token (c), whether a refresh is in
// progress (d), and the shared instance (f.getInstance()). There is no Graph server to refresh against,
// so a() only marks a refresh as started; the refresh batch's completion clears the mark.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h_2 {
    public static final class Companion {
        private final h_2 instance = new h_2();

        public h_2 getInstance() {
            return instance;
        }
    }

    public static final Companion f = new Companion();

    public a_2 c;
    public final AtomicBoolean d = new AtomicBoolean(false);

    public void a() {
        if (c != null) {
            d.set(true);
        }
    }

    public void c(a_2 token, boolean saveToCache) {
        c = token;
    }
}
