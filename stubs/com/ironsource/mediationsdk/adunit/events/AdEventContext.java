// Stand-in for IronSource's ad-unit event context (the ad unit events belong to).
package com.ironsource.mediationsdk.adunit.events;

public final class AdEventContext {
}
