// Stand-in for the Facebook SDK's InstrumentUtility.isSDKRelatedFrame: frames of Facebook SDK classes.
package com.facebook.internal.instrument;

public final class InstrumentUtility {
    public static boolean isSDKRelatedFrame(StackTraceElement element) {
        return element != null && element.getClassName().startsWith("com.facebook");
    }
}
