// Stand-in for AndroidX SavedStateHandleSupport: finds or creates an owner's saved-state view model (no
// handle is ever saved in it here).
package com.facebook.appevents

import androidx.lifecycle.a1_2
import androidx.lifecycle.v0_2

object j_2 {
    private const val KEY = "androidx.lifecycle.internal.SavedStateHandlesVM"

    class HandlesViewModel : v0_2()

    @JvmStatic
    fun f(owner: a1_2): HandlesViewModel = owner.viewModelStore.getOrPut(KEY) { HandlesViewModel() } as HandlesViewModel
}
