/*
 * Fills a SystemGroup from one element's attributes. "gid" is read as an integer defaulting to -1.
 * "gd", "sucids" and "pgid" are read as strings defaulting to empty, so the parent group id stays
 * text while the group id is numeric. "ic" sets isCommercial, defaulting to false.
 */
package app.enterprise.parser2

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroup
import org.xmlpull.v1.XmlPullParser

class SystemGroupParser : AttributeParser<SystemGroup>() {
    override fun parseElement(parser: XmlPullParser): SystemGroup {
        val response = SystemGroup.create()
        readSystemGroup(response, parser)

        return response
    }

    protected fun readSystemGroup(response: SystemGroup, parser: XmlPullParser) {
        val groupId = getInteger(parser, "gid", -1)
        response.groupId = groupId

        val groupDescription = getString(parser, "gd", "")
        response.groupDescription = groupDescription

        val unitCustomerIds = getString(parser, "sucids", "")
        response.unitCustomerIds = unitCustomerIds

        val parentId = getString(parser, "pgid", "")
        response.parentGroupId = parentId

        val isCommercial = getBoolean(parser, "ic", false)
        response.isCommercial = isCommercial
    }
}
