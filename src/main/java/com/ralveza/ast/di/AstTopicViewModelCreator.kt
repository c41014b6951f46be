package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.ui.AstTopicViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; every other dependency must already be
 * registered in scope.
 */
object AstTopicViewModelCreator : Function2<Scope, DefinitionParameters, AstTopicViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstTopicViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
