// Stand-in for AndroidX ResourcesCompat.FontCallback: told the typeface a font request retrieved.
package ui

import android.graphics.Typeface

abstract class TypefaceHolder {
    abstract fun applyTypeface(typeface: Typeface?)
}
