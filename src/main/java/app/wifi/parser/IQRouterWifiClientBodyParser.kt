/*
 * Builds one IQRouterWifiClientItem from the attributes of the current element only. It does not
 * walk any child tags.
 */
package app.wifi.parser

import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiClientItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

internal class IQRouterWifiClientBodyParser : AttributeParser<IQRouterWifiClientItem>() {
    /**
     * The parser may be null and is passed through unchanged to readFields.
     */
    override fun parseElement(parser: XmlPullParser?): IQRouterWifiClientItem {
        val response = IQRouterWifiClientItem()
        readFields(response, parser)
        return response
    }

    /**
     * Integer attributes pass -1 as the default, and string attributes pass an empty string.
     */
    protected fun readFields(response: IQRouterWifiClientItem, parser: XmlPullParser?) {
        val id = getString(parser, "id", "")
        response.id = id
        // The device id is kept as a string here, unlike DeviceIdNameParser, which converts its
        // "did" to Int.
        val deviceId = getString(parser, "did", "")
        response.deviceId = deviceId
        val deviceName = getString(parser, "dn", "")
        response.deviceName = deviceName
        val description = getString(parser, "desc", "")
        response.description = description
        // The result of getInteger is stored as returned, with no toInt conversion, unlike the
        // router item parsers.
        val deviceType = getInteger(parser, "dt", -1)
        response.deviceType = deviceType
        val deviceVendor = getString(parser, "dv", "")
        response.deviceVendor = deviceVendor
        val deviceModel = getString(parser, "dm", "")
        response.deviceModel = deviceModel
        val statusDate = getString(parser, "sd", "")
        response.statusDate = statusDate
        val signalStrength = getInteger(parser, "ss", -1)
        response.signalStrength = signalStrength
        val signalStrengthLevel = getInteger(parser, "ssl", -1)
        response.signalStrengthLevel = signalStrengthLevel
        val signalStrengthWord = getString(parser, "ssw", "")
        response.signalStrengthWord = signalStrengthWord
        val macAddress = getString(parser, "mac", "")
        response.macAddress = macAddress
        val ipAddress = getString(parser, "ip", "")
        response.ipAddress = ipAddress
    }
}
