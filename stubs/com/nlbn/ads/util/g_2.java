// Stand-in for the nlbn ads library's delayed "go on" runnable: calls the interstitial callback's
// continue method.
package com.nlbn.ads.util;

public final class g_2 implements Runnable {
    private final h6.a_2 callback;

    public g_2(h6.a_2 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.m();
    }
}
