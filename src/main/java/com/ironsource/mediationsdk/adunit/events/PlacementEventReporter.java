/*
 * Reports placement-level ad lifecycle events, each tagged with an AdEvent constant. Most methods
 * seed a map with the placement name through hashMapOf, add optional fields, and hand it to the
 * inherited reportEvent. The rewarded report instead builds its own map and calls EventSender.send
 * directly with a caller-supplied timestamp. Optional string extras go under the key "ext1" only
 * when non-empty.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class PlacementEventReporter extends BaseEventReporter {
    public PlacementEventReporter(final AdEventContext adEventContext) {
        super(adEventContext);
    }
    
    /**
     * Session capping is not tied to a placement, so no data map is passed.
     */
    public final void reportSessionCapped() {
        reportEvent(AdEvent.SESSION_CAPPED, null);
    }
    
    public final void reportAdOpened(final String placement) {
        reportEvent(AdEvent.AD_OPENED, hashMapOf("placement", placement));
    }
    
    public final void reportAdClicked(final String placement) {
        reportEvent(AdEvent.AD_CLICKED, hashMapOf("placement", placement));
    }
    
    public final void reportAdStarted(final String placement) {
        reportEvent(AdEvent.AD_STARTED, hashMapOf("placement", placement));
    }
    
    public final void reportAdEnded(final String placement) {
        reportEvent(AdEvent.AD_ENDED, hashMapOf("placement", placement));
    }
    
    public final void reportAdVisible(final String placement) {
        reportEvent(AdEvent.AD_VISIBLE, hashMapOf("placement", placement));
    }
    
    public final void reportAdLeftApplication(final String placement) {
        reportEvent(AdEvent.AD_LEFT_APPLICATION, hashMapOf("placement", placement));
    }
    
    public final void reportAdPresentScreen(final String placement) {
        reportEvent(AdEvent.AD_PRESENT_SCREEN, hashMapOf("placement", placement));
    }
    
    public final void reportAdDismissScreen(final String placement) {
        reportEvent(AdEvent.AD_DISMISS_SCREEN, hashMapOf("placement", placement));
    }
    
    public final void reportPlacementCapped(final String placement) {
        reportEvent(AdEvent.PLACEMENT_CAPPED, hashMapOf("placement", placement));
    }
    
    /**
     * The activity itself is not reported; a non-null activity only adds the "init_context_flow"
     * marker under "ext1".
     */
    public final void reportShowAd(final Activity activity, final String placement) {
        final HashMap data = hashMapOf("placement", placement);
        if (activity != null) {
            data.put("ext1", "init_context_flow");
        }
        reportEvent(AdEvent.SHOW_AD, data);
    }
    
    public final void reportShowAdSuccess(final String placement) {
        reportEvent(AdEvent.SHOW_AD_SUCCESS, hashMapOf("placement", placement));
    }
    
    /**
     * errorCode and reason are added unconditionally, even when reason is null. TextUtils.isEmpty
     * treats both null and "" as empty, so neither produces an "ext1" entry.
     */
    public final void reportShowAdFailed(final String placement, final int errorCode, final String reason, final String extra) {
        final HashMap data = hashMapOf("placement", placement);
        data.put("errorCode", errorCode);
        data.put("reason", reason);
        if (!TextUtils.isEmpty(extra)) {
            data.put("ext1", extra);
        }
        reportEvent(AdEvent.SHOW_AD_FAILED, data);
    }
    
    public final void reportAdClosed(final String placement, final String extra) {
        final HashMap data = hashMapOf("placement", placement);
        if (!TextUtils.isEmpty(extra)) {
            data.put("ext1", extra);
        }
        reportEvent(AdEvent.AD_CLOSED, data);
    }
    
    /**
     * The timestamp is not put in the map; it goes to EventSender.send as a separate argument.
     * extraData must be non-null because HashMap.putAll throws NullPointerException on null. Its
     * entries overwrite fixed keys with the same name, such as "placement".
     */
    public final void reportAdRewarded(final String placement, final String rewardName, final int rewardAmount, final long timestamp, final String transId, final long duration, final Map<String, Object> extraData, final String dynamicUserId) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("placement", placement);
        hashMap.put("rewardName", rewardName);
        hashMap.put("rewardAmount", rewardAmount);
        hashMap.put("transId", transId);
        // A zero duration is treated as absent, so the key is omitted rather than sent as 0.
        if (duration != 0L) {
            hashMap.put("duration", duration);
        }
        hashMap.putAll(extraData);
        // Added after extraData, so a non-empty dynamicUserId replaces any same-named entry from
        // extraData.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            hashMap.put("dynamicUserId", dynamicUserId);
        }
        EventSender.send(AdEvent.AD_REWARDED, hashMap, timestamp);
    }
    
    /**
     * The status value is sent as the string "true" or "false", not as a Boolean.
     */
    public final void reportShowAdChance(final boolean available) {
        final HashMap hashMap = new HashMap();
        String status;
        if (available) {
            status = "true";
        }
        else {
            status = "false";
        }
        hashMap.put("status", status);
        reportEvent(AdEvent.SHOW_AD_CHANCE, hashMap);
    }
}
