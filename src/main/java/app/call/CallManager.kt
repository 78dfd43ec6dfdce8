package app.call

import android.app.Application
import android.content.Context
import app.auth2.ChangeListener
import app.auth2.EndpointUrls
import app.auth2.SdkClient
import app.auth2.SessionListener
import app.network.ApiClientFactory
import app.network.AppContextHolder
import app.network.AuthHttpClientFactory
import app.network.JsonModule
import app.videocall.VideoCallController
import app.videocall.VideoCallFactory
import com.elnorel.sdk.call.rest.Call
import network.DaggerCoreDependencies
import network.RetrofitProvider
import network.DaggerRetrofitProvider

/**
 * Single process-wide instance created through the companion holder, which also hands it out as a
 * VideoCallFactory.
 */
class CallManager private constructor(context: Context) : VideoCallFactory {

    private val connectivityMonitor = SdkClient.get(context)
    /**
     * The application context is cast to Application, so a context whose application context is
     * not an Application throws ClassCastException here.
     */
    val sdkConfig = DaggerCoreDependencies.builder().appContext(AppContextHolder(context.applicationContext as Application)).jsonModule(JsonModule(null, listOf(Call::class.java))).build()
    var sdkClient: RetrofitProvider? = null
        private set

    /**
     * This field allows to centralize all the stuff which relates to call management
     */
    private val listeners = CallListeners()

    var connected = false

    /**
     * The calls created here by guid, so that a call's state changes reach the listeners with the
     * call they belong to.
     */
    private val calls = HashMap<String, VideoCallController>()

    /**
     * The client is built before any listener is attached, so sdkClient is non-null once
     * construction finishes.
     */
    init {
        createClient(EndpointUrls.getApiUrl())
        connectivityMonitor.state.addChangeListener(ContextListener(context.applicationContext))
        connectivityMonitor.state.addSessionListener(object : SessionListener {
            override fun onSignedIn() {
            }

            // Signing out rebuilds the client from the current API URL. Signing in changes
            // nothing.
            override fun onSignedOut() {
                resetClient()
            }
        })
    }

    private fun createClient(domain: String) {
        sdkClient = DaggerRetrofitProvider.builder().coreDependencies(sdkConfig).apiClient(ApiClientFactory(domain)).authClient(AuthHttpClientFactory()).build()
    }

    override fun getVideoCallController(): CallListeners {
        return listeners
    }

    override fun createCall(guid: String): VideoCallController {
        return CallImpl(guid).also { calls[guid] = it }
    }

    fun getCall(guid: String): VideoCallController = calls[guid] ?: createCall(guid)

    /**
     * This replaces sdkClient with a new instance, and code still holding the previous reference
     * keeps that one.
     */
    fun resetClient() {
        createClient(EndpointUrls.getApiUrl())
    }

    internal class ContextListener(private val context: Context) : ChangeListener

    companion object CallManagerCompanion : SingletonHolder<CallManager, VideoCallFactory, Context>(::CallManager) {
        /**
         * The call service's start: makes the manager with the service's context, as getInstance
         * throws until get has run.
         */
        fun onServiceCreated(context: Context) {
            get(context)
        }
    }
}
