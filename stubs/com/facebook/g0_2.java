// Stand-in for the Facebook SDK's GraphResponse: c is the error, null when the request succeeded.
package com.facebook;

public final class g0_2 {
    public final Object c;

    public g0_2(Object error) {
        this.c = error;
    }
}
