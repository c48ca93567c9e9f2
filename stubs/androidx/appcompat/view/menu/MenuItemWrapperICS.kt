// Stand-in for AppCompat MenuItemWrapperICS: a framework MenuItem that hands every call on to a support item.
package androidx.appcompat.view.menu

import android.content.Context
import android.view.MenuItem
import androidx.core.internal.view.SupportMenuItem

class MenuItemWrapperICS(context: Context?, wrappedItem: SupportMenuItem) : MenuItem by wrappedItem
