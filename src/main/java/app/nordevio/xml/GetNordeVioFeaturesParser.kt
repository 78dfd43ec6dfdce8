/*
 * Parses a "ggsfr" response, reading its "ggsf" child into features with NordeVioFeatureListParser
 * and leaving other children to the inherited parseChild.
 */
package app.nordevio.xml

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse
import org.xmlpull.v1.XmlPullParser

class GetNordeVioFeaturesParser : ResponseParser<GetNordeVioFeaturesResponse>() {

  override fun parseElement(parser: XmlPullParser): GetNordeVioFeaturesResponse =
    GetNordeVioFeaturesResponse().also { parseResponse("ggsfr", it, parser) }

  override fun parseChild(name: String, elem: GetNordeVioFeaturesResponse?, parser: XmlPullParser) {
    if (name == "ggsf") {
      // With a null elem the apply block is skipped, so parseList is never called.
      elem?.apply { features = NordeVioFeatureListParser().parseList(parser) }
    } else {
      super.parseChild(name, elem, parser)
    }
  }
}
