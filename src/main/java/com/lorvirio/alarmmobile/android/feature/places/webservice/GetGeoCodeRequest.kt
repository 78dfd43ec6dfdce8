package com.lorvirio.alarmmobile.android.feature.places.webservice

import app.places.parser.GeoCodeResponseParser
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * Looks up the coordinates of an address typed in the fence screen. The action follows the
 * response's name; the parameter name is not in the tree and is a guess.
 */
class GetGeoCodeRequest(customerId: Int, address: String) : BaseSessionRequest<GetGeoCodeResponse>(customerId) {

    init {
        addParameter("Address", address)
    }

    override fun getActionName(): String = "GetGeoCode"

    override fun parseXml(parser: XmlPullParser): GetGeoCodeResponse = GeoCodeResponseParser().parseRoot(parser)
}
