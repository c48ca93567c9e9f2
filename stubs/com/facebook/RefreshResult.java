// Stand-in for the Facebook SDK's AccessTokenManager.RefreshResult: token (a), graph domain (b), expiry
// in epoch seconds (c), expiry in seconds from now (d), data-access expiry in epoch seconds (e).
package com.facebook;

public final class RefreshResult {
    public String a;
    public String b;
    public int c;
    public int d;
    public Long e;
}
