/*
 * Builds an AmbientFeatureItem by mapping the element's integer typ attribute through
 * FeatureType.fromType.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.parser

import app.ambient4.FeatureType
import app.ambient5.AmbientFeatureItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import org.xmlpull.v1.XmlPullParser

class AmbientFeatureItemParser : BaseParser<AmbientFeatureItem>() {
    override fun doParse(parser: XmlPullParser?): AmbientFeatureItem {
        val response = AmbientFeatureItem()
        parseAttributes(response, parser)
        return response
    }

    protected fun parseAttributes(response: AmbientFeatureItem?, parser: XmlPullParser?) {
        if (response != null) {
            // A missing typ is read as -1 before mapping. The !! throws NullPointerException if
            // getInteger returns null.
            val typeValue: Int = getInteger(parser, "typ", -1)!!.toInt()
            response.featureType = FeatureType.fromType(typeValue)
        }
    }

    companion object
}
