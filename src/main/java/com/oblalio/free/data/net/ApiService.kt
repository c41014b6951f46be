/*
 * Supplies the JSON conversion that every Retrofit client of the ring APIs is built with.
 */
package com.oblalio.free.data.net

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What every ring API client shares: answers are read as JSON with [gson]. */
class ApiService(private val gson: Gson = Gson()) {
    /**
     * Call this before build(). Retrofit tries converters in the order they were added.
     */
    fun configureBuilder(builder: Retrofit.Builder) {
        builder.addConverterFactory(GsonConverterFactory.create(gson))
    }
}
