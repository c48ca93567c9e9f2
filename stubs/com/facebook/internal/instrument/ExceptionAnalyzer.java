// Stand-in for the Facebook SDK's ExceptionAnalyzer, which reports the SDK features a crash went
// through to the server. There is no server here, so it keeps nothing.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    public static void execute(Throwable e) {
    }
}
