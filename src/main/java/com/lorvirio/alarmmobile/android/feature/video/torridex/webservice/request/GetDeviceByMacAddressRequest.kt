/*
 * Looks up devices by MAC address through the GetDevicesByMacAddress session action. The address
 * is added as a parameter when the request is built. parseResponse joins the UTF-8 body lines,
 * logs them in debug builds, decodes them with the shared JSONParser.moshi adapter and closes the
 * response once it is decoded.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceByMacAddressResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale

class GetDeviceByMacAddressRequest(id: Int, macAddress: String) :
    BaseSessionRequest<GetDeviceByMacAddressResponse>(id) {

    init {
        // The address is uppercased with the device's default locale, so "aa:bb:cc:dd:ee:ff" is
        // sent as "AA:BB:CC:DD:EE:FF".
        addParameter("MacAddress", macAddress.uppercase(Locale.getDefault()))
    }

    override fun getActionName() = "GetDevicesByMacAddress"

    override fun isJsonRequest() = true

    override fun parseResponse(response: Response): GetDeviceByMacAddressResponse? {
        // A response without a body makes the !! below throw NullPointerException.
        val `is`: InputStream? = response.body?.byteStream()
        val debug = getBuildConfigHelper().isDebug()
        val reader = InputStreamReader(`is`!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        var line = bufferedReader.readLine()
        while (!line.isNullOrEmpty()) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        `is`.close()
        reader.close()
        bufferedReader.close()
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }

        val macAddressResponse =
            JSONParser.moshi.adapter(GetDeviceByMacAddressResponse::class.java).fromJson(json)

        response.close()

        return macAddressResponse
    }
}
