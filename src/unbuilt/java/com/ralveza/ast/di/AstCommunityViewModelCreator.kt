/*
 * Builds an AstCommunityViewModel with the Application, SavedStateHandle and AstApi all taken from
 * the scope.
 */
package com.ralveza.ast.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.ralveza.ast.AstCommunityViewModel
import params.KoinParamsHolder
import api.AstApi
import org.koin.core.scope.Scope

object AstCommunityViewModelCreator : Function2<Scope, KoinParamsHolder, AstCommunityViewModel> {
	/**
	 * Unlike the other creators, this one resolves the SavedStateHandle from the scope and never
	 * reads the KoinParamsHolder argument.
	 */
	override fun invoke(scope: Scope, params: KoinParamsHolder) = AstCommunityViewModel(
		scope.get<Application>(),
		scope.get<SavedStateHandle>(),
		scope.get<AstApi>()
	)
}
