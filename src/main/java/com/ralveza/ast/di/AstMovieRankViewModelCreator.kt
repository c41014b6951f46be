package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.ui.AstMovieRankViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; Application and AstApi must all resolve from
 * the scope.
 */
object AstMovieRankViewModelCreator : Function2<Scope, DefinitionParameters, AstMovieRankViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstMovieRankViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
