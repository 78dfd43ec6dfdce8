/*
 * Reads the two attributes of a toggles element into SystemGroupBooleanToggles. "cvdns" sets
 * canViewDeviceNotificationSettings and "cedns" sets canEditDeviceNotificationSettings. Each
 * defaults to false when absent, so a bare element yields both permissions off. EnterpriseParser
 * uses this for the "sgbt" element.
 */
package app.enterprise.parser2

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupBooleanToggles
import org.xmlpull.v1.XmlPullParser

class SystemGroupBooleanTogglesParser : AttributeParser<SystemGroupBooleanToggles>() {
    override fun parseElement(parser: XmlPullParser): SystemGroupBooleanToggles {
        val response = SystemGroupBooleanToggles()
        readToggles(response, parser)

        return response
    }

    protected fun readToggles(response: SystemGroupBooleanToggles, parser: XmlPullParser) {
        val customerVideoDownloadNotificationsEnabled = getBoolean(parser, "cvdns", false)
        response.canViewDeviceNotificationSettings = customerVideoDownloadNotificationsEnabled

        val customerEmailNotificationsEnabled = getBoolean(parser, "cedns", false)
        response.canEditDeviceNotificationSettings = customerEmailNotificationsEnabled
    }
}
