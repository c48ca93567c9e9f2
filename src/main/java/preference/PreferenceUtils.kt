package preference

import prefs.PreferenceHelper

/** Null-safe reads for screens that may hold no settings store yet. */
object PreferenceUtils {
    @JvmStatic
    fun getBoolean(helper: PreferenceHelper?, key: String): Boolean = helper?.getBoolean(key) ?: false

    @JvmStatic
    fun isFlagSet(helper: PreferenceHelper?, key: String): Boolean = getBoolean(helper, key)

    @JvmStatic
    fun getInt(helper: PreferenceHelper?, default: Int, key: String): Int = helper?.getInt(default, key) ?: default
}
