package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.AstClazzViewModel
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder
import api.AstApi
import org.koin.core.scope.Scope

object AstClazzViewModelCreator : Function2<Scope, KoinParamsHolder, AstClazzViewModel> {
	override fun invoke(scope: Scope, params: KoinParamsHolder) = AstClazzViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
