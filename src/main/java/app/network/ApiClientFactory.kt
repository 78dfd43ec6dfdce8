/*
 * Creates Retrofit instances bound to the base URL given at construction. The two converter
 * methods return either a JSON:API converter or a plain Moshi converter over the same Moshi
 * instance, and the caller passes one of them into createRetrofit. createSyncRetrofit forwards to
 * createRetrofit with the same arguments and adds nothing.
 */
package app.network

import moshi.MoshiConverterFactory
import android.annotation.SuppressLint
import moe.banana.jsonapi2.JsonApiConverterFactory
import com.squareup.moshi.Moshi
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.OkHttpClient

class ApiClientFactory constructor(
    private val baseUrl: String
) {

    fun createJsonConverterFactory(moshi: Moshi): Converter.Factory {
        return JsonApiConverterFactory.create(moshi)
    }

    fun createMoshiConverterFactory(moshi: Moshi): Converter.Factory {
        return MoshiConverterFactory.create(moshi)
    }

    @SuppressLint("ApplySharedPref")
    fun createSyncRetrofit(httpClient: OkHttpClient, converterFactory: Converter.Factory): Retrofit {
        return createRetrofit(
            httpClient,
            converterFactory
        )
    }

    fun createRetrofit(httpClient: OkHttpClient, converterFactory: Converter.Factory): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .client(httpClient)
            .build()
    }
}
