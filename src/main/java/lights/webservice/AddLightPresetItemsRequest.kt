package lights.webservice

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.AddLightPresetItemsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Request that adds a new item to a lighting preset
 *
 * @param customerId    customer id to send the request to.
 * @param lightPresetItem       lighting preset item.
 */
class AddLightPresetItemsRequest(customerId: Int, lightPresetItem: LightPresetItem) : BaseSessionRequest<AddLightPresetItemsResponse>(customerId) {

  init {
    // Wraps the single item in list tags, e.g. <lpis><lpil><lpi did="5" lv="50"
    // lf="1"/></lpil></lpis>.
    addParameter("LightPresetItems", "<lpis><lpil>${lightPresetItem.itemXml}</lpil></lpis>")
  }

  override fun isJsonRequest(): Boolean = true

  override fun getActionName(): String = "AddLightPresetItems"

  override fun parseResponse(response: Response): AddLightPresetItemsResponse? {
    val inputStream = response.body?.byteStream()
    val isDebug = WebRequest.buildConfigOf(this).isDebug
    val `in` = InputStreamReader(inputStream, Charset.forName("UTF-8"))
    val bin = BufferedReader(`in`)
    val final = StringBuilder()
    // Reads until the end of the stream or the first empty line
    var line = bin.readLine()
    // Lines are joined with no separator, so line breaks in the body are dropped before parsing.
    while (line?.isNotEmpty() == true) {
      final.append(line)
      line = bin.readLine()
    }

    inputStream?.close()
    `in`.close()
    bin.close()
    // The body is logged only in debug builds, through the PII logger.
    if (isDebug) {
      Logger2.logInfoPii(final.toString())
    }
    // Moshi returns null for a JSON null body and throws on malformed JSON.
    val addLightPresetItemsResponse = JSONParser.moshi.adapter(AddLightPresetItemsResponse::class.java).fromJson(final.toString())
    response.close()
    return addLightPresetItemsResponse
  }
}
