/*
 * Sends a POST to the AmbientVoice service's ConnectConferenceParticipant path, carrying the call
 * sid and the target identity as request parameters, and reads the JSON reply into an
 * UpdatedParticipantResult.
 */
package voice

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welvalor.TeldeZo
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.UpdatedParticipantResult
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import network.request.HttpMethod
import okhttp3.Response
import teldezo.request.TeldeZoRequest
import java.io.IOException

/**
 * Rings a conference participant again over its call ([callSid]), beside the add and remove
 * participant requests; the answer is the updated participant, as the add request's.
 */
class ConnectConferenceParticipantRequest(
    callSid: String,
    toIdentity: String,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<UpdatedParticipantResult?>(msaManager) {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.AmbientVoice

    override val requestMethod: HttpMethod
        get() = HttpMethod.POST

    override val requestPath: String
        get() = "api/v1/ConnectConferenceParticipant"

    override val requestParams: HashMap<String, String> =
        hashMapOf("callSid" to callSid, "toIdentity" to toIdentity)

    @Throws(IOException::class)
    override fun parseResponse(response: Response): UpdatedParticipantResult? {
        // use closes the response once its body is read; a missing body is read as an empty
        // string.
        val json = response.use { it.body?.string().orEmpty() }
        // Parsing goes through JSONParser's shared Moshi instance; fromJson may give null, which
        // the nullable result type passes on to the caller.
        return JSONParser.moshi.adapter(UpdatedParticipantResult::class.java).fromJson(json)
    }
}
