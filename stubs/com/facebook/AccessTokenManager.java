// Stand-in for the Facebook SDK's AccessTokenManager: the current token, whether a refresh is in
// progress, and the shared instance (Companion.getInstance()). There is no Graph server to refresh
// against, so refreshCurrentAccessToken() only marks a refresh as started; the refresh batch's completion
// clears the mark.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AccessTokenManager {
    public static final class Companion {
        private final AccessTokenManager instance = new AccessTokenManager();

        public AccessTokenManager getInstance() {
            return instance;
        }
    }

    public static final Companion Companion = new Companion();

    public AccessToken currentAccessToken;
    public final AtomicBoolean tokenRefreshInProgress = new AtomicBoolean(false);

    public void refreshCurrentAccessToken() {
        if (currentAccessToken != null) {
            tokenRefreshInProgress.set(true);
        }
    }

    public void setCurrentAccessToken(AccessToken token, boolean saveToCache) {
        currentAccessToken = token;
    }
}
