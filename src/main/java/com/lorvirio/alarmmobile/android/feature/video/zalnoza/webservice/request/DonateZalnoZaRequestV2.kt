/*
 * Builds the JSON session request with the action "DonateSavedClipsV2": the clip event ids, a
 * numeric quality rating and free-text comments are added as parameters when the object is
 * created. parseResponse reads the body as UTF-8 text, logs it in debug builds and decodes it with
 * the shared Moshi instance into DonateZalnoZaResponseV2.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.businessobject.ClipQualityFeedbackEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.toInt
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.DonateZalnoZaResponseV2
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Request for donating saved clips along with clip quality feedback.
 */
class DonateZalnoZaRequestV2 constructor(
    customerId: Int,
    eventIds: Iterable<Long>,
    clipQualityFeedback: ClipQualityFeedbackEnum,
    clipQualityComments: String
) : BaseSessionRequest<DonateZalnoZaResponseV2>(customerId) {

    override fun getActionName(): String {
        return "DonateSavedClipsV2"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    init {
        // toList lets any Iterable be passed, including a one-shot one; buildLongList turns the
        // ids into a single parameter value.
        val joinedIds = BaseStringUtils.buildLongList(eventIds.toList())
        addParameter("EventIds", joinedIds)
        // The enum is sent as its integer form, written in decimal.
        addParameter("ClipQuality", clipQualityFeedback.toInt().toString())
        addParameter("ClipComments", clipQualityComments)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): DonateZalnoZaResponseV2? {
        val `in` = response.body?.byteStream()
        val parser = JSONParser
        val buildConfigHelper = getBuildConfigHelper()
        val isDebug = getBuildConfigHelper().isDebug

        // Lines are joined with no separator; this keeps JSON valid, because JSON strings cannot
        // hold raw line breaks.
        val reader = InputStreamReader(`in`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)

        val sb = StringBuilder()
        var line: String? = bufferedReader.readLine()

        // Reading stops at the end of the body or at the first empty line
        while (line?.isNotEmpty() == true) {
            sb.append(line)
            line = bufferedReader.readLine()
        }

        `in`?.close()
        reader.close()
        bufferedReader.close()

        val jsonString = sb.toString()

        if (isDebug) {
            BaseLogger.i(jsonString)
        }

        // fromJson can yield null, which is returned as is through the nullable result type.
        val result = parser
            .moshi
            .adapter(DonateZalnoZaResponseV2::class.java)
            .fromJson(jsonString)

        // The response is closed only after parsing, once the body has been fully read.
        response.close()
        return result
    }
}
