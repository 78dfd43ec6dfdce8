/*
 * Returns a new EmptyState filled only by the inherited parseResultStatus; this class walks no
 * child elements itself.
 */
package app.nordevio.xml

import app.facility.webservice.BaseResponseParser
import app.fence.parse.EmptyState
import org.xmlpull.v1.XmlPullParser

class PhoneDeviceNameParser : BaseResponseParser<EmptyState>() {
  override fun parseElement(parser: XmlPullParser): EmptyState =
    EmptyState().also { parseResultStatus(it, parser) }
}
