/*
 * Uploads images to an existing document with a POST to api/v1/DocumentFiles against
 * TeldeZo.DocumentStorage, passing documentId as a parameter. The constructor opens each image's
 * content stream and adds it to multipartBody as a part, so construction does I/O and may throw;
 * when it succeeds, those streams are left open. parseResponse turns the UTF-8 reply into a
 * JalreRexFilesUploadResponse through Moshi and logs the reply in debug builds.
 */
package app.documents.api

import android.content.Context
import okhttp3.Response as HttpResponse
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util2.getFileName
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexFilesUploadResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import network.request.MultipartFormData
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class UploadDocumentFilesRequest(private val context: Context, private val documentId: String, private val images: List<DocumentPhotoUriFile>) : TeldeZoRequest<JalreRexFilesUploadResponse>() {
    init {
        val openedStreams = mutableListOf<InputStream>()
        try {
            images.forEach {
                // openInputStream may return null for a Uri; that image is then skipped with no
                // part and no error, so fewer parts than images can be sent.
                context.contentResolver.openInputStream(it.fileUri)?.let { fileStream ->
                    openedStreams.add(fileStream)
                    // The stream was recorded just above, so if getFileName or the part creation
                    // throws, the catch block still closes it; a null name becomes an empty name.
                    val fileName = it.fileUri.getFileName(context) ?: ""
                    // Spaces are stripped, so My Photo 1.jpg is sent as MyPhoto1.jpg under the
                    // field name files.
                    multipartBody.add(MultipartFormData("files", fileName.replace(" ", ""), fileStream))
                }
            }
        } catch (e: Exception) {
            // Close failures are swallowed so that each opened stream gets a close attempt and the
            // original exception, not a close error, is rethrown.
            openedStreams.forEach { stream -> runCatching { stream.close() } }
            throw e
        }
    }

    override val teldeZoType: TeldeZo
        get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod
        get() = HttpMethod.POST

    override val requestPath: String
        get() = "api/v1/DocumentFiles"

    override val requestParams: HashMap<String, String>
        get() = hashMapOf("documentId" to documentId)

    override fun parseResponse(response: HttpResponse): JalreRexFilesUploadResponse? {
        val stream = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at the end of the stream or at the first empty line
            if (line == null || line.length == 0) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        val responseData = JSONParser.moshi.adapter(JalreRexFilesUploadResponse::class.java).fromJson(responseString)
        response.close()
        return responseData
    }
}
