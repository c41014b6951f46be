package app.di2

import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.RingBackApi
import config.ClientConfig
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder

/**
 * Needs an ApiService binding. Each call builds its own Retrofit client for ClientConfig.baseUrl.
 */
object RingBackApiProvider: (Scope, KoinParamsHolder) -> RingBackApi {
    override fun invoke(scope: Scope, params: KoinParamsHolder): RingBackApi {
        return RetrofitFactory.genRetrofitClient(scope.get<ApiService>(), ClientConfig.baseUrl)
            .create(RingBackApi::class.java)
    }
}
