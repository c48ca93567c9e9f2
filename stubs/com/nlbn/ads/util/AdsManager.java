// Stand-in for the nlbn ads library's ads manager (getInstance()) and app-open ad toggle
// (getAppOpen()): no ad is ever shown. Interstitials go straight on to their callback, native and
// banner loads fail at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashSet;
import java.util.Set;

public final class AdsManager {
    private static final AdsManager instance = new AdsManager();
    private static final AppOpen appOpen = new AppOpen();

    /** The ad's loading dialog; none is ever shown. */
    public Dialog loadingDialog;
    /** The loaded splash interstitial; none is ever loaded. */
    public Object splashInterstitial;
    /** The full-ads layout switch: off; only a test's own call may turn it on (and must reset it). */
    public boolean fullAds;

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return instance;
    }

    public static AppOpen getAppOpen() {
        return appOpen;
    }

    /** Whether the full-ads layout is on. */
    public boolean isFullAds() {
        return fullAds;
    }

    /** Whether the splash interstitial is to be loaded. */
    public boolean isSplashInterstitialEnabled() {
        return false;
    }

    /** Interstitial: none to show, so the flow goes on. */
    public void showInterstitial(Activity activity, String adUnitId, InterCallback callback) {
        callback.onNextAction();
    }

    /** Banner: none loads, so the banner slot is emptied and its shimmer hidden. */
    public void loadBanner(Activity activity, ViewGroup banner, ViewGroup shimmer, BannerConfig config) {
        banner.removeAllViews();
        banner.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
    }

    /** Native ad: the load fails at once. */
    public void loadNativeAd(Context context, NativeAdCallback callback, String adUnitId) {
        callback.onAdFailedToLoad();
    }

    /** Binds a native ad into its view; there is never one to bind. */
    public void populateNativeAdView(NativeAd ad, NativeAdView adView) {
    }

    /** App-open ad on resume: records the screens where it is turned off. */
    public static final class AppOpen {
        private final Set<Class<?>> disabled = new HashSet<>();

        public synchronized void disableAppResumeWithActivity(Class<?> screen) {
            disabled.add(screen);
        }

        public synchronized void enableAppResumeWithActivity(Class<?> screen) {
            disabled.remove(screen);
        }
    }
}
