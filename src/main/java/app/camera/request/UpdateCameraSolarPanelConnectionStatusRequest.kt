/*
 * Reports to the server whether a camera's solar panel is connected, then decodes the JSON reply
 * with Moshi. The device id and the flag are added as request parameters at construction.
 * parseResponse reads the body text, logs it in debug builds, and maps it to the response object.
 */
package app.camera.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.UpdateCameraSolarPanelConnectionStatusResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateCameraSolarPanelConnectionStatusRequest(
	customerId: Int,
	deviceId: Int,
	isConnected: Boolean
) :
	BaseSessionRequest<UpdateCameraSolarPanelConnectionStatusResponse>(customerId) {

	/**
	 * Both values are sent as strings: device 42 becomes "42", and the flag becomes "true" or
	 * "false".
	 */
	init {
		addParameter("DeviceId", deviceId.toString())
		addParameter("IsCameraSolarPanelConnected", isConnected.toString())
	}

	override fun getActionName(): String {
		return "UpdateCameraSolarPanelConnectionStatus"
	}

	@Throws(IOException::class)
	override fun parseResponse(response: Response): UpdateCameraSolarPanelConnectionStatusResponse? {

		// Parse the response stream.
		val inputStream: InputStream? = response.body?.byteStream()
		val debug: Boolean = WebRequest.buildConfigOf(this).isDebug

		val iReader: InputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
		val bufferedReader: BufferedReader = BufferedReader(iReader)
		val sb = StringBuilder()

		var line: String? = bufferedReader.readLine()
		// This loop stops at the first empty line as well as at the end of the stream, and it
		// joins lines with no separator.
		while (line != null && line.isNotEmpty()) {
			sb.append(line)
			line = bufferedReader.readLine()
		}

		inputStream?.close()
		iReader.close()
		bufferedReader.close()

		val responseString: String = sb.toString()

		if (debug) Logger2.logInfoPii(responseString)
		val obj =
			JSONParser.moshi.adapter(UpdateCameraSolarPanelConnectionStatusResponse::class.java).fromJson(responseString)

		// This is reached only after decoding, so the response is closed once its body has been
		// read and the readers above are already closed.
		response.close()
		return obj
	}

	override fun isJsonRequest(): Boolean {
		return true
	}
}
