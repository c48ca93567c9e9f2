// Stand-in for the ads library's banner settings: ad unit, banner type and refresh intervals.
package com.nlbn.ads.util;

public class BannerConfig {
    public String adUnitId;
    public int adType;
    public int refreshInterval;
    public int reloadInterval;
}
