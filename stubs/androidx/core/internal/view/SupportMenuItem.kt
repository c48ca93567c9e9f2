// Stand-in for AndroidX core SupportMenuItem: a menu item of the support library.
package androidx.core.internal.view

import android.view.MenuItem

interface SupportMenuItem : MenuItem
