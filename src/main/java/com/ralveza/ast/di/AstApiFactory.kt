/*
 * Creates the AstApi service as a Retrofit proxy built from AstServiceConfig and the default
 * ClientConfig.
 */
package com.ralveza.ast.di

import http.ClientConfig
import network.RetrofitFactory
import org.koin.core.parameter.DefinitionParameters
import api.AstApi
import api.AstServiceConfig
import org.koin.core.scope.Scope

object AstApiFactory : Function2<Scope, DefinitionParameters, AstApi> {
	/**
	 * Neither scope nor params is read, and genRetrofitClient is called on each invocation.
	 */
	override fun invoke(scope: Scope, params: DefinitionParameters): AstApi =
		RetrofitFactory.genRetrofitClient(AstServiceConfig(), ClientConfig.defaultConfig()).create(AstApi::class.java)
}
