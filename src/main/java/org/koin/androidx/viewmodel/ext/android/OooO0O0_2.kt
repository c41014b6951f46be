package org.koin.androidx.viewmodel.ext.android

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

object OooO0O0_2 {
    /** The Koin view model [clazz] of [fragment], its SavedStateHandle seeded from [state]. */
    @JvmStatic
    fun <T : ViewModel> OooO00o(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: () -> Bundle,
        owner: () -> ViewModelOwner,
        clazz: KClass<T>,
        parameters: ParametersDefinition?
    ): T = fragment.getViewModel(qualifier, state, owner, clazz, parameters)
}
