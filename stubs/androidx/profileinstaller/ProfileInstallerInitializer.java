// Stand-in for AndroidX ProfileInstaller's startup initializer (only its type is used) and its API 28
// helper that makes an async main-thread handler.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    public static class Handler28Impl {
        private Handler28Impl() {
        }

        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
