/*
 * Reads one feature element into an AmbientFeatureItem whose featureType comes from the numeric
 * "typ" attribute.
 */
package ambient.response.parsers

import app.ambient4.FeatureType
import app.ambient5.AmbientFeatureItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientDeviceTypeParser : AttributeParser<AmbientFeatureItem>() {
    override fun parseElement(parser: XmlPullParser?): AmbientFeatureItem {
        val dti = AmbientFeatureItem()

        readFields(dti, parser)

        return dti
    }

    protected fun readFields(response: AmbientFeatureItem?, parser: XmlPullParser?) {
        // When "typ" is absent, FeatureType.fromType receives -1.
        response?.featureType = FeatureType.fromType(
                getBoxedInteger(parser, "typ", -1)
        )
    }

    companion object
}
