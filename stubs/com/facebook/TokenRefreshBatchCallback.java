// Stand-in for the Facebook SDK's token-refresh batch callback: the refresh result, the token the
// refresh was made for, whether the permissions call succeeded, the permissions it returned (granted,
// declined, expired) and the token manager.
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenRefreshBatchCallback {
    public final RefreshResult refreshResult;
    public final AccessToken accessToken;
    public final AtomicBoolean permissionsCallSucceeded;
    public final Set<String> permissions;
    public final Set<String> declinedPermissions;
    public final Set<String> expiredPermissions;
    public final AccessTokenManager accessTokenManager;

    public TokenRefreshBatchCallback(RefreshResult refreshResult, AccessToken accessToken,
                                     AtomicBoolean permissionsCallSucceeded, Set<String> permissions,
                                     Set<String> declinedPermissions, Set<String> expiredPermissions,
                                     AccessTokenManager accessTokenManager) {
        this.refreshResult = refreshResult;
        this.accessToken = accessToken;
        this.permissionsCallSucceeded = permissionsCallSucceeded;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.accessTokenManager = accessTokenManager;
    }
}
