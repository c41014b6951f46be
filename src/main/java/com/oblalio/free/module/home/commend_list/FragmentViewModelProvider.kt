/*
 * Lazy factory that asks Koin, through the fragment, for a CommendListViewModel each time it is
 * invoked, passing the stored qualifier, owner, parameters and state bundle.
 */
package com.oblalio.free.module.home.commend_list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
    private val state: () -> Bundle
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getViewModel(
            qualifier,
            { state() },
            owner,
            CommendListViewModel::class,
            parameters
        )
    }
}
