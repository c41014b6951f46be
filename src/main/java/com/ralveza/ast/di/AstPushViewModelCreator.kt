package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.AstPushViewModel
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; Application and AstApi must be in scope.
 */
object AstPushViewModelCreator : Function2<Scope, DefinitionParameters, AstPushViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters) = AstPushViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
