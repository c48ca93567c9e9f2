// Stand-in for the nlbn ads library's delayed "go on" runnable: calls the interstitial callback's
// onNextAction().
package com.nlbn.ads.util;


public final class NextActionRunnable implements Runnable {
    private final InterCallback callback;

    public NextActionRunnable(InterCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onNextAction();
    }
}
