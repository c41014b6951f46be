package app.di2

import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.VideoApi
import config.ClientConfig
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as KoinParamsHolder

/**
 * Same setup as the other API providers: ApiService must be bound, and ClientConfig.baseUrl is
 * used.
 */
object VideoApiProvider: (Scope, KoinParamsHolder) -> VideoApi {
    override fun invoke(
        scope: Scope,
        params: KoinParamsHolder
    ): VideoApi {
        return RetrofitFactory.genRetrofitClient(scope.get<ApiService>(), ClientConfig.baseUrl)
            .create(VideoApi::class.java)
    }
}
