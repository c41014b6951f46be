package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.AstDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; every other dependency must already be
 * registered in scope.
 */
object AstDetailsViewModelCreator : Function2<Scope, DefinitionParameters, AstDetailsViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstDetailsViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
