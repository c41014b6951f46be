package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.ui.AstCategoryViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; the other two must resolve from the scope.
 */
object AstCategoryViewModelCreator : Function2<Scope, DefinitionParameters, AstCategoryViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstCategoryViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
