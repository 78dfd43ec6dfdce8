/*
 * Fills an AmbientLocationTileItem from the attributes of a location tile element: location state,
 * status text, fence name, relative time and its accessibility text, map centre coordinates and
 * accuracy. Each attribute that is absent falls back to its own default.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.parser

import app.ambient4.LocationState
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientLocationTileItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import org.xmlpull.v1.XmlPullParser

class AmbientLocationTileItemParser : BaseParser<AmbientLocationTileItem>() {
    override fun doParse(parser: XmlPullParser): AmbientLocationTileItem {
        val response = AmbientLocationTileItem()
        parseAttributes(response, parser)
        return response
    }

    protected fun parseAttributes(response: AmbientLocationTileItem, parser: XmlPullParser) {
        // A missing ls attribute is read as -1 before it is passed to LocationState.fromState. The
        // !! throws if getInteger returns null.
        response.locationState = LocationState.fromState(getInteger(parser, "ls", -1)!!.toInt())
        response.locationStatus = getString(parser, "lss", "")
        response.fenceName = getString(parser, "lfn", "")
        response.relativeTime = getString(parser, "lrt", "")
        response.relativeTimeAccessibilityText = getString(parser, "lrtat", "")
        // Missing coordinates default to 0.0. If both mcla and mclo are absent, the map centre is
        // latitude 0.0, longitude 0.0.
        response.mapCenterLatitude = getDouble(parser, "mcla", 0.0)
        response.mapCenterLongitude = getDouble(parser, "mclo", 0.0)
        // Unlike the coordinates, an absent la falls back to 2.5, not to 0.0.
        response.locationAccuracy = getDouble(parser, "la", 2.5)
    }

    companion object
}
