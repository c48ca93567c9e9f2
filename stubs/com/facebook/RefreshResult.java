// Stand-in for the Facebook SDK's AccessTokenManager.RefreshResult: the new token, the graph domain, the
// expiry in epoch seconds (expiresAt) or in seconds from now (expiresIn), and the data-access expiry in
// epoch seconds.
package com.facebook;

public final class RefreshResult {
    public String accessToken;
    public String graphDomain;
    public int expiresAt;
    public int expiresIn;
    public Long dataAccessExpirationTime;
}
