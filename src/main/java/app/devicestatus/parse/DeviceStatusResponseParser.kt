/*
 * Builds a GetLatestDeviceStatusResponse from XML by letting the base parser read the "glds"
 * element, then extending the common-field step to also read the refreshing device ids.
 */
package app.devicestatus.parse

import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusResponse
import parsers.ResponseParser
import org.xmlpull.v1.XmlPullParser

class DeviceStatusResponseParser : ResponseParser<GetLatestDeviceStatusResponse>() {

  companion object {}

  override fun parseElement(parser: XmlPullParser): GetLatestDeviceStatusResponse {
    return GetLatestDeviceStatusResponse().also {
      parseResponse("glds", it, parser)
    }
  }

  override fun parseCommonResponseFields(
    response: GetLatestDeviceStatusResponse,
    parser: XmlPullParser
  ) {
    // The base common fields are read first, so the device list is added afterwards.
    super.parseCommonResponseFields(response, parser)
    // "rdil" holds a ';'-separated list of device ids
    parser.getAttributeValue(null, "rdil")?.takeIf(String::isNotEmpty)?.let {
      // "4;17" becomes [4, 17]; a missing or empty attribute leaves the list unset, and a
      // non-numeric or empty segment throws NumberFormatException.
      it.split(";")
        .map(String::toInt)
        .also { response.refreshingDeviceIdList = it }
    }
  }
}
