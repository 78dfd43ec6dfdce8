/*
 * Defines the GetNextQuestion session request for a customer. At construction it turns whichever
 * fields of a NewQuestionRequestParams are set into named request parameters. The response body is
 * read as UTF-8 text up to its end or its first empty line, logged when the build is a debug
 * build, and decoded into a GetNextQuestionResponse through JSONParser's Moshi instance.
 */
package app.dalreno

import app.security.WebRequest
import app.survey.NewQuestionRequestParams
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response.GetNextQuestionResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

internal class GetNextQuestionRequest(
    customerId: Int,
    nextQuestionParams: NewQuestionRequestParams
) : BaseSessionRequest<GetNextQuestionResponse>(
    customerId = customerId
) {

    init {
        // Each field adds a parameter only when it is non-null, so any unset field is left out of
        // the request entirely.
        with(nextQuestionParams) {
            // Numeric ids pass through toInt() before becoming text, so the parameter is sent as a
            // whole number such as "42".
            questionId?.let { addParameter("QuestionId", it.toInt().toString()) }
            answerId?.let { addParameter("AnswerId", it.toInt().toString()) }
            // The free-text answer and the alarm timestamp are passed through unchanged, without
            // the toInt() step.
            userResponse?.let { addParameter("UserResponse", it) }
            surveyId?.let { addParameter("SurveyId", it.toInt().toString()) }
            alarmId?.let { addParameter("AlarmId", it.toInt().toString()) }
            alarmTimeStamp?.let { addParameter("AlarmTimeStamp", it) }
        }
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "GetNextQuestion"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetNextQuestionResponse {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the body or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        // Line breaks are dropped here, so a body split over several lines reaches Moshi as one
        // line.
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // Decoding the JSON literal null gives a null result, which makes the cast below throw.
        // Decoding empty text throws inside Moshi.
        val result = parser.moshi.adapter(GetNextQuestionResponse::class.java).fromJson(json)
        response.close()
        return result as GetNextQuestionResponse
    }

}
