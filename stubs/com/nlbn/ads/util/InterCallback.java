// Stand-in for the ads library's interstitial callback: onNextAction() goes on with the flow,
// onAdClosed() is told the ad was closed.
package com.nlbn.ads.util;

public abstract class InterCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }
}
