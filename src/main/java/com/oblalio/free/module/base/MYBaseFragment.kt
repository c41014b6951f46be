/*
 * Gives the ring app's pages a hook that runs every time a page's view has been created and its
 * state restored, and applies the toolbar setting in that hook.
 */
package com.oblalio.free.module.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel

/**
 * The ring app's page: a toolbar that a page may turn off, a status bar that a page may keep
 * opaque, and [onViewReady] once the page's view is set up and its state restored.
 */
abstract class MYBaseFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseVMFragment<B, VM>() {
    open val isToolbarEnabled: Boolean
        get() = true

    open fun isTranslucent(): Boolean = true

    /**
     * The base class's immersive choice is answered by isTranslucent, so pages override
     * isTranslucent instead.
     */
    override fun isImmersive(): Boolean = isTranslucent()

    /**
     * Overrides must call super, or the toolbar keeps whatever visibility it had.
     */
    open fun onViewReady(view: View, savedInstanceState: Bundle?) {
        topBar?.visibility = if (isToolbarEnabled) View.VISIBLE else View.GONE
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The view already exists here, so requireView does not throw. This runs again whenever
        // the view is rebuilt.
        onViewReady(requireView(), savedInstanceState)
    }
}
