/*
 * A base fragment that builds its binding by reflection: onCreateView finds the ViewDataBinding
 * type argument of the subclass and calls that class's static inflate. onViewCreated then looks up
 * an optional top bar and may make the status bar translucent. activityIntentViewModel gives
 * subclasses a Koin view model seeded from the activity's intent.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.ralveza.ast.ActivityIntentViewModelState
import com.ralveza.ast.ActivityIntentViewModelStore
import com.welsalia.modulecommon.util.StatusBarColor
import java.lang.reflect.ParameterizedType
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A page: its binding [B] is inflated from the binding class named in the type arguments.
 */
abstract class BaseVMFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var mViewBinding: B

    /** The layout's QMUITopBar (id topBar), if it has one. */
    var topBar: QMUITopBar? = null

    open val statusBarStyle: Int = StatusBarColor.LIGHT

    /** An immersive page draws under a translucent status bar. */
    open fun isImmersive(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as B
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null when the layout has no such id.
        topBar = view.findViewById(com.welsalia.modulecommon.R.id.topBar)
        if (isImmersive()) QMUIStatusBarHelper.translucent(requireActivity())
    }

    private fun bindingClass(): Class<*> {
        // Walks up the superclass chain. For WorksFragment, the first parameterized supertype is
        // BaseVMFragment<FragmentWorksBinding, WorksViewModel>, so FragmentWorksBinding is
        // returned. A subclass without type arguments is passed over, and type-variable arguments
        // are skipped because they are not Classes.
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                type.actualTypeArguments.firstOrNull { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        error("${javaClass.name} names no binding class")
    }

    /**
     * The view model, with a SavedStateHandle seeded from the hosting activity's intent extras.
     */
    inline fun <reified T : ViewModel> activityIntentViewModel(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        // The lazy value has no locking. The intent extras are read on first access, not at
        // construction, and that access needs the fragment attached.
        getViewModel(
            null,
            ActivityIntentViewModelState { requireActivity().intent.extras },
            ActivityIntentViewModelStore(this),
            T::class,
            null
        )
    }
}
