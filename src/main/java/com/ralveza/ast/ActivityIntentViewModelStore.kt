package com.ralveza.ast

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as ScopedViewModelStore

class ActivityIntentViewModelStore(private val fragment: Fragment): () -> ScopedViewModelStore {
    /**
     * Builds a new wrapper on each call, so the fragment's viewModelStore is read only when
     * invoked.
     */
    override fun invoke(): ScopedViewModelStore {
        return ScopedViewModelStore(fragment.viewModelStore, fragment)
    }
}
