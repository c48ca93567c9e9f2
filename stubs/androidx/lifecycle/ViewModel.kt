// Stand-in for AndroidX ViewModel, ViewModelStoreOwner and the ViewModelProvider factory.
package androidx.lifecycle

import app.viewmodel.MutableExtras

abstract class ViewModel

interface ViewModelStoreOwner {
    val viewModelStore: MutableMap<String, ViewModel>
}

class ViewModelProvider {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableExtras): T
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }
}
