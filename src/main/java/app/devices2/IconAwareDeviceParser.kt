/*
 * Turns the integer "ci" attribute from the XML parser into a NotificationIcon and hands it to the
 * device through handleEvent. NOT_SET's value is passed as the fallback for getInteger.
 */
package app.devices2

import com.lorvirio.alarmmobile.android.feature.basedevice.BaseDevice
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser
import alarm.icons.NotificationIcon

abstract class IconAwareDeviceParser<T : BaseDevice> : AttributeParser<T>() {

    protected open fun readIcon(response: T, parser: XmlPullParser) {
        val value = getInteger(parser, "ci", NotificationIcon.NOT_SET.value)
        val notification = NotificationIcon.fromValue(value)
        response.handleEvent(notification)
    }

    companion object
}
