/*
 * Builds one TeldeZoRoutingItem from the attributes of the current XML element. The int "mae"
 * selects the TeldeZoEnum, "bae" supplies the base API endpoint and "ejwt" the encoded JWT. "jetu"
 * holds a UTC time string that is parsed into the JWT expiry date.
 */
package com.lorvirio.alarmmobile.android.webservice.parser

import com.lorvirio.alarmmobile.android.feature.thermostat.businessobject.TeldeZoEnum
import com.lorvirio.alarmmobile.android.webservice.response.TeldeZoRoutingItem
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class TeldeZoRoutingItemParser : BaseParser<TeldeZoRoutingItem>() {

    override fun doParse(parser: XmlPullParser?): TeldeZoRoutingItem {
        val routingItem = TeldeZoRoutingItem()

        parseAttributes(routingItem, parser)

        return routingItem
    }

    protected fun parseAttributes(teldeZoRoutingItem: TeldeZoRoutingItem, parser: XmlPullParser?) {
        // When mae is absent, -1 is passed to TeldeZoEnum.fromInt.
        val mae = getInteger(parser, "mae", -1)
        teldeZoRoutingItem.teldeZoEnum = TeldeZoEnum.fromInt(mae)

        // A missing string attribute falls back to an empty string instead of null.
        val bae = getString(parser, "bae", "")
        teldeZoRoutingItem.baseApiEndpoint = bae

        val encodedJwtToken = getString(parser, "ejwt", "")
        teldeZoRoutingItem.encodedJwtToken = encodedJwtToken

        val encodedTimeUtc = getString(parser, "jetu", "")
        // The expiry text is parsed as a GMT XML date by BaseStringUtils, which decides what an
        // absent "jetu" turns into.
        val expirationDate = BaseStringUtils.parseGmtXmlDate(encodedTimeUtc)
        teldeZoRoutingItem.jwtExpirationTimeUtc = expirationDate
    }

}
