// Stand-in for the Facebook SDK's InstrumentUtility.isSDKRelatedFrame: frames of Facebook SDK classes.
package com.facebook.applinks;

public final class b_2 {
    public static boolean p(StackTraceElement element) {
        return element != null && element.getClassName().startsWith("com.facebook");
    }
}
