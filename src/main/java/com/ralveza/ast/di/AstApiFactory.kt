package com.ralveza.ast.di

import http.ClientConfig
import network.RetrofitFactory
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder
import api.AstApi
import api.AstServiceConfig
import org.koin.core.scope.Scope

/**
 * Creates the AstApi implementation through Retrofit using AstServiceConfig and the default
 * ClientConfig.
 */
object AstApiFactory : Function2<Scope, KoinParamsHolder, AstApi> {
	override fun invoke(scope: Scope, params: KoinParamsHolder): AstApi =
		RetrofitFactory.genRetrofitClient(AstServiceConfig(), ClientConfig.defaultConfig()).create(AstApi::class.java)
}
