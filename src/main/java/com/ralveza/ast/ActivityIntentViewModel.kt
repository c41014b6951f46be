package com.ralveza.ast

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.androidx.viewmodel.ViewModelOwner as ScopedViewModelStore

class ActivityIntentViewModel(
    private val fragment: Fragment,
    private val qualifier: KoinQualifier?,
    private val owner: () -> ScopedViewModelStore,
    private val parameters: ParametersDefinition?,
    private val state: () -> Any?
): () -> AstClazzViewModel {
    /**
     * The view model is resolved only when this is invoked. The state supplier is handed on
     * through ActivityIntentViewModelState without being called here.
     */
    override fun invoke(): AstClazzViewModel {
        return fragment.getViewModel(qualifier, ActivityIntentViewModelState(state), owner, AstClazzViewModel::class, parameters)
    }
}
