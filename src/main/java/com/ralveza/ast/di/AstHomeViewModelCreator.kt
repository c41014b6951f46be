package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.ui.AstHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; Application and AstApi must resolve from
 * scope.
 */
object AstHomeViewModelCreator : Function2<Scope, DefinitionParameters, AstHomeViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstHomeViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
