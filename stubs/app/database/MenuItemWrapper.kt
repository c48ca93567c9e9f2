// Stand-in for AppCompat MenuItemWrapperICS: a framework MenuItem that hands every call on to a support item.
package app.database

import android.content.Context
import android.view.MenuItem
import menu.SupportMenuItem

class MenuItemWrapper(context: Context?, wrappedItem: SupportMenuItem) : MenuItem by wrappedItem
