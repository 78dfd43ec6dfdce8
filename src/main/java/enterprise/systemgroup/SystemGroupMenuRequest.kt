/*
 * Requests the sublevel menu of a System Group by action name and builds the response from the XML
 * reply.
 */
package enterprise.systemgroup

import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupMenuResponse
import org.xmlpull.v1.XmlPullParser
import app.enterprise.parser.SystemGroupMenuParser

/**
 * Fires a request to get the sublevel of a System Group.
 */
class SystemGroupMenuRequest(systemGroupId: Int) : SystemGroupRequest<GetSystemGroupMenuResponse?>(systemGroupId) {
    protected override fun getActionName(): String = "GetSystemGroupMenu"

    /**
     * A new SystemGroupMenuParser is made for each reply.
     */
    protected override fun parseXml(parser: XmlPullParser): GetSystemGroupMenuResponse {
        return SystemGroupMenuParser().parse(parser)
    }
}
