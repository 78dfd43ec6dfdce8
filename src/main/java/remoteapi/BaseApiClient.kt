package remoteapi

import adapters.NullSafeAdapterFactory
import com.salesforce.android.smi.remote.internal.dto.response.ErrorBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import json.MoshiProvider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.ambient.data2.SessionApi
import privovo.LoggingInterceptor
import stream.StreamApi
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Shared configuration logic for API clients.
 * Provides a common OkHttpClient with a LoggingInterceptor and timeout settings.
 * Determines the HTTP logging level from the level of the SDK's [Logger].
 */
internal abstract class BaseApiClient {
    /**
     * The HTTP logging level mapped from the SDK logger's level.
     */
    private val logLevel: HttpLoggingInterceptor.Level =
        when (Logger.getLogger("com.salesforce.android.smi").level) {
            // A level never set on this logger is null and falls to HEADERS, as does any level
            // other than these three.
            Level.OFF -> HttpLoggingInterceptor.Level.NONE
            Level.INFO -> HttpLoggingInterceptor.Level.BASIC
            Level.ALL -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.HEADERS
        }

    /**
     * Built while the base class is being constructed. createRetrofit reads only the runtime type,
     * which is fixed before any subclass initializer runs.
     */
    private val errorAdapter: JsonAdapter<ErrorBody> =
        createRetrofit().adapter(ErrorBody::class.java)

    /** The fully-configured interceptor that handles OkHttp request/response logging. */
    val loggingInterceptor: LoggingInterceptor = LoggingInterceptor().withLevel(logLevel)

    /**
     * Connect, read and write each time out after CONNECTION_TIMEOUT, 20 seconds.
     */
    val okHttpBuilder: OkHttpClient.Builder = newOkHttpBuilder()
        .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)

    val retrofitBuilder: Retrofit.Builder = newRetrofitBuilder()

    fun parseErrorMessage(errorBody: ResponseBody?): String? {
        // string() consumes the body, so it can be read only once. A null body returns null.
        val errorJson = errorBody?.string() ?: return null
        return try {
            // Malformed JSON and a literal JSON null both end as null rather than throwing.
            errorAdapter.fromJson(errorJson)?.message
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Creates the Moshi instance used to parse error bodies: the shared [MoshiProvider]
     * instance for the config, session and stream APIs, otherwise a new instance that
     * supports nullable types through [NullSafeAdapterFactory].
     */
    fun createRetrofit(): Moshi {
        // Only these three types share the MoshiProvider instance. Every other subclass builds its
        // own Moshi.
        return if (this is com.salesforce.android.smi.remote.internal.api.config.a_2 ||
            this is SessionApi || this is StreamApi
        ) {
            MoshiProvider.create()
        } else {
            Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
        }
    }

    companion object {
        /**
         * Each call returns a new builder, so clients never share builder state.
         */
        fun newOkHttpBuilder() = OkHttpClient.Builder()
        fun newRetrofitBuilder() = Retrofit.Builder()
    }
}

/**
 * The default connection timeout periods in seconds
 */
private const val CONNECTION_TIMEOUT = 20L
