/*
 * Koin definition that creates the RingApi Retrofit interface. It uses a client from
 * RetrofitFactory built with the scope's ApiService and the configured base URL.
 */
package app.di2

import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.RingApi
import config.ClientConfig
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object RingApiProvider: (Scope, DefinitionParameters) -> RingApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): RingApi {
        return RetrofitFactory.genRetrofitClient(scope.get<ApiService>(), ClientConfig.baseUrl)
            .create(RingApi::class.java)
    }
}
