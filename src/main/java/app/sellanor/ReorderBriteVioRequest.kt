/*
 * Builds the session request that saves a new order of groups for one customer. The response is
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
class ReorderBriteVioRequest(customerId: Int, ids: Iterable<Long>) :
    BaseSessionRequest<PostBriteVioResponse>(customerId) {
    init {
        // The ids are joined into one "Ids" parameter in the order they are iterated, which sets
        // the saved order.
        addParameter("Ids", StringUtils.joinLongs(ids))
    }

    override fun getActionName() = "ReorderBriteVio"

    override fun parseXml(parser: XmlPullParser): PostBriteVioResponse {
        // The parser's result is cast to the reorder response type and fails if the parser returns
        // another type.
        return BriteVioResponseParser().parse(parser) as PostBriteVioResponse
    }
}
