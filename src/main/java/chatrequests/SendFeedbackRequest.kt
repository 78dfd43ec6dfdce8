package chatrequests

import app.welvalor.TeldeZo
import chathelper.FeedbackRequest
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.AiFeedbackResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import network.request.HttpMethod
import org.json.JSONObject
import teldezo.request.TeldeZoRequest
import okhttp3.Response

/**
 * The user's rating of one interaction of the help assistant's answer, sent to the AI coordinator micro-API under the
 * names of its reply: the message's position ("rq") and the rating ("rate": true for a thumbs-up), which the reply
 * echoes, with the negative feedback sheet's answers and text.
 */
class SendFeedbackRequest(val feedback: FeedbackRequest) : TeldeZoRequest<AiFeedbackResponse>() {
    override val teldeZoType = TeldeZo.AiCoordinatorApi
    override val requestMethod = HttpMethod.POST
    override val requestPath = "api/v1/AiCoordinator/Feedback"
    override val requestBody = JSONObject().apply {
        put("rq", feedback.messageId)
        put("interactionId", feedback.interactionId)
        put("rate", feedback.isPositive)
        put("isHelpful", feedback.isHelpful)
        put("isAccurate", feedback.isAccurate)
        put("msg", feedback.message)
    }

    override fun parseResponse(response: Response): AiFeedbackResponse? = response.use {
        JSONParser.moshi.adapter(AiFeedbackResponse::class.java).fromJson(it.body?.string().orEmpty())
    }
}
