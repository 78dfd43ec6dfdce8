/*
 * Requests an energy usage graph image for one device and keeps a cache file of the response
 * bytes. The constructor sends device, size, time zone and date range from the params object as
 * request parameters. handleResponseBytes writes the bytes to a file named from those same params,
 * unless setCached(true) was called first. parseStream2 reads the JSON text and builds the result:
 * the image bytes come from the superclass's light or dark bytes, chosen by the context's UI mode,
 * and the legend and token status come from the parsed JSON.
 */
package io

import com.lorvirio.alarmmobile.android.feature.energy.webservice.response.GetEnergyUsageImageResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.BuildConfigs
import app.util4.Logger2
import app.ui.UiModeHelper
import app.webservice.request.BinaryResponseRequest
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class EnergyUsageImageRequest(val params: EnergyUsageImageRequestParams) :
    BinaryResponseRequest<GetEnergyUsageImageResponse>(params.customerId) {
    // When set, the response bytes are not written to the cache file again
    private var cached = false

    init {
        addParameter("DeviceId", params.deviceId.toString())
        addParameter("H", params.height.toString())
        addParameter("W", params.width.toString())
        // timeZone must be non-null by this point, or building the request throws a
        // NullPointerException.
        addParameter("tz", params.timeZone!!)
        addParameter("start", params.start)
        addParameter("end", params.endDate)
        // A null compareDates is sent as an empty string rather than being left out.
        addParameter("compareDates", params.compareDates.orEmpty())
    }

    /**
     * Each mix of customer, device, range, comparison and size gets its own file name; for
     * example, customer 5, device 7, start "10:30", end "11:45", no compare dates, height 200 and
     * width 300 give "EnergyUsage_5_7_10-30_11-45_200x300".
     */
    private fun buildCacheFileName(): String {
        return "EnergyUsage_" +
                "${params.customerId}_" +
                "${params.deviceId}_" +
                "${sanitizeTime(params.start)}_" +
                "${sanitizeTime(params.endDate)}" +
                (if (params.compareDates == null) "" else "_${sanitizeTime(params.compareDates)}") +
                "_${params.height}x${params.width}"
    }

    /**
     * Replaces every ':' in the date/time representation provided with '-'.
     */
    private fun sanitizeTime(time: String) = time.replace(":", "-")

    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "GetEnergyUsageGraph"

    /**
     * A failed write is only logged at debug level, so the request still goes on without a cache
     * file.
     */
    override fun handleResponseBytes(responseBytes: ByteArray) {
        if (!cached) {
            try {
                FileOutputStream(getCacheFile()).use { fos ->
                    fos.write(responseBytes)
                    fos.flush()
                }
                Logger2.logInfo("New cache file created: ${buildCacheFileName()}")
            } catch (e: IOException) {
                Logger2.logDebug(e.message)
            }
        }
    }

    override fun parseStream2(newInputStream: InputStream): GetEnergyUsageImageResponse {
        val debugMode = BuildConfigs.buildConfigOf(this).isDebug
        val isr = InputStreamReader(newInputStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        val response = StringBuilder()
        var responseLine: String? = null
        // Reads until the end of the stream or the first empty line
        while (br.readLine()?.also { responseLine = it }.isNullOrEmpty().not())
            // Lines are joined without separators, so the line breaks between JSON tokens are
            // dropped.
            response.append(responseLine)
        newInputStream.close()
        isr.close()
        br.close()
        val responseJson = response.toString()
        if (debugMode) {
            Logger2.logInfoPii(responseJson)
        }
        // fromJson returns null for a JSON null body, which the check below handles.
        val parsedResponse = JSONParser.moshi.adapter(GetEnergyUsageImageResponse::class.java).fromJson(responseJson)
        val returnValue = GetEnergyUsageImageResponse()

        // Pull the bytes of the image from the superclass
        returnValue.rawBytes = if (params.context != null && UiModeHelper.isContextInDarkMode(params.context)) {
            rawBytesDark
        } else {
            rawBytes
        }

        // And set the rest of the fields from the JSON parse result
        // Check it for null in case it is null.
        if (parsedResponse != null) {
            returnValue.legend = parsedResponse.legend
            returnValue.tokenStatus = parsedResponse.tokenStatus
        }

        return returnValue
    }

    fun getCacheFile(): File {
        return File(params.cacheDir, buildCacheFileName())
    }

    fun setCached(cached: Boolean) {
        this.cached = cached
    }

    companion object
}
