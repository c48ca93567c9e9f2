// Stand-in for the nlbn ads library's consent manager: consent is not required and allows ad
// requests; network state comes from ConnectivityManager.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class j_2 {
    private final Context context;
    private final ConsentInformation consentInformation = new ConsentInformation();

    private j_2(Context context) {
        this.context = context;
    }

    public static j_2 f(Context context) {
        return new j_2(context);
    }

    /** Whether ads may be requested. */
    public boolean c() {
        return true;
    }

    public boolean isConsentRequired() {
        return false;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    /** No consent form is needed, so the callback comes at once. */
    public void requestConsent(Activity activity, Runnable onDone) {
        onDone.run();
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The stored consent state; there is none to clear. */
    public static final class ConsentInformation {
        public void reset() {
        }
    }
}
