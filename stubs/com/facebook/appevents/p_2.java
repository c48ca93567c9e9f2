// Stand-in for the Facebook SDK's ExceptionAnalyzer: notes the SDK features a crash went through. The
// feature list is not kept here, so it only counts the crashes analysed.
package com.facebook.appevents;

public final class p_2 {
    public static int analysed;

    public static synchronized void a(Throwable e) {
        analysed++;
    }
}
