// Stand-in for the nlbn ads library's ad helper (j()) and app-open ad toggle (i()): no ad is ever
// shown. Interstitials go straight on to their callback, native and banner loads fail at once.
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

import ads.BannerConfig;
import app.analytics.components.NativeAdCallback;

public final class b_2 {
    private static final b_2 helper = new b_2();
    private static final AppOpen appOpen = new AppOpen();

    /** The ad's loading dialog; none is ever shown. */
    public Dialog c;
    /** The loaded splash interstitial; none is ever loaded. */
    public Object i;
    /** The full-ads layout switch: off; only a test's own call may turn it on (and must reset it). */
    public boolean fullAds;

    private b_2() {
    }

    public static b_2 j() {
        return helper;
    }

    public static AppOpen i() {
        return appOpen;
    }

    /** Whether the full-ads layout is on. */
    public boolean o() {
        return fullAds;
    }

    /** Whether the splash interstitial is to be loaded. */
    public boolean m() {
        return false;
    }

    /** Interstitial: none to show, so the flow goes on. */
    public void p(Activity activity, String adUnitId, h6.a_2 callback) {
        callback.m();
    }

    /** Banner: none loads, so the banner slot is emptied and its shimmer hidden. */
    public void q(Activity activity, ViewGroup banner, ViewGroup shimmer, BannerConfig config) {
        banner.removeAllViews();
        banner.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
    }

    /** Native ad: the load fails at once. */
    public void r(Context context, NativeAdCallback callback, String adUnitId) {
        callback.onAdFailedToLoad();
    }

    /** Binds a native ad into its view; there is never one to bind. */
    public void s(NativeAd ad, NativeAdView adView) {
    }

    /** App-open ad on resume: records the screens where it is turned off. */
    public static final class AppOpen {
        private final Set<Class<?>> disabled = new HashSet<>();

        public synchronized void g(Class<?> screen) {
            disabled.add(screen);
        }

        public synchronized void h(Class<?> screen) {
            disabled.remove(screen);
        }
    }
}
