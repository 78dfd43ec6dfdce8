/*
 * Asks the session web service which Wi-Fi network information applies to one device model and
 * decodes the JSON reply into a GetSelectWifiNetworkInfoV2Response. The init block supplies the
 * model name and type as parameters next to the customer id that the base request holds.
 * parseResponse reads the body as UTF-8 text, optionally logs it and parses it with Moshi.
 */
package elvorix

import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetSelectWifiNetworkInfoV2Response
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import util.Logger
import okhttp3.Response

public class SelectWifiNetworkInfoRequest(
        customerId: Int,
        modelName: String,
        installableModelType: Int,
    ) : BaseSessionRequest<GetSelectWifiNetworkInfoV2Response>(customerId) {

    init {
        // set required parameters
        addParameter("ModelName", modelName)
        addParameter("InstallableModelType", installableModelType.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetSelectWifiNetworkInfoV2"
    }

    override fun parseResponse(response: Response): GetSelectWifiNetworkInfoV2Response? {
        val inputStream: InputStream? = response.body?.byteStream()

        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug

        // the body is read line by line up to the first empty line
        val reader: Reader = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // readLine strips the line terminator, so a blank line has length 0 and ends the loop
            // exactly as end of stream (null) does. Anything after that blank line is never read.
            if (line == null || line.length == 0) {
                break
            }
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val text = builder.toString()

        if (debug) {
            Logger.logInfoPii(text)
        }

        val returnValue = parser.moshi.adapter(GetSelectWifiNetworkInfoV2Response::class.java).fromJson(text)

        // The response is closed only after decoding, by which point its stream and the readers
        // are already closed.
        response.close()
        return returnValue
    }
}
