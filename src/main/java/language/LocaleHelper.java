/*
 * Reads a saved language code and makes it both the process default locale and the locale of the
 * given context's resources; with no saved code nothing changes.
 */
package language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

/** Applies the language saved by the language screen (prefs "data", KEY_LANGUAGE) to a context. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static void applySavedLanguage(Context context) {
        String code = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "");
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration, so only the locale differs from what the
        // resources already use.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
