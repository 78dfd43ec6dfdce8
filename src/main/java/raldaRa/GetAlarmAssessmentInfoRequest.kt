/*
 * Session request for the "GetAlarmAssessmentInfo" action, marked as a JSON request and carrying
 * the alarm time and a flag that asks for activity flags. The reply body is read line by line into
 * one string, logged in debug builds, and mapped to GetAlarmAssessmentInfoResponse with the shared
 * Moshi instance. An XML path also exists and wraps the result of AlarmAssessmentInfoParser.
 */
package raldaRa

import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmAssessmentInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.alarm.state.ActivityHistoryState
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

internal class GetAlarmAssessmentInfoRequest(customerId: Int, alarmTimeUtc: String)
    : BaseSessionRequest<GetAlarmAssessmentInfoResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "GetAlarmAssessmentInfo"

    init {

        addParameter("AlarmDateTimeUtc", alarmTimeUtc)
        // Flags are only requested while none are stored yet
        addParameter("IncludeFlags", (ActivityHistoryState.activityFlags == null).toString())
    }

    override fun parseResponse(response: Response): GetAlarmAssessmentInfoResponse {
        val body = response.body
        val stream: InputStream? = body?.byteStream()
        // The debug setting comes from the build config tied to this request and only decides
        // whether the raw JSON is logged.
        val debug = WebRequest.buildConfigOf(this).isDebug
        // Bytes are decoded as UTF-8 whatever charset the reply declares.
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()

        // Reads the body up to the end or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so a body of "{" and "}" on two lines becomes
            // "{}".
            builder.append(line)
        }

        stream?.close()
        reader.close()
        bufferedReader.close()

        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }

        val result = JSONParser.moshi.adapter(GetAlarmAssessmentInfoResponse::class.java).fromJson(json)
        // The Response is closed only after its stream has been read, closed and parsed.
        response.close()
        return result as GetAlarmAssessmentInfoResponse
    }

    override fun parseXml(parser: XmlPullParser): GetAlarmAssessmentInfoResponse {
        // An XML reply carries one AlarmAssessmentInfo, which is wrapped in the same response type
        // that the JSON path returns.
        return GetAlarmAssessmentInfoResponse(AlarmAssessmentInfoParser().parse(parser))
    }
}
