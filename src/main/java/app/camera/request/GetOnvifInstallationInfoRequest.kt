/*
 * Fetches ONVIF installation info for a customer as a session request and decodes the JSON reply
 * with Moshi. The base class supplies the customer id, and the action name below selects the
 * server call. parseResponse reads the body as text, logs it in debug builds, and maps it to the
 * response object.
 */
package app.camera.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetONVIFInstallationInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetOnvifInstallationInfoRequest(
	customerId: Int
) : BaseSessionRequest<GetONVIFInstallationInfoResponse>(customerId) {

	override fun getActionName(): String {
		return "GetONVIFInstallationInfo"
	}

	@Throws(IOException::class)
	override fun parseResponse(response: Response): GetONVIFInstallationInfoResponse? {

		// Parse the response stream.
		val inputStream: InputStream? = response.body?.byteStream()
		val debug: Boolean = WebRequest.buildConfigOf(this).isDebug

		val iReader: InputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
		val bufferedReader: BufferedReader = BufferedReader(iReader)
		val sb = StringBuilder()

		var line: String? = bufferedReader.readLine()
		// Reading stops at the end of the stream or at the first empty line, so any text after a
		// blank line is dropped. Lines are joined with no separator.
		while (line != null && line.isNotEmpty()) {
			sb.append(line)
			line = bufferedReader.readLine()
		}

		inputStream?.close()
		iReader.close()
		bufferedReader.close()

		val responseString: String = sb.toString()

		// The raw body goes to the PII logger only when the build config reports debug.
		if (debug) Logger2.logInfoPii(responseString)
		val obj = JSONParser.moshi.adapter(GetONVIFInstallationInfoResponse::class.java).fromJson(responseString)

		response.close()
		return obj
	}

	override fun isJsonRequest(): Boolean {
		return true
	}
}
