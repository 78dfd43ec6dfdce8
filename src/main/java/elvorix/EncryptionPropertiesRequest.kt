/*
 * Fetches the Wi-Fi provisioning encryption properties for one device model through the session
 * web service and decodes the JSON reply. The init block adds the model name and type to the
 * parameters of the customer-scoped base request, which is sent under the action from
 * getActionName. parseResponse then collects the body text, logs it in debug builds and decodes it
 * with Moshi.
 */
package elvorix

import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetWifiProvisioningEncryptionPropertiesV2Response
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

public class EncryptionPropertiesRequest(
        customerId: Int,
        modelName: String,
        installableModelType: Int,
    ) : BaseSessionRequest<GetWifiProvisioningEncryptionPropertiesV2Response>(customerId) {

    init {
        // set required parameters
        addParameter("ModelName", modelName)
        // The type is sent as its decimal string, so 3 becomes "3".
        addParameter("InstallableModelType", installableModelType.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetWifiProvisioningEncryptionPropertiesV2"
    }

    override fun parseResponse(response: Response): GetWifiProvisioningEncryptionPropertiesV2Response? {
        // A response without a body leaves this null, and the !! below then throws
        // NullPointerException before anything is parsed.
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
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val text = builder.toString()

        if (debug) {
            Logger.logInfoPii(text)
        }

        // fromJson may return null, and that null is passed straight through as this method's
        // nullable result.
        val returnValue = parser.moshi.adapter(GetWifiProvisioningEncryptionPropertiesV2Response::class.java).fromJson(text)

        response.close()
        return returnValue
    }
}
