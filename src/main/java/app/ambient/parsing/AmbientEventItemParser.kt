/*
 * Builds an AmbientEventItem from the attributes of the current XML element. parseElement creates
 * an empty item and passes it to populate, which reads each attribute and stores the time of each
 * parsed date. Each read has its own default, so a missing attribute never stops parsing.
 */
package app.ambient.parsing

import garrero.AmbientEventItem
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientEventItemParser : AttributeParser<AmbientEventItem>() {
  override fun parseElement(eventHandler: XmlPullParser?): AmbientEventItem {
    val response = AmbientEventItem()
    populate(response, eventHandler)
    return response
  }

  protected fun populate(response: AmbientEventItem?, eventHandler: XmlPullParser?) {
    // Missing steps and battery values become -1, feeling and coordinates become 0, and accuracy
    // becomes 2.5.
    response?.steps = getInteger(eventHandler, "sp", -1).toInt()
    response?.stepsTs = DateUtils2.parseGmtXmlDate(getStringAttributeDefault(eventHandler, "sdt", "")).time
    response?.batteryLevel = getInteger(eventHandler, "lvl", -1).toInt()
    response?.batteryLevelTs = DateUtils2.parseGmtXmlDate(getStringAttributeDefault(eventHandler, "bdt", "")).time
    response?.batteryState = getInteger(eventHandler, "bst", -1).toInt()
    response?.feelingValue = getInteger(eventHandler, "fvl", 0).toInt()
    // The feeling time goes through the offset-aware parser, while the steps, battery and location
    // times use the GMT XML parser.
    response?.feelingTs = DateTimeUtils.parseOffsetDateTime(getStringAttributeDefault(eventHandler, "fdt", "")).time
    response?.lat = getDouble(eventHandler, "lat", 0.0).toDouble()
    response?.lng = getDouble(eventHandler, "lon", 0.0).toDouble()
    response?.locationsTs = DateUtils2.parseGmtXmlDate(getStringAttributeDefault(eventHandler, "ldt", "")).time
    response?.locationAccuracy = getDouble(eventHandler, "la", 2.5).toDouble()
  }

  companion object
}
