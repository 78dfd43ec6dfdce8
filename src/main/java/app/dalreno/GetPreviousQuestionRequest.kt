/*
 * Defines the GetPreviousQuestion session request for a customer. At construction it sends only
 * the survey id and question id taken from a NewQuestionRequestParams. The response body is
 * collected as UTF-8 lines, logged in debug builds, and decoded into a GetPreviousQuestionResponse
 * through JSONParser's Moshi instance.
 */
package app.dalreno

import app.security.WebRequest
import app.survey.NewQuestionRequestParams
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response.GetPreviousQuestionResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

internal class GetPreviousQuestionRequest(
    customerId: Int,
    previousQuestionParams: NewQuestionRequestParams
) : BaseSessionRequest<GetPreviousQuestionResponse>(
    customerId = customerId
) {

    init {
        // Both parameters are always added. Each value goes through string templating, which uses
        // the value's own text form with no toInt() step, and a null field is sent as the text
        // "null". All other fields of the params object are ignored here.
        with (previousQuestionParams) {
            addParameter("SurveyId",
                "$surveyId"
            )
            addParameter("QuestionId",
                "$questionId"
            )
        }
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "GetPreviousQuestion"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetPreviousQuestionResponse {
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
        // The collected lines are joined without separators, so "{\"id\":" and "3}" become
        // "{\"id\":3}".
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // A body holding just the JSON literal null makes this result null, and the cast below
        // then throws. Moshi throws when given empty text.
        val result = parser.moshi.adapter(GetPreviousQuestionResponse::class.java).fromJson(json)
        response.close()
        return result as GetPreviousQuestionResponse
    }

}
