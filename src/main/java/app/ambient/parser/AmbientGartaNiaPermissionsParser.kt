/*
 * Fills an AmbientGartaNiaPermissions object from the attributes of the current XML element only.
 * parseElement creates the object, and readAttributes copies each attribute into its matching
 * field.
 */
package app.ambient.parser

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientGartaNiaPermissionsParser : AttributeParser<AmbientGartaNiaPermissions>() {
    override fun parseElement(xmlPullParser: XmlPullParser): AmbientGartaNiaPermissions {
        val permissions = AmbientGartaNiaPermissions()
        readAttributes(permissions, xmlPullParser)
        return permissions
    }

    /**
     * Every attribute is optional, so an element with no attributes yields empty key and
     * description, every flag false and an offset of 0.0.
     */
    protected fun readAttributes(response: AmbientGartaNiaPermissions, xmlPullParser: XmlPullParser) {
        val ambientPrimaryDeviceKey =
            getString(xmlPullParser, "apd", "")
        response.ambientPrimaryDeviceKey = ambientPrimaryDeviceKey
        val ambientPrimaryDeviceDescription =
            getString(xmlPullParser, "add", "")
        response.ambientPrimaryDeviceDescription = ambientPrimaryDeviceDescription
        val dataShareAccept =
            getBoolean(xmlPullParser, "dsa", false)
        response.dataShareAccept = dataShareAccept
        val gpsAccept = getBoolean(xmlPullParser, "ga", false)
        response.gpsAccept = gpsAccept
        val stepsAccept =
            getBoolean(xmlPullParser, "sa", false)
        response.stepsAccept = stepsAccept
        val gpsPermission =
            getBoolean(xmlPullParser, "gp", false)
        response.gpsPermission = gpsPermission
        val stepsPermission =
            getBoolean(xmlPullParser, "sp", false)
        response.stepsPermission = stepsPermission
        // The time zone text and the numeric offset come from separate attributes and are stored
        // independently, so nothing here checks that they agree.
        val timeZoneString =
            getString(xmlPullParser, "zitz", "")
        response.timeZoneString = timeZoneString
        val currentOffSet =
            getDouble(xmlPullParser, "off", 0.0)
        response.currentOffSet = currentOffSet
    }
}
