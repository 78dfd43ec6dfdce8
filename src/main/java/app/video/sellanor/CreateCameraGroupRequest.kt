/*
 * Builds the CreateCameraGroup call: the whole camera group is serialized to JSON with the shared
 * Gson at construction and added as the CameraGroup parameter, so later edits to the group do not
 * reach a built request. The XML reply is parsed into a PostBriteVioResponse.
 */
package app.video.sellanor

import app.util3.GsonHolder
import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import video.livecameragroups.BriteVioResponseParser

class CreateCameraGroupRequest(
        customerId: Int,
        cameraGroup: CameraGroupItem
) : BaseSessionRequest<PostBriteVioResponse>(customerId) {

    init {
        GsonHolder.gson.toJson(cameraGroup).let { json ->
            addParameter("CameraGroup", json)
        }
    }

    override fun getActionName() = "CreateCameraGroup"

    override fun parseXml(parser: XmlPullParser) =
            BriteVioResponseParser().parse(parser)
}
