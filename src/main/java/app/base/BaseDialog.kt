/*
 * An open Dialog subclass that adds nothing for its subclasses to inherit.
 */
package app.base

import android.app.Dialog
import android.content.Context

open class BaseDialog(context: Context) : Dialog(context)
