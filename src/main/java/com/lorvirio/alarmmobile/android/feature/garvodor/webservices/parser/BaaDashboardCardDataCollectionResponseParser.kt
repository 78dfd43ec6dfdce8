package com.lorvirio.alarmmobile.android.feature.garvodor.webservices.parser

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaOverlayType
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses the overlay type ("ot") from the response.
 */
class BaaDashboardCardDataCollectionResponseParser : BaseParser<BaaOverlayType?>() {

    override fun doParse(parser: XmlPullParser): BaaOverlayType? {
        // A missing "ot" value defaults to "", and a missing or non-numeric value
        // yields null.
        val overlayTypePresent = getString(parser, "ot", "").toIntOrNull() ?: return null
        return BaaOverlayType.fromInt(overlayTypePresent)
    }
}
