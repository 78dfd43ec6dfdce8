/*
 * Builds the session request that deletes the given groups by id for one customer. The response is
 * parsed into a PostBriteVioResponse.
 */
package app.sellanor

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import app.util4.StringUtils
import video.livecameragroups.BriteVioResponseParser

@StabilityInferred(parameters = 0)
class DeleteBriteVioRequest(customerId: Int, ids: Iterable<Long>) :
    BaseSessionRequest<PostBriteVioResponse>(customerId) {
    init {
        // The ids are joined into one "Ids" parameter, so a single request can delete many groups.
        addParameter("Ids", StringUtils.joinLongs(ids))
    }

    override fun getActionName() = "DeleteBriteVio"

    override fun parseXml(parser: XmlPullParser): PostBriteVioResponse {
        // The parser is cast to the delete response type; any other result fails with a
        // ClassCastException.
        return BriteVioResponseParser().parse(parser) as PostBriteVioResponse
    }
}
