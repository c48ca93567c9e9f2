// Stand-in for the Facebook SDK's AccessTokenSource.
package com.facebook;

public enum AccessTokenSource {
    FACEBOOK_APPLICATION_WEB
}
