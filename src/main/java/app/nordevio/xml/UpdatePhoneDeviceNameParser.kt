/*
 * Builds an UpdatePhoneDeviceNameResponse with parseCommonResponseFields alone; unlike the sibling
 * parsers, it does not call parseResponse and passes no tag name.
 */
package app.nordevio.xml

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.UpdatePhoneDeviceNameResponse
import org.xmlpull.v1.XmlPullParser

class UpdatePhoneDeviceNameParser : ResponseParser<UpdatePhoneDeviceNameResponse>() {
  override fun parseElement(parser: XmlPullParser): UpdatePhoneDeviceNameResponse =
    UpdatePhoneDeviceNameResponse().also { parseCommonResponseFields(it, parser) }
}
