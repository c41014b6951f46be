package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.ui.AstCategoryViewModel
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder
import api.AstApi
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle comes from the params holder; the other two must resolve from the scope.
 */
object AstCategoryViewModelCreator : Function2<Scope, KoinParamsHolder, AstCategoryViewModel> {
	override fun invoke(scope: Scope, params: KoinParamsHolder) = AstCategoryViewModel(
		scope.get<Application>(),
		params.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
