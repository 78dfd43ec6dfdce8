package network

import app.network.ApiClientFactory
import app.network.AuthHttpClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The SDK's network component, wired by hand from its modules. Both clients go to the API client
 * factory's base URL: the auth one (token and region calls) over a plain client with plain JSON,
 * the API one over the authorizing client with JSON:API. Each is built on first use, since the
 * authorizing client reads the SDK client, which exists only once its constructor has returned.
 */
class DaggerRetrofitProvider private constructor(
    coreDependencies: CoreDependencies,
    apiClient: ApiClientFactory,
    authClient: AuthHttpClientFactory,
) : RetrofitProvider {

    private val authRetrofitInstance: Retrofit by lazy {
        apiClient.createRetrofit(OkHttpClient(), apiClient.createMoshiConverterFactory(coreDependencies.moshi))
    }

    private val apiRetrofitInstance: Retrofit by lazy {
        apiClient.createRetrofit(authClient.buildClient(), apiClient.createJsonConverterFactory(coreDependencies.moshi))
    }

    override fun getAuthRetrofit(): Retrofit = authRetrofitInstance

    override fun getApiRetrofit(): Retrofit = apiRetrofitInstance

    class Builder {
        private var coreDependencies: CoreDependencies? = null
        private var apiClient: ApiClientFactory? = null
        private var authClient: AuthHttpClientFactory? = null

        fun coreDependencies(coreDependencies: CoreDependencies) = apply { this.coreDependencies = coreDependencies }

        fun apiClient(apiClient: ApiClientFactory) = apply { this.apiClient = apiClient }

        fun authClient(authClient: AuthHttpClientFactory) = apply { this.authClient = authClient }

        fun build(): RetrofitProvider = DaggerRetrofitProvider(
            checkNotNull(coreDependencies) { "CoreDependencies must be set" },
            checkNotNull(apiClient) { "ApiClientFactory must be set" },
            authClient ?: AuthHttpClientFactory(),
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
