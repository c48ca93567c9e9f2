// Stand-in for AndroidX ViewModel, ViewModelStoreOwner (a1_2) and the ViewModelProvider factory (x0_2).
package androidx.lifecycle

import app.viewmodel.MutableExtras

abstract class v0_2

interface a1_2 {
    val viewModelStore: MutableMap<String, v0_2>
}

interface x0_2 {
    fun <T : v0_2> c(modelClass: Class<T>, extras: MutableExtras): T
    fun <T : v0_2> b(modelClass: Class<T>): T
}
