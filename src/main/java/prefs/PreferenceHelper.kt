/*
 * Wraps one private SharedPreferences file named MY_PRE with typed reads and writes. Each write is
 * applied at once in memory and saved to disk in the background, so a read straight after a put
 * sees the new value.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings store. Int accessors take the value first: getInt(default, key) and
 * putInt(value, key).
 */
class PreferenceHelper(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)

    fun getPrefs(): SharedPreferences = prefs

    fun hasKey(key: String): Boolean = prefs.contains(key)

    /**
     * A key that was never written reads as false.
     */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(default: Int, key: String): Int = prefs.getInt(key, default)

    fun putInt(value: Int, key: String) = prefs.edit().putInt(key, value).apply()

    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
