/*
 * Koin definition that builds the DownloadApi Retrofit service. It resolves ApiService, points a
 * fresh Retrofit builder at the configured base URL with its own OkHttp client, and lets
 * ApiService finish the builder before creating the interface.
 */
package app.di2

import com.oblalio.free.data.net.ApiService
import com.oblalio.free.data.net.DownloadApi
import config.ClientConfig
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object DownloadApiProvider: (Scope, DefinitionParameters) -> DownloadApi {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): DownloadApi {
        val apiService = scope.get<ApiService>()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(ClientConfig.baseUrl)
        // Downloads use their own HTTP client with 10 s timeouts.
        retrofitBuilder.client(OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .build())
        // This runs after the base URL and client are set, so ApiService adds its settings to this
        // same builder before build.
        apiService.configureBuilder(retrofitBuilder)
        return retrofitBuilder.build()
            .create(DownloadApi::class.java)
    }
}
