/*
 * Tells whether the device runs Android S or Tiramisu or later, also accepting a pre-release build
 * of the previous level whose codename sorts at or after the target name.
 */
package version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionUtils {

        const val BASE_VERSION = 0


    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    @JvmStatic
    fun isAtLeastCodename(
        codename: String,
        buildCodename: String,
    ): Boolean {
        if ("REL" == buildCodename) {
            // A "REL" build codename never counts as a pre-release.
            return false
        }
        // Upper-cased names are compared in plain string order; for example, build codename
        // "Tiramisu" against "S" gives "TIRAMISU" >= "S", so true.
        return buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
    }

    @JvmStatic
    fun isAndroidSOrLater(): Boolean = when {

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> true

        // An R-level build counts as S when its pre-release codename is at or past "S".
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                isAtLeastCodename("S", Build.VERSION.CODENAME) -> true

        else -> false
    }

    @JvmStatic
    fun isAndroidTiramisuOrLater(): Boolean = when {

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true

        // Likewise, an S_V2-level pre-release counts when its codename reaches "Tiramisu".
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                isAtLeastCodename("Tiramisu", Build.VERSION.CODENAME) -> true

        else -> false
    }


}
