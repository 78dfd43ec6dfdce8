/*
 * Builds the JSON "AccountRecovery" action request from the billing types, the user info and the
 * culture. It turns the server's reply into an AccountRecoveryResponse. The reply body is read as
 * UTF-8 text, logged only in debug builds, and parsed with the shared Moshi instance.
 */
package login.request2

import app.security.ActionRequest
import app.security.WebRequest
import app.util2.AppFlagsProvider
import app.util2.AppInfo
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.login.helper.webservice.response.AccountRecoveryResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response
import okhttp3.ResponseBody

/** Account Recovery request  */
class AccountRecoveryRequest(customerId: String, culture: String) : ActionRequest<AccountRecoveryResponse?>() {
    /**
     * Parameters are fixed at construction, so each instance sends one set of values.
     */
    init {
        val haiku = AppInfo.getBillingTypes()
        addParameter("Haiku", haiku)
        // The customerId argument is sent under the "UserInfo" key.
        addParameter("UserInfo", customerId)
        addParameter("Culture", culture)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "AccountRecovery"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): AccountRecoveryResponse? {
        val responseBody: ResponseBody? = response.body
        val data: InputStream? = responseBody?.byteStream()
        // Looked up before reading; it decides whether the raw reply text is logged.
        val isDebug = WebRequest.buildConfigOf(this).isDebug()

        val streamReader = InputStreamReader(data, Charset.forName("UTF-8"))
        val reader = BufferedReader(streamReader)
        var inputStr: String?
        val responseStrBuilder = StringBuilder()
        // Reading stops at end of stream or at the first empty line, and lines are joined with no
        // separator, so a body "a\nb\n\nc" yields "ab".
        while ((reader.readLine().also { inputStr = it }) != null && inputStr!!.length != 0) {
            responseStrBuilder.append(inputStr)
        }

        if (data != null) {
            data.close()
        }
        streamReader.close()
        reader.close()

        // The joined text is what both the debug log and the JSON adapter receive.
        val responseString = responseStrBuilder.toString()
        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        val adapter = JSONParser.moshi.adapter(AccountRecoveryResponse::class.java)
        // The result is nullable, and it is returned as is.
        val responseObject: AccountRecoveryResponse? = adapter.fromJson(responseString)

        // be sure to close the response
        response.close()

        return responseObject
    }

    override fun isValidResponse(response: AccountRecoveryResponse?): Boolean {
        // Returns false for every response, null or not.
        return false
    }

    override fun getBuildConfigHelper(): AppFlagsProvider {
        return AppFlagsProvider()
    }

    companion object
}
