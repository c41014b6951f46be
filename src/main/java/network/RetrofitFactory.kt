/*
 * Builds Retrofit instances two ways: from a service config, with a Gson converter and an OkHttp
 * client from the timeout config, or by letting an ApiService configure the builder itself.
 */
package network

import api.AstServiceConfig
import com.oblalio.free.data.net.ApiService
import http.ClientConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    fun genRetrofitClient(service: AstServiceConfig, client: ClientConfig): Retrofit = Retrofit.Builder()
        .baseUrl(service.baseUrl)
        .client(client.buildClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun genRetrofitClient(apiService: ApiService, baseUrl: String): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).also { apiService.configureBuilder(it) }.build()
}
