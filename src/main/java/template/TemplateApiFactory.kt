/*
 * Builds the Retrofit clients and repositories that reach the SDK backend for devices, places and
 * template configuration. Two Retrofit instances are built lazily and then reused. The first adds
 * session authentication and backs the device and place repositories. The second adds an on-disk
 * HTTP cache, is guarded by a mutex, and backs the template configuration. Each repository getter
 * creates a fresh API proxy and repository on every call. Both clients parse JSON with Moshi using
 * reflection-based Kotlin adapters and log full request and response bodies.
 */
package template

import moshi.MoshiConverterFactory
import android.content.Context
import app.jobs.DeviceRepository as DeviceApiHolder
import app.jobs.PlaceApiHolder
import app.jobs.TemplateRepository
import app.nami.repository.DeviceRepository
import app.nami.repository.PlaceRepository
import app.nami.repository.ConfigRepository
import app.session.pairing.NoCacheInterceptor
import app.session.pairing.SessionAuthInterceptor
import app.session.pairing.SessionAuthProvider
import ai.nami.sdk.common.NamiHttpLog
import ai.nami.sdk.common.SdkDispatcher
import ai.nami.sdk.data.apis.DeviceApi
import ai.nami.sdk.data.apis.PlaceApi
import ai.nami.sdk.data.apis.TemplateApi
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Retrofit
import britelio.CredentialStore
import okhttp3.OkHttpClient

object TemplateApiFactory {
    var credentialStore: CredentialStore? = null

    private var retrofit: Retrofit? = null

    fun getDeviceRepository(): DeviceRepository {
        val deviceApi = getRetrofit().create(DeviceApi::class.java)
        // DeviceApiHolder is an import alias for the jobs-layer DeviceRepository, which wraps the
        // raw API. The DeviceRepository returned below is the separate SDK-layer class.
        val repository = DeviceApiHolder(
            deviceApi = deviceApi,
        )
        return DeviceRepository(
            deviceRemoteDataSource = repository,
            dispatcher = SdkDispatcher.provideIODispatcher(),
        )
    }

    fun getPlaceRepository(): PlaceRepository {
        val placeService = getRetrofit().create(PlaceApi::class.java)
        val placeApiHolder = PlaceApiHolder(placeApi = placeService)
        return PlaceRepository(
            dispatcher = SdkDispatcher.provideIODispatcher(),
            placeRemoteDatasource = placeApiHolder,
        )
    }

    /**
     * Returns the memoized session-authenticated Retrofit, building it on the first call.
     */
    internal fun getRetrofit(): Retrofit {
        if (retrofit != null) {
            return retrofit!!
        }

        val moshi = Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()
        val converterFactory = MoshiConverterFactory.create(moshi)

        val logger = okhttp3.logging.HttpLoggingInterceptor(NamiHttpLog()).apply {
            level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
        }

        val authInterceptor = SessionAuthProvider()
        val sessionInterceptor = SessionAuthInterceptor(authInterceptor)

        // The session interceptor is an application interceptor, so it runs once per call. The
        // logger is a network interceptor and sees each request as it is actually sent.
        val client = OkHttpClient.Builder()
            .addInterceptor(sessionInterceptor)
            .addNetworkInterceptor(logger)
            .build()

        retrofit = Retrofit.Builder()
            .addConverterFactory(converterFactory)
            .baseUrl("https://api.sdk-backend.example")
            .client(client)
            .build()
        return retrofit!!
    }

    private var cachedRetrofit: Retrofit? = null
    private val cachedRetrofitMutex = Mutex()
    /**
     * The null check sits inside the lock, so concurrent first callers end up sharing one
     * instance. The early return exits withLock, which still releases the mutex.
     */
    private suspend fun getCachedRetrofit(context: Context): Retrofit = cachedRetrofitMutex.withLock {
        if (cachedRetrofit != null) {
            return cachedRetrofit!!
        }

        val moshi = Moshi.Builder()
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()
        val converterFactory = MoshiConverterFactory.create(moshi)

        val logger = okhttp3.logging.HttpLoggingInterceptor(NamiHttpLog()).apply {
            level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
        }

        val noCacheInterceptor = NoCacheInterceptor()
        // The client sets up a disk cache, so it is built off the caller's thread
        val client = withContext(Dispatchers.IO) {
            // The disk cache lives under http_cache in the app cache directory and is capped at 5
            // * 1024 * 1024 = 5,242,880 bytes.
            OkHttpClient.Builder()
                .addNetworkInterceptor(noCacheInterceptor)
                .addNetworkInterceptor(logger)
                .cache(okhttp3.Cache(File(context.cacheDir, "http_cache"), 5L * 1024 * 1024))
                .build()
        }

        cachedRetrofit = Retrofit.Builder()
            .addConverterFactory(converterFactory)
            .baseUrl("https://api.sdk-backend.example")
            .client(client)
            .build()
        return cachedRetrofit!!
    }

    /**
     * Wraps the template repository, which uses the cached client, in a ConfigRepository that runs
     * on the SDK IO dispatcher.
     */
    suspend fun getTemplateUseCase(context: Context): ConfigRepository {
        val templateRepository = getTemplateRepository(context)
        return ConfigRepository(
            dataSource = templateRepository,
            dispatcher = SdkDispatcher.provideIODispatcher(),
        )
    }

    private suspend fun getTemplateService(context: Context): TemplateApi {
        val cachedRetrofit = getCachedRetrofit(context)
        return cachedRetrofit.create(TemplateApi::class.java)
    }

    private suspend fun getTemplateRepository(context: Context): TemplateRepository {
        val templateService = getTemplateService(context)
        return TemplateRepository(
            templateApi = templateService,
        )
    }
}
