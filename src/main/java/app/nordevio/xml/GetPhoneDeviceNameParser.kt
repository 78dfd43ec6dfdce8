/*
 * Parses a "gpdnr" response, adding the "dn" device name and "pdn" custom name attributes after
 * the inherited common response fields.
 */
package app.nordevio.xml

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetPhoneDeviceNameResponse
import org.xmlpull.v1.XmlPullParser

class GetPhoneDeviceNameParser : ResponseParser<GetPhoneDeviceNameResponse>() {
  override fun parseElement(parser: XmlPullParser): GetPhoneDeviceNameResponse =
    GetPhoneDeviceNameResponse().also { parseResponse("gpdnr", it, parser) }

  override fun parseCommonResponseFields(elem: GetPhoneDeviceNameResponse?, parser: XmlPullParser) {
    super.parseCommonResponseFields(elem, parser)

    // An absent attribute gives null from getAttributeValue; a null elem skips both reads.
    elem?.deviceName = parser.getAttributeValue(null, "dn")
    elem?.customName = parser.getAttributeValue(null, "pdn")
  }
}
