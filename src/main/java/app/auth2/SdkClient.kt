/*
 * Central SDK object: created once through the companion Singleton from a Context, it builds the
 * dependency graph, the auth and Retrofit components, and restores the cached user. The
 * environment choice is cached in a volatile field and persisted as an ordinal in private
 * preferences; configure stores a new choice and rebuilds the Retrofit component against the
 * matching API URL. Logger2 and the EndpointUrls defaults reach back here through require(), so
 * this object must be created before either is used.
 */
package app.auth2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.network.ApiClientFactory
import app.network.AppContextHolder
import app.network.AuthHttpClientFactory
import app.network.JsonModule
import app.network.TokenParser
import com.elnorel.sdk.core.rest.AuthToken
import com.elnorel.sdk.core.rest.User
import network.AuthResultProvider
import network.CoreDependencies
import network.DaggerAuthResultProvider
import network.DaggerCoreDependencies
import network.DaggerRetrofitProvider
import network.RetrofitProvider
import sdk.ButterflyClient

class SdkClient private constructor(context: Context) : ButterflyClient {

    /**
     * SdkClient.get(context) creates the instance on the first call and returns it as
     * ButterflyClient; require() returns the concrete SdkClient after that.
     */
    internal companion object : Singleton<SdkClient, ButterflyClient, Context>(::SdkClient)

    val component: CoreDependencies

    private val prefs: SharedPreferences
    var networkComponent: AuthResultProvider? = null
        private set
    private var apiComponent: RetrofitProvider? = null
    private var currentUser: User? = null
    @Volatile
    private var endpoint: Environment2? = null
      private  val listeners = Listeners()

    override val state: Listeners get() = listeners


    /**
     * Order matters: component must exist before initNetworkComponent and getApiUrl use it, and
     * prefs must be set before getEnvironment reads the stored ordinal from it.
     */
    init {
        val application = context.applicationContext as Application
        component = DaggerCoreDependencies.builder()
            .appContext(AppContextHolder(application))
            .jsonModule(JsonModule())
            .build()
        prefs = context.getSharedPreferences("bmx_sdk_core_pref", Context.MODE_PRIVATE)
        initNetworkComponent()
        initApiComponent(EndpointUrls.getApiUrl(getEnvironment(), component.preferences))
        // Restore the user from the cache.
        AuthManager.loadCachedUser(component)?.let {
            currentUser = it
        }
    }
    override fun login(authToken: AuthToken, callBack: Callback) {
        AuthManager.login(authToken, callBack)
    }

    /**
     * The environment is stored before the Retrofit component is rebuilt, so the new URL matches
     * it. Credentials are saved only when both ids are non-null, and the default-logger flag is
     * applied now and persisted for Logger2's init on the next start.
     */
    override fun configure(configSettings: ClientConfig) {
        setEnvironment(configSettings.endpointType)
        initApiComponent(EndpointUrls.getApiUrl(getEnvironment(), component.preferences))
        if (null != configSettings.clientId && null != configSettings.secretId) {
            AuthManager.saveCredentials(clientID = configSettings.clientId, secretID = configSettings.secretId)
        }
        Logger2.setLogger(configSettings.additionalLogger)
        Logger2.setEnabled(configSettings.isEnableDefaultLogger)
        prefs.edit().putBoolean("enable_default_logger", configSettings.isEnableDefaultLogger).apply()
    }


    override fun logout() {
        AuthManager.logout()
    }

    /**
     * Drops the user and the auth component, then rebuilds the Retrofit component for the current
     * environment.
     */
    fun reset() {
        currentUser = null
        networkComponent = null

        initApiComponent(EndpointUrls.getApiUrl(getEnvironment()))
    }

    fun getEnvironment(): Environment2 = loadEnvironment() ?: Environment2.PROD

    /**
     * Reads preferences only while the cache is null, falling back to PROD's ordinal when nothing
     * is stored.
     */
    fun loadEnvironment(): Environment2? {
        if (null == endpoint) {
            val index = prefs.getInt("endpoint_type", Environment2.PROD.ordinal)
            endpoint = Environment2.values()[index]
        }

        return endpoint

    }

    fun getApiComponent(): RetrofitProvider? = this@SdkClient.apiComponent


    fun getPrefs(): SharedPreferences = this@SdkClient.prefs

    fun setUser(user: User?) {
        currentUser = user
    }


    /**
     * Writes only on change; passing null clears the cache without touching preferences, so the
     * next loadEnvironment reloads the stored value.
     */
    fun setEnvironment(value: Environment2?) {
        if (endpoint != value) {
            endpoint = value
            if (value != null) {
                getPrefs().edit().putInt(
                    "endpoint_type",
                    value.ordinal
                ).apply()
            }
        }
    }

    fun initNetworkComponent() {

        networkComponent = DaggerAuthResultProvider.builder()
            .coreDependencies(component)
            .tokenParser(TokenParser())
            .build()
    }

    fun initApiComponent(domain: String) {
        apiComponent = DaggerRetrofitProvider.builder()
            .coreDependencies(component)
            .apiClient(ApiClientFactory(domain))
            .authClient(AuthHttpClientFactory())
            .build()
    }
}
