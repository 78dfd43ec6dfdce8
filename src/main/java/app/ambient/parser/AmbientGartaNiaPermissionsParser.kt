package app.ambient.parser

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientGartaNiaPermissionsParser : AttributeParser<AmbientGartaNiaPermissions>() {
    /**
     * Builds the permissions from the attributes of the current element only.
     */
    override fun parseElement(xmlPullParser: XmlPullParser): AmbientGartaNiaPermissions {
        val permissions = AmbientGartaNiaPermissions()
        readAttributes(permissions, xmlPullParser)
        return permissions
    }

    /**
     * A missing attribute reads as an empty string, false or 0.0. This cannot be told apart from
     * an explicit empty, false or zero value.
     */
    protected fun readAttributes(response: AmbientGartaNiaPermissions, xmlPullParser: XmlPullParser) {
        val ambientPrimaryDeviceKey =
            getString(xmlPullParser, "apd", "")
        response.setAmbientPrimaryDeviceKey(ambientPrimaryDeviceKey)
        val ambientPrimaryDeviceDescription =
            getString(xmlPullParser, "add", "")
        response.setAmbientPrimaryDeviceDescription(ambientPrimaryDeviceDescription)
        val dataShareAccept =
            getBoolean(xmlPullParser, "dsa", false)
        response.setDataShareAccept(dataShareAccept)
        val gpsAccept = getBoolean(xmlPullParser, "ga", false)
        response.setGpsAccept(gpsAccept)
        val stepsAccept =
            getBoolean(xmlPullParser, "sa", false)
        response.setStepsAccept(stepsAccept)
        val gpsPermission =
            getBoolean(xmlPullParser, "gp", false)
        response.setGpsPermission(gpsPermission)
        val stepsPermission =
            getBoolean(xmlPullParser, "sp", false)
        response.setStepsPermission(stepsPermission)
        val timeZoneString =
            getString(xmlPullParser, "zitz", "")
        response.setTimeZoneString(timeZoneString)
        val currentOffSet =
            getDouble(xmlPullParser, "off", 0.0)
        response.setCurrentOffSet(currentOffSet)
    }
}
