/*
 * Session request for the DeleteGalleryItems action, which deletes clips and snapshots by event
 * ID. Each ID collection is joined by StringUtils.joinLongs into one parameter. The JSON reply
 * body is read as text, logged in debug builds, and converted by a Moshi adapter into
 * DeleteGalleryItemsResponse.
 */
package app.video.request

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DeleteGalleryItemsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class DeleteGalleryItemsRequest : BaseSessionRequest<DeleteGalleryItemsResponse> {
    /**
     * Both constructors add the same two parameters; they differ only in whether the IDs come as a
     * List or a Set.
     */
    constructor(customerId: Int,
                clipEventIds: List<Long>,
                snapshotEventIds: List<Long>) : super(customerId) {
        val clipEventIdsStr = StringUtils.joinLongs(clipEventIds)
        addParameter("ClipEventIds", clipEventIdsStr)
        val snapshotEventIdsStr = StringUtils.joinLongs(snapshotEventIds)
        addParameter("SnapshotEventIds", snapshotEventIdsStr)
    }

    constructor(customerId: Int,
                clipEventIds: Set<Long>,
                snapshotEventIds: Set<Long>) : super(customerId) {
        val clipEventIdsStr = StringUtils.joinLongs(clipEventIds)
        addParameter("ClipEventIds", clipEventIdsStr)
        val snapshotEventIdsStr = StringUtils.joinLongs(snapshotEventIds)
        addParameter("SnapshotEventIds", snapshotEventIdsStr)
    }

    override fun getActionName(): String = "DeleteGalleryItems"

    override fun isJsonRequest(): Boolean = true

    override fun parseResponse(response: Response): DeleteGalleryItemsResponse? {
        // A missing body leaves this null, and the non-null assertion below then throws a
        // NullPointerException.
        val inputStream: InputStream? = response.body?.byteStream()
        val parser: JSONParser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val bis = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val reader = BufferedReader(bis)
        val builder = StringBuilder()
        var nextLine: String? = ""

        // Reading stops at the end of the stream or at the first empty line, whichever comes
        // first. Lines are joined with no separator, so text after a blank line is not parsed.
        while (reader.readLine().also { nextLine = it } != null &&
            nextLine?.isEmpty() == false) {
            builder.append(nextLine)
        }

        inputStream.close()
        bis.close()
        reader.close()
        val resp = builder.toString()

        // The raw body is logged only when the build config reports debug.
        if (debug) {
            Logger2.logInfoPii(resp)
        }

        // fromJson can return null, which is why the method's return type is nullable.
        val result = parser.moshi.adapter<DeleteGalleryItemsResponse>(DeleteGalleryItemsResponse::class.java)
            .fromJson(resp)

        // The response is closed only on this path, so an exception thrown while reading or
        // parsing skips this call.
        response.close()
        return result
    }

    companion object
}
