/*
 * Reads one device property element into an AmbientDevicePropertyItem, using only its attributes.
 */
package ambient.response.parsers

import ambient.device.AmbientDevicePropertyItem
import app.settings.PermissionSetting
import app.util4.DateUtils2
import org.apache.commons.lang3.EnumUtils
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientDeviceParser : AttributeParser<AmbientDevicePropertyItem>() {

    override fun parseElement(parser: XmlPullParser): AmbientDevicePropertyItem {
        val ambientDeviceItem = AmbientDevicePropertyItem()

        readFields(ambientDeviceItem, parser)

        return ambientDeviceItem
    }

    protected fun readFields(response: AmbientDevicePropertyItem, parser: XmlPullParser) {
        // A missing "prop" becomes "Unknown", which is kept only if PermissionSetting has a
        // constant of exactly that name. isValidEnum is case-sensitive, so a value that differs
        // from a constant name only in letter case is rejected.
        val propertyParse = getStringAttributeDefault(parser, "prop", "Unknown")
        // Properties with an unrecognised name are skipped
        if (EnumUtils.isValidEnum(PermissionSetting::class.java, propertyParse)) {
            response.property = PermissionSetting.valueOf(propertyParse)
            response.value = getStringAttributeDefault(parser, "val", "")
            // The "dat" string is parsed as a GMT XML date, and only its time value is stored. For
            // a rejected property name, none of property, value and timestamp is set, so the item
            // keeps the values it was created with.
            response.timestamp = DateUtils2.parseGmtXmlDate(getStringAttributeDefault(parser, "dat", "")).time
        }
    }

    companion object
}
