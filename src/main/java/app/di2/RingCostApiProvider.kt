/*
 * Koin definition that creates the RingCostApi Retrofit interface. It uses a RetrofitFactory
 * client built with the scope's ApiService and the configured base URL.
 */
package app.di2

import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.RingCostApi
import config.ClientConfig
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object RingCostApiProvider: (Scope, DefinitionParameters) -> RingCostApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): RingCostApi {
        return RetrofitFactory.genRetrofitClient(scope.get<ApiService>(), ClientConfig.baseUrl)
            .create(RingCostApi::class.java)
    }
}
