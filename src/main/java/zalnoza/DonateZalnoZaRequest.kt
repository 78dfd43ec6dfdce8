/*
 * Builds a JSON session request that carries event ids, a clip quality rating and comments, and
 * turns the reply into a DonateZalnoZaResponseV2. The init block sets every parameter when the
 * object is built. parseResponse then reads the body line by line, logs it in debug builds, maps
 * it with the shared Moshi instance and closes the response.
 */
package zalnoza

import app.camera.presentation.SignalQuality
import app.camera.presentation.qualityValue
import util.ListUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Builds a DonateZalnoZaV2 JSON request. All three inputs become parameters in init, so they
 * are fixed once the object exists.
 */
class DonateZalnoZaRequest(customerId: Int, eventIds: Iterable<Long>, clipQualityFeedback: SignalQuality, clipQualityComments: String) :
    BaseSessionRequest<com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.DonateZalnoZaResponseV2>(customerId) {
    init {
        val joinedList = ListUtils.buildLongList(eventIds)
        addParameter("EventIds", joinedList)

        // The rating is converted by the qualityValue extension and sent as a decimal string.
        val qualityQshUniformValue: Int = clipQualityFeedback.qualityValue()
        addParameter("ClipQuality", qualityQshUniformValue.toString())

        // Comments are added as given, with no trimming or length check here.
        addParameter("ClipComments", clipQualityComments)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "DonateSavedClipsV2"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.DonateZalnoZaResponseV2? {
        val entity = response.body
        val responseStream = entity?.byteStream()

        val parser = com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
        val shouldLog = WebRequest.buildConfigOf(this).isDebug()
        val resultBuilder = StringBuilder()
        val inputReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputReader)

        var line: String? = null
        val responseString: String?

        // Reads until the end of the stream or the first empty line
        while (true) {
            line = reader.readLine()
            if (line == null) break
            if (line.isEmpty()) break

            // readLine drops line terminators, so a multi-line JSON body is joined into one string
            // with no newlines, which the JSON parser still accepts.
            resultBuilder.append(line)
        }

        responseStream?.close()
        inputReader.close()
        reader.close()
        responseString = resultBuilder.toString()

        // The raw body is logged only when the build config reports a debug build.
        if (shouldLog) {

            Logger2.logInfoPii(responseString)
        }

        // fromJson may return null, and that null goes to the caller unchanged. Malformed JSON
        // syntax surfaces from Moshi as an IOException, which matches the @Throws declaration.
        val tranformedResponse =
            parser.moshi.adapter(com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.DonateZalnoZaResponseV2::class.java)
                .fromJson(responseString)

        // The OkHttp response is closed only after the body has been read and parsed.
        response.close()
        return tranformedResponse
    }
}
