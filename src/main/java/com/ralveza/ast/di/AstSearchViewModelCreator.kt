package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.ui.AstSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import dao.SearchHistoryDao
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; argument order must match the constructor, with
 * SearchHistoryDao third.
 */
object AstSearchViewModelCreator : Function2<Scope, DefinitionParameters, AstSearchViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstSearchViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<SearchHistoryDao>(),
        scope.get<AstApi>()
	)
}
