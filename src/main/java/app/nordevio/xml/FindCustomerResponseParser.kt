/*
 * Turns an "fcr" element into a new ErrorState filled by the inherited parseElements, and returns
 * that state to the caller.
 */
package app.nordevio.xml

import app.facility.webservice.BaseResponseParser
import app.fence.parse.ErrorState
import org.xmlpull.v1.XmlPullParser

class FindCustomerResponseParser : BaseResponseParser<ErrorState>() {

  override fun parseElement(parser: XmlPullParser): ErrorState {
    val `object` = ErrorState()
    parseElements("fcr", `object`, parser)
    return `object`
  }
}
