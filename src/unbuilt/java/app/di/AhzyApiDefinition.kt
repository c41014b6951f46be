/*
 * Koin definition that builds the AhzyApi service from a default ClientConfig and its default base
 * URL; both parameters are ignored.
 */
package app.di

import com.welsalia.common.net.AhzyApi
import network.RetrofitFactory
import org.koin.core.scope.Scope
import parameter.KoinParamsHolder
import request.ClientConfig

object AhzyApiDefinition : (Scope, KoinParamsHolder) -> AhzyApi {
  override fun invoke(p1: Scope, p2: KoinParamsHolder): AhzyApi {
    return RetrofitFactory.genRetrofitClient(
        ClientConfig(),
        ClientConfig.defaultBaseUrl()
      ).create(AhzyApi::class.java)
  }
}
