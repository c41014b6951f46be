/*
 * Supplies a ViewModelOwner built from this fragment's own ViewModelStore, with the fragment
 * passed as the second argument.
 */
package com.ralveza.ast

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityIntentViewModelStore(private val fragment: Fragment): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
