// Stand-in for the ads library's native ad callback: told when a native ad loads or fails, and
// asked to load again.
package com.nlbn.ads.util;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdCallback {
    public void onNativeAdLoaded(NativeAd ad) {
    }

    public void onAdFailedToLoad() {
    }

    public void loadAd() {
    }
}
