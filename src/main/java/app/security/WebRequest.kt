package app.security

import androidx.annotation.VisibleForTesting
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.core.webservice.response.ClientErrorResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import app.torvavio.OffSiteOutageStatus
import app.torvavio.OutageStatusProvider
import app.torvavio.RequestClient
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.util.Hashtable
import kotlin.jvm.Volatile
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.http.HttpErrorMessage
import app.http.HttpException2
import okhttp3.Request
import okhttp3.Response
import app.util4.DebugConfig
import app.util4.Logger2
import app.util4.NetworkHelper

/**
 * Base class for all webservice requests. Add any setter methods necessary for parameters as needed but remember: all parameter values must be persisted via Strings.
 *
 * @param T The type for the result returned from this request if successful.
 */
abstract class WebRequest<T>(val suppressServerErrorMessage: Boolean = false) {

    protected abstract fun getBuildConfigHelper(): DebugConfig

    /**
     * All parameter values are Strings, which toJson and fromJson rely on; Hashtable enumeration
     * order is not fixed.
     */
    private val parameters = Hashtable<String, String>()
    private var retryable: Boolean = false
    private var canceled: Boolean = false
    private var started: Boolean = false
    private var bypassCache: Boolean = false
    var listener: ResultCallback<T>? = null
        @JvmName("assignListener") set

    /**
     * The listener setter under the name that Kotlin callers use as well as Java ones.
     */
    fun setListener(listener: ResultCallback<T>?) {
        this.listener = listener
    }

    /**
     * Volatile so isNetworkFailure sees the value set by whichever thread handled the response or
     * failure.
     */
    @Volatile
    private var networkFailure = false

    init {
        // Runs in the base constructor, so the isJsonRequest getter must not rely on subclass
        // fields.
        if (isJsonRequest()) addParameter("Json", true.toString())
    }

    fun isNetworkFailure(): Boolean {
        return networkFailure
    }

    @VisibleForTesting
    fun cancel() {
        // Only sets the flag; handleResponse and RequestTask check it, and a call already sent is
        // not stopped.
        canceled = true
    }

    open fun isCacheable(): Boolean = false

    open fun isSecure(): Boolean = false


    open val isRetryable: Boolean
        get() = retryable
    val isCanceled: Boolean
        get() = canceled
    val isStarted: Boolean
        get() = started

    open val isGzip: Boolean
        get() = false

    open fun isJsonRequest(): Boolean = false

    protected open fun isEnabled(): Boolean = true

    /** Whether the response body may be written to the debug log. */
    open fun isLoggable(): Boolean = true

    open fun onBeforeSend() {}

    open fun onPreExecute() {}

    protected open fun onRequestFailed() {}

    /**
     * Checks the parsed result. A result for which this returns true is, like a 5xx response,
     * held back while an off-site outage is reported.
     *
     * @param response The parsed request result
     */
    protected abstract fun isValidResponse(response: T?): Boolean

    fun start() {
        // In debug builds this logs all parameters, with Password masked by toString.
        if (getBuildConfigHelper().isDebug) Logger2.logInfoPii("Request=$this")
        started = true
    }

    fun stop() {
        if (getBuildConfigHelper().isDebug) Logger2.logInfoPii("Request=$this")
        started = false
    }

    protected fun addParameter(key: String, value: String) {
        parameters[key] = value
    }

    override fun toString(): String {
        // Joins key=value pairs with &, masking the Password value, in Hashtable order. Example:
        // Action=Arm and Password=x give Action=Arm&Password=******* or the same pairs reversed.
        val stringBuilder = StringBuilder()
        var isFirstLoop = true
        val iterator = parameters.keys()
        while (iterator.hasMoreElements()) {
            val key = iterator.nextElement()

            if (isFirstLoop) {
                isFirstLoop = false
            } else {
                stringBuilder.append("&")
            }

            stringBuilder.append(key)
            stringBuilder.append("=")

            if (key == "Password") {
                stringBuilder.append("*******")
            } else {
                val value = parameters[key]
                stringBuilder.append(value)
            }
        }

        return stringBuilder.toString()
    }

    fun toJson(): JSONObject? {
        return try {
            val jsonObject = JSONObject()
            // Class lets fromJson recreate the request by reflection; a parameter named Class
            // would overwrite it.
            jsonObject.put("Class", this.javaClass.name)

            for ((key, value1) in parameters.entries) {
                jsonObject.put(key, value1)
            }

            jsonObject
        } catch (e: JSONException) {
            Logger2.logErrorPii(e.message)
            null
        }
    }

    /**
     * Gets whether or not this request is allowed to use offline mode.
     *
     * @return Whether or not this request is offline mode allowed
     */
    open fun usesOfflineMode(): Boolean {
        return false
    }

    /**
     * Parses result returned from the server.
     *
     * @param parser The parser to be used for retrieving result data
     * @return The data parsed from the parser
     */
    @Throws(IOException::class, XmlPullParserException::class)
    protected open fun parseXml(parser: XmlPullParser): T {
        throw RuntimeException("You must either provide an implementation of this method convert this request to use JSON")
    }

    @Throws(IOException::class, XmlPullParserException::class)
    protected open fun parseStream(stream: InputStream?): T {
        return XmlResponseParser(this).parse(stream)
    }

    @VisibleForTesting
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseInputStream(inputStream: InputStream?): T {
        return XmlResponseParser(this).parse(inputStream)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    protected open fun parseResponse(response: Response): T? {
        val body = response.body
        val input = body?.byteStream()
        return parseStream(input)
    }

    private fun handleOffSiteOutage(result: OffSiteOutageStatus): Boolean {
        // When an outage is reported the listener receives its message, so the listener must be
        // set.
        if (result.isOutage) listener!!.onText(result.outageMessage)
        return result.isOutage
    }

    /**
     * Gets if site is undergoing an outage
     *
     * @return If site is undergoing an outage
     */
    private fun isOffSiteOutage(processor: OutageStatusProvider): Boolean {
        // The provider is asked only when the shared outage flag is set; otherwise no outage is
        // assumed and the listener hears nothing.
        return if (OutageStatusProvider.FLAG.get()) handleOffSiteOutage(
            processor.getOutageStatus()
        ) else false
    }

    /**
     * Creates HTTP call given URL
     *
     * @param url URL
     * @return HTTP call
     */
    @Throws(MalformedURLException::class)
    protected open fun createHttpRequest(url: String?): Request {
        // Holds the parameters lock while the post is built from them.
        synchronized(parameters) {
            return NetworkHelper.buildFormPost(url, parameters)
        }
    }

    /**
     * Creates file request given URL and file
     *
     * @param url URL
     * @param file File
     * @return HTTP call
     */
    protected open fun createFileRequest(url: String?, file: File): Request {
        return NetworkHelper.buildMultipartPost(url, parameters, file)
    }

    /**
     * Check off site status and returns current environment configuration
     *
     * @param offSiteRequestProcessor req processor
     * @return Current environment configuration
     */
    fun checkOffSiteStatus(offSiteRequestProcessor: OutageStatusProvider): Pair<DebugConfig, Boolean> {
        val config = getBuildConfigHelper()
        if (config.isDebug) Logger2.logInfoPii("Request=$this")
        return if (isOffSiteOutage(offSiteRequestProcessor)) Pair(first = config, second = true) else Pair(
            first = config,
            second = false
        )
    }

    /**
     * Checks to see if client error has occurred
     *
     * @param response http response
     */
    @Throws(HttpException2.ApiException2::class)
    private fun checkClientError(response: Response) {
        var errorMessage = ""
        val responseCode = response.code
        // Only codes 400 to 415 inclusive count as client errors; any other code returns without
        // reading the body.
        if (responseCode in 400..415) {
            try {
                val input = response.body
                        ?.byteStream()

                val debugMode = getBuildConfigHelper().isDebug
                val reader = InputStreamReader(input, Charset.forName("UTF-8"))
                val bufferedReader = BufferedReader(reader)
                val builder = StringBuilder()
                // Reads until the end of the stream or the first empty line
                while (true) {
                    val line = bufferedReader.readLine()
                    // Reading stops at the first empty line and drops newlines. Example: lines x,
                    // y, empty, z join to xy.
                    if (line == null || line.isEmpty()) {
                        break
                    }
                    builder.append(line)
                }
                input?.close()
                reader.close()
                bufferedReader.close()
                val responseString = builder.toString()

                if (debugMode) {
                    Logger2.logInfoPii(responseString)
                }

                val adapter = JSONParser.moshi.adapter(ClientErrorResponse::class.java)
                val clientErrorResponse = adapter.fromJson(responseString)
                response.close()
                errorMessage = clientErrorResponse?.errorMessage ?: ""
            } catch (e: Exception) {
                // don't need to fail on this section
            }

            // Reached whether or not the body parsed; on any read or JSON failure the server
            // message stays empty.
            val responseErrorMessage = "Client Error (Response Code ${response.code})"
            val errorMessageObject = HttpErrorMessage(
                debugErrorMessage = responseErrorMessage,
                serverErrorMessage = errorMessage
            )

            // Every code in range ends with this exception, so parseResponse never runs for it.
            throw HttpException2.ApiException2(
                errorCode = response.code,
                errorResponse = errorMessageObject
            )
        }
    }

    /**
     * Convert the response to the expected type
     *
     * @param response http response
     * @return response type T object
     */
    @Throws(IOException::class, XmlPullParserException::class, HttpException2.ApiException2::class)
    fun convertResponse(response: Response): T? {
        // use closes the response after the check and the parse, even when either throws, so later
        // steps get a closed response; handleResponse only reads e() from it.
        return response.use {
            checkClientError(it)
            parseResponse(it)
        }
    }

    /**
     * Validate response content and route response based on outcome
     */
    @Throws(NoSuchAlgorithmException::class)
    fun handleResponse(
        response: Response,
        extractedResponse: T?,
        offSiteRequestProcessor: OutageStatusProvider
    ) {
        networkFailure = false
        // Integer division puts 500 to 599 here. Example: 503 / 100 = 5.
        val invalidServerResponse = response.code / 100 == 5
        // Nothing is delivered once canceled. A non-5xx response with a null or invalid result is
        // delivered without asking for outage status. A 5xx response or a valid result is
        // delivered only when no outage is reported; otherwise the listener gets the outage text
        // instead. Example: 200 with a null result is delivered even during an outage, while 503
        // during an outage is not.
        if (!isCanceled && (!invalidServerResponse && (extractedResponse == null || !isValidResponse(extractedResponse)) ||
                !handleOffSiteOutage(offSiteRequestProcessor.getOutageStatus()))
        ) {
            // The listener must be set here; the result may be null.
            listener!!.onResult(extractedResponse)
        }
    }

    /**
     * Notifies the listener of an exception when appropriate and logs it
     *
     * @param offSiteRequestProcessor web req processor
     * @param throwable Exception that occurred
     * @param exceptionContextMessage Context where the exception occurred
     */
    private fun logException(
        offSiteRequestProcessor: OutageStatusProvider,
        throwable: Throwable,
        exceptionContextMessage: String
    ) {
        // && binds tighter than ||. Network failures and ApiException2 always reach a set
        // listener, even when canceled and without any outage check. Other errors reach it only if
        // no outage is reported and the request is not canceled.
        if (networkFailure || throwable is HttpException2.ApiException2 || !isCanceled && !handleOffSiteOutage(
                offSiteRequestProcessor.getOutageStatus()
            )
        ) {
            listener?.onFailure(throwable)
        }
        Logger2.logInfoThrowable(throwable, this::class.java.simpleName + " " + exceptionContextMessage)
    }

    /**
     * Given an exception, route based on the exception's type
     */
    fun handleFailure(e: Throwable, offSiteRequestProcessor: OutageStatusProvider) {
        networkFailure = false
        // UnsupportedEncodingException and JsonEncodingException are both IOExceptions, so their
        // branches must stay above the IOException branch or they would be handled there.
        when (e) {
            is UnsupportedEncodingException -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "UnsupportedEncodingException while performing a web request: "
                )
            }
            is JsonEncodingException -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "JsonEncodingException while performing a web request: "
                )
                // onRequestFailed runs for JSON encoding, I/O, out of memory, JSON data and
                // generic exceptions, but not for unsupported encoding, illegal state, XML parse
                // errors or ApiException2.
                onRequestFailed()
            }
            is IOException -> {
                // Flags host resolution failures and timeouts by message text. Example: a message
                // containing timed out sets it, while a null message leaves it false.
                networkFailure = e.message?.let {
                    if (it.contains("resolve host")) {
                        true
                    } else it.contains("timed out")
                } ?: false
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "IOException while performing a web request: "
                )
                onRequestFailed()
            }
            is IllegalStateException -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "IllegalStateException while performing a web request: "
                )
            }
            is XmlPullParserException -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "XmlPullParserException while performing a web request: "
                )
            }
            is OutOfMemoryError -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "OutOfMemoryError while performing a web request: "
                )
                onRequestFailed()
            }
            is JsonDataException -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "JsonDataException while performing a web request: "
                )
                onRequestFailed()
            }
            is HttpException2.ApiException2 -> {
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = "WebServiceError while performing a web request: "
                )
            }
            is Exception -> {
                // This catch-all sits last so the specific branches win; a Throwable that is
                // neither an Exception nor an OutOfMemoryError matches no branch and is neither
                // logged nor reported.
                val exceptionContextMessage = "Exception while performing a web request: "
                logException(
                    offSiteRequestProcessor = offSiteRequestProcessor,
                    throwable = e,
                    exceptionContextMessage = exceptionContextMessage
                )
                onRequestFailed()
            }
        }
    }

    /**
     * Executes request synchronously
     *
     * @param url URL
     * @param offSiteRequestProcessor req processor
     */
    fun execute(url: String?, offSiteRequestProcessor: OutageStatusProvider) {
        try { // Ensure we aren't in an outage
            // During an outage this returns without sending, and the listener already has the
            // outage text.
            val statusPair = checkOffSiteStatus(offSiteRequestProcessor)
            val config = statusPair.first
            if (statusPair.second) return // Create request and execute it then route the response
            val response = NetworkHelper.executeHttpRequest(
                createHttpRequest(url),
                isGzip,
                config
            )
            // Conversion runs first, so a client error or parse failure reaches handleFailure
            // instead of onResult.
            handleResponse(response, convertResponse(response), offSiteRequestProcessor)
        } catch (e: Throwable) {
            // Anything thrown, including from handleResponse or the listener, is routed here.
            handleFailure(e, offSiteRequestProcessor)
        }
    }

    /**
     * Executes request asynchronously
     *
     * @param url URL
     * @param offSiteRequestProcessor req req processor
     */
    fun enqueue(url: String?, offSiteRequestProcessor: OutageStatusProvider) { // Ensure we aren't in an outage
        // This check is outside the try, so an exception from it reaches the caller.
        val statusPair = checkOffSiteStatus(offSiteRequestProcessor)
        val config = statusPair.first
        if (statusPair.second) return
        // Results go straight to this request's handlers, not through a response queue.
        val responseCallback = DirectResponseCallback(
            request = this,
            offSiteRequestProcessor = offSiteRequestProcessor
        )
        // Send out request, async
        try {
            NetworkHelper.enqueueRequest(
                createHttpRequest(url),
                config, responseCallback
            )
        } catch (e: Exception) {
            // Only a failure to enqueue is handled here; later failures arrive through the
            // callback.
            logException(
                offSiteRequestProcessor,
                e,
                "Exception while enqueuing async request: "
            )
            onRequestFailed()
        }
    }

    /**
     * Converts the response and wraps it in a task for the response queue
     *
     * @param response http response
     * @param offSiteRequestProcessor req processor
     * @param requestProcessor request processor
     * @return response task
     */
    @Throws(IOException::class, XmlPullParserException::class, HttpException2.ApiException2::class)
    fun createResponse(
        response: Response,
        offSiteRequestProcessor: OutageStatusProvider,
        requestProcessor: RequestClient
    ): ResponseTask<T> {
        // Converting here means a client error or parse failure throws to the caller rather than
        // producing a task.
        return ResponseTask(
            request = this,
            okhttpResponse = response,
            extractedResponse = convertResponse(response),
            offSiteRequestProcessor = offSiteRequestProcessor,
            requestProcessor = requestProcessor
        )
    }

    /**
     * Creates call given URL
     *
     * @param url URL
     * @return HTTP call
     */
    @Throws(MalformedURLException::class)
    fun createCall(url: String): RequestCall {
        return RequestCall(this, createHttpRequest(url))
    }

    fun isBypassCache(): Boolean {
        return bypassCache
    }

    fun setBypassCache(bypass: Boolean) {
        bypassCache = bypass
    }

    companion object {
        /** The build configuration that [request] is sent under. */
        @JvmStatic
        fun buildConfigOf(request: WebRequest<*>): DebugConfig = request.getBuildConfigHelper()

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): WebRequest<*>? {
            try {
                val className = jsonObject.getString("Class")
                // Needs a public no-argument constructor; a class that is not a WebRequest throws
                // ClassCastException, which none of the catches below handle.
                val webRequest = Class.forName(className).newInstance() as WebRequest<*>
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key != "Class") {
                        // Every value is read with getString, matching the rule that all
                        // parameters are Strings.
                        val value = jsonObject.getString(key)
                        webRequest.addParameter(key, value)
                    }
                }
                return webRequest
            } catch (e: IllegalAccessException) {
                Logger2.logErrorPii(e.message)
            } catch (e: InstantiationException) {
                Logger2.logErrorPii(e.message)
            } catch (e: ClassNotFoundException) {
                Logger2.logErrorPii(e.message)
            } catch (e: JSONException) {
                Logger2.logErrorPii(e.message)
            }
            return null
        }
    }
}
