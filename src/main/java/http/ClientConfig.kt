/*
 * Builds OkHttp clients with one timeout for both connecting and reading; the default is 15
 * seconds.
 */
package http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class ClientConfig(val timeoutMillis: Long) {
    fun buildClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .build()

    companion object {
        fun defaultConfig() = ClientConfig(15000)
    }
}
