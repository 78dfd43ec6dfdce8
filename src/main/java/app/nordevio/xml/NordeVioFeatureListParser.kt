package app.nordevio.xml

import app.geo.NordeVioFeature
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class NordeVioFeatureListParser : XmlListParser<NordeVioFeature>() {
    override fun getTagName(): String = "gsf"

    /**
     * Each "gsf" element becomes one feature through a fresh NordeVioFeatureParser.
     */
    override fun parseItem(parser: XmlPullParser): NordeVioFeature = NordeVioFeatureParser().parseRoot(parser)
}
