// Stand-in for AndroidX ResourcesCompat.FontCallback: told the typeface a font request retrieved.
package androidx.core.content.res

import android.graphics.Typeface

object ResourcesCompat {
    abstract class FontCallback {
        abstract fun onFontRetrieved(typeface: Typeface?)
    }
}
