// Stand-in for the initializer an Initializer is given when none is supplied: it creates nothing, so the
// factory reports that no initializer is set for the class.
package androidx.lifecycle.viewmodel

import app.viewmodel.MutableExtras

object DefaultInitializer {
    val instance: (MutableExtras) -> Any? = { null }
}
