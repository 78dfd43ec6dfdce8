package teldezo.request

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.http.HttpException2
import app.welvalor.LoadStatus
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.DebugConfig
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoRoutingItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import nami.pairing.tokens.NamiPairingMarker
import network.request.HttpMethod
import network.request.MultipartFormData
import network.request.RequestBuilder
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject
import okhttp3.Request

/**
 * Base class for TeldeZo requests. It resolves the TeldeZo routing and builds the HTTP request
 * from the request method, path, parameters and body.
 */
abstract class TeldeZoRequest<T : BaseTeldeZoResponse?>(
        private val msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : WebRequest<T>() {
    /**
     * Subclasses override these to supply query parameters, a JSON body or multipart parts. Empty
     * values are left out of toString.
     */
    open val requestParams: HashMap<String, String> = HashMap<String, String>()
    open val requestBody: JSONObject? = null
    open val multipartBody: MutableList<MultipartFormData> = ArrayList()

    /**
     * Whether this request is ready to be sent.
     */
    private var ready = false

    abstract val teldeZoType: TeldeZo
    abstract val requestMethod: HttpMethod
    abstract val requestPath: String

    @get:Throws(MalformedURLException::class)
    val requestConfig: RequestBuilder?
        /* Builds the request configuration depending on the TeldeZo load status. */
        get() = when (msaManager.getFeatureConfig()) {
            LoadStatus.NOT_SUPPORTED -> throw HttpException2.NotFoundException2("TeldeZo not supported: " + teldeZoType.value)
            LoadStatus.NOT_LOADED, null -> throw HttpException2.UnauthorizedException2("TeldeZo not loaded: " + teldeZoType.value)
            LoadStatus.LOADED -> buildRequestConfig()
        }

    @Throws(MalformedURLException::class)
    private fun buildRequestConfig(): RequestBuilder? {
        val endpointsObject: TeldeZoAvailableEndpointObject = msaManager.getTeldeZoEndpoints() ?: TeldeZoAvailableEndpointObject.createEmpty()
        val teldeZoEndpoints = endpointsObject.availableApis

        var teldeZoEndpoint: TeldeZoRoutingItem? = null

        // The first endpoint whose enum matches wins, and later duplicates are ignored.
        for (endpoint in teldeZoEndpoints) {
            if (endpoint.teldeZoEnum == teldeZoType.value) {
                teldeZoEndpoint = endpoint
                break
            }
        }

        // With no matching endpoint this returns null, and createHttpRequest turns that into
        // NoSuchElementException.
        if (teldeZoEndpoint == null) {
            return null
        }

        val requestUrl = buildUrl(teldeZoEndpoint)
        return  RequestBuilder(
                requestMethod,
                requestUrl,
                requestPath,
                teldeZoEndpoint.encodedJwtToken,
                endpointsObject.tokenVersion,
                requestParams,
                requestBody,
                multipartBody
        )
    }

    /** This method creates a URL, using the base url and the provided api url (plain http where the endpoint setting is local). */
    @Throws(MalformedURLException::class)
    private fun buildUrl(routingItem: TeldeZoRoutingItem): URL {
        return URL((if (getBuildConfigHelper().isProxied()) "http://" else "https://") + routingItem.baseApiEndpoint)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * Teldezo requests may have different client errors to check. By default none are checked in this base class.
     */
    override fun isValidResponse(response: T?): Boolean {
        return false
    }

    /**
     * Reads and writes of ready lock the same monitor, so a value set on one thread is seen on
     * another.
     */
    @Synchronized
    fun isReady(): Boolean {
        return ready
    }

    @Synchronized
    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    @Throws(MalformedURLException::class)
    override fun createHttpRequest(url: String?): Request {
        // Can throw NotFoundException2 or UnauthorizedException when the TeldeZo is unsupported
        // or not loaded, or NoSuchElementException when no endpoint matches.
        return requestConfig?.build()
                ?: throw NoSuchElementException("RequestConfig never set for TeldeZoRequest " + javaClass.getName())
    }

    override fun getBuildConfigHelper(): DebugConfig {
        return dependencyProvider.get()
    }

    override fun toString(): String {
        val builder = StringBuilder()

        builder.append(javaClass.getSimpleName()).append("[")
        builder.append("teldeZoType=").append(teldeZoType.value).append(", ")
        builder.append("requestMethod=").append(requestMethod.name).append(", ")
        builder.append("requestPath=").append(requestPath)

        if (!requestParams.isEmpty()) {
            builder.append(", ").append("requestParams=").append(requestParams)
        }

        if (requestBody != null) {
            builder.append(", ").append("requestBody=").append(requestBody.toString())
        }

        // Only the part count is shown, not the multipart contents.
        if (!multipartBody.isEmpty()) {
            builder.append(", ").append("multipartBodySize=").append(multipartBody.size)
        }

        builder.append("]")

        return builder.toString()
    }

    companion object {
        /**
         * Must be set through [initialize] before any TeldeZoRequest is constructed.
         */
        private lateinit var dependencyProvider: NamiPairingMarker

        /**
         * Must run before getBuildConfigHelper is called, or the lateinit property throws.
         */
        fun initialize(teldeZoRequestDependencyProvider: NamiPairingMarker) {
            dependencyProvider = teldeZoRequestDependencyProvider
        }
    }
}
