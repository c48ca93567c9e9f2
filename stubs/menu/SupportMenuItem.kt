// Stand-in for AndroidX core SupportMenuItem: a menu item of the support library.
package menu

import android.view.MenuItem

interface SupportMenuItem : MenuItem
