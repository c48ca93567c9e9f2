// Stand-in for IronSource's ad-unit event ids.
package com.ironsource.mediationsdk.adunit.events;

/**
 * Sixteen constants, with no fields or methods.
 */
public enum AdEvent {
    SESSION_CAPPED, AD_OPENED, AD_CLICKED, AD_STARTED, AD_ENDED, AD_VISIBLE, AD_LEFT_APPLICATION,
    AD_PRESENT_SCREEN, AD_DISMISS_SCREEN, PLACEMENT_CAPPED, SHOW_AD, SHOW_AD_SUCCESS, SHOW_AD_FAILED,
    AD_CLOSED, AD_REWARDED, SHOW_AD_CHANCE
}
