package chatrequests

import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.AiCoordinatorResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import network.request.HttpMethod
import org.json.JSONObject
import teldezo.request.TeldeZoRequest
import okhttp3.Response

/**
 * The user's message to the help assistant (the AI coordinator micro-API): its text ("msg") and the position that the
 * reply takes in the conversation ("rq"), both of which the reply echoes.
 */
class SendMessageRequest(val messageId: Int, val message: String) : TeldeZoRequest<AiCoordinatorResponse>() {
    override val teldeZoType = TeldeZo.AiCoordinatorApi
    override val requestMethod = HttpMethod.POST
    override val requestPath = "api/v1/AiCoordinator/Message"
    override val requestBody = JSONObject().apply {
        put("rq", messageId)
        put("msg", message)
    }

    /** An empty body throws EOFException, which fails the request. */
    override fun parseResponse(response: Response): AiCoordinatorResponse? = response.use {
        JSONParser.moshi.adapter(AiCoordinatorResponse::class.java).fromJson(it.body?.string().orEmpty())
    }
}
