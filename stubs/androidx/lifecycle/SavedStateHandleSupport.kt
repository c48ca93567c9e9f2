// Stand-in for AndroidX SavedStateHandleSupport: finds or creates an owner's saved-state view model (no
// handle is ever saved in it here).
package androidx.lifecycle

object SavedStateHandleSupport {
    private const val KEY = "androidx.lifecycle.internal.SavedStateHandlesVM"

    class SavedStateHandlesVM : ViewModel()

    @JvmStatic
    fun getSavedStateHandlesVM(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        owner.viewModelStore.getOrPut(KEY) { SavedStateHandlesVM() } as SavedStateHandlesVM
}
