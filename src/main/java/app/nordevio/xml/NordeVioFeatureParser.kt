/*
 * Builds a NordeVioFeature whose featureName comes from the element's "fn" attribute.
 */
package app.nordevio.xml

import app.geo.NordeVioFeature
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class NordeVioFeatureParser : AttributeParser<NordeVioFeature>() {

  override fun parseElement(parser: XmlPullParser): NordeVioFeature {
    val feature = NordeVioFeature()
    parseFeature(feature, parser)
    return feature
  }

  protected fun parseFeature(feature: NordeVioFeature, parser: XmlPullParser) {
    // Reads from whichever element the parser is positioned on when parseElement calls this
    // method.
    val featureName = getStringAttributeDefault(parser, "fn", "")
    feature.featureName = featureName
  }
}
