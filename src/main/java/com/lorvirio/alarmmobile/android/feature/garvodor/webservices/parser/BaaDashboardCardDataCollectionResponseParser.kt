package com.lorvirio.alarmmobile.android.feature.garvodor.webservices.parser

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaOverlayType
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses the overlay type ("ot") from the response.
 */
class BaaDashboardCardDataCollectionResponseParser : BaseParser<BaaOverlayType?>() {

    override fun doParse(parser: XmlPullParser): BaaOverlayType? {
        // The "ot" value must be present and a whole number: a missing value defaults to "", and
        // toInt throws NumberFormatException for that.
        val overlayTypePresent = getString(parser, "ot", "").toInt()
        return BaaOverlayType.fromInt(overlayTypePresent)
    }
}
