/*
 * A function object that resolves an AstClazzViewModel through Koin's Fragment.getViewModel, using
 * the given qualifier, owner supplier and parameters. The state supplier is wrapped in
 * ActivityIntentViewModelState before it is passed on, and each invoke repeats the lookup.
 */
package com.ralveza.ast

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityIntentViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
    private val state: () -> Any?
): () -> AstClazzViewModel {
    override fun invoke(): AstClazzViewModel {
        return fragment.getViewModel(qualifier, ActivityIntentViewModelState(state), owner, AstClazzViewModel::class, parameters)
    }
}
