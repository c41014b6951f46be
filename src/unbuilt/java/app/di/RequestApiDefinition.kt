/*
 * Koin definition building the RequestApi service with default RetrofitOptions and a base URL
 * assembled from TimeFormat's scheme, host and port, ending in a slash.
 */
package app.di

import network.RetrofitFactory
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder
import request.RequestApi
import request.RetrofitOptions
import request.TimeFormat

object RequestApiDefinition : (Scope, KoinParamsHolder) -> RequestApi {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): RequestApi {
    return RetrofitFactory.genRetrofitClient(
        RetrofitOptions(),
        "${TimeFormat.scheme}://${TimeFormat.host}:${TimeFormat.port}/"
      ).create(RequestApi::class.java)
  }
}
