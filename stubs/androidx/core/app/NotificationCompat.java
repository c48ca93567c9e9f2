// Stand-in for AndroidX core: NotificationCompat.Builder, handing on to the framework
// Notification.Builder with the channel id.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

/**
 * Chains title, text and icon onto a framework Notification.Builder, which is given the channel id
 * only from API 26.
 */
public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static final class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
