// Stand-in for an AppLovin SDK type that is only passed along.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
