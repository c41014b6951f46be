/*
 * Gives Koin a ViewModelOwner built from the fragment's own view model store, which scopes view
 * models to that fragment.
 */
package com.oblalio.free.module.home.commend_list

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
