/*
 * Requests the manual network setup constraints for one device model from the session web service
 * and decodes the JSON reply into a GetManualNetworkSetupConstraintsV2Response. Construction adds
 * the model name and type to the customer-scoped base request, and getActionName names the action.
 * When the reply arrives, parseResponse joins the body text, logs it if debug is on and hands it
 * to a Moshi adapter.
 */
package elvorix

import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetManualNetworkSetupConstraintsV2Response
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

public class ManualNetworkSetupConstraintsRequest(
        customerId: Int,
        modelName: String,
        installableModelType: Int,
    ) : BaseSessionRequest<GetManualNetworkSetupConstraintsV2Response>(customerId) {

    init {
        // set required parameters
        addParameter("ModelName", modelName)
        addParameter("InstallableModelType", installableModelType.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetManualNetworkSetupConstraintsV2"
    }

    override fun parseResponse(response: Response): GetManualNetworkSetupConstraintsV2Response? {
        val inputStream: InputStream? = response.body?.byteStream()

        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug

        // the body is read line by line up to the first empty line
        val reader: Reader = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.length == 0) {
                break
            }
            // Lines are appended without their line breaks, so a body of "{" and "\"a\":1}"
            // becomes {"a":1}. This leaves the JSON meaning unchanged because line breaks between
            // tokens are only whitespace.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val text = builder.toString()

        // The body text goes to logInfoPii only when the build config for this request reports
        // debug.
        if (debug) {
            Logger.logInfoPii(text)
        }

        val returnValue = parser.moshi.adapter(GetManualNetworkSetupConstraintsV2Response::class.java).fromJson(text)

        response.close()
        return returnValue
    }
}
