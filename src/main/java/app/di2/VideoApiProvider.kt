/*
 * Koin definition that creates the VideoApi Retrofit interface. It uses a RetrofitFactory client
 * built with the scope's ApiService and the configured base URL.
 */
package app.di2

import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.VideoApi
import config.ClientConfig
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object VideoApiProvider: (Scope, DefinitionParameters) -> VideoApi {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): VideoApi {
        return RetrofitFactory.genRetrofitClient(scope.get<ApiService>(), ClientConfig.baseUrl)
            .create(VideoApi::class.java)
    }
}
