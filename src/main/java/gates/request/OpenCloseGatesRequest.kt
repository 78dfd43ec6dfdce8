/*
 * Builds an OpenCloseGates session request that carries a gate id list, a desired status and a
 * pending-commands flag as parameters, with replies read by OpenCloseGatesResponseParser.
 */
package gates.request

import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.OpenCloseGatesResponse
import app.gates.parser.OpenCloseGatesResponseParser
import com.lorvirio.alarmmobile.core.util.BaseStringUtils as StringUtils
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class OpenCloseGatesRequest(customerId: Int,
                            gateIds: ArrayList<Int>,
                            desiredStatus: Int,
                            addToPendingCommands: Boolean
) : BaseSessionRequest<OpenCloseGatesResponse>(customerId) {

    override fun getActionName(): String = "OpenCloseGates"

    override fun parseXml(parser: XmlPullParser): OpenCloseGatesResponse =
        OpenCloseGatesResponseParser().parse(parser)

    /**
     * Runs after the BaseSessionRequest constructor, so the parameters are added to an already
     * built request; the ids are joined by buildIntegerList and the Int and Boolean are sent as
     * their toString text, such as "true".
     */
    init {
        addParameter("GatesList", StringUtils.buildIntegerList(gateIds))
        addParameter("DesiredStatus", desiredStatus.toString())
        addParameter("AddToPendingCommands", addToPendingCommands.toString())
    }
}
