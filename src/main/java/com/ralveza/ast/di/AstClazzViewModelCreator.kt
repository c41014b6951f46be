/*
 * Builds an AstClazzViewModel from the Application and AstApi resolved in the scope and the
 * SavedStateHandle passed in the parameters.
 */
package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.AstClazzViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

object AstClazzViewModelCreator : Function2<Scope, DefinitionParameters, AstClazzViewModel> {
	/**
	 * Arguments follow the constructor order, and each one must be resolvable when this runs.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstClazzViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
