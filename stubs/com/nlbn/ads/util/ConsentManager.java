// Stand-in for the nlbn ads library's consent manager: consent is not required and allows ad
// requests.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public final class ConsentManager {
    private static final ConsentManager instance = new ConsentManager();
    private final ConsentInformation consentInformation = new ConsentInformation();

    private ConsentManager() {
    }

    public static ConsentManager getInstance(Context context) {
        return instance;
    }

    /** Whether ads may be requested. */
    public boolean canShowAds() {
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

    /** The stored consent state; there is none to clear. */
    public static final class ConsentInformation {
        public void reset() {
        }
    }
}
