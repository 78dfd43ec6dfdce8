/*
 * Parses one routing item element, reading its numeric identifier, base endpoint, encoded token
 * and token expiry from four named values, each with a default when absent.
 */
package app.teldezo.parsers

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoRoutingItem
import app.util4.DateUtils2
import org.xmlpull.v1.XmlPullParser

class TeldeZoRoutingItemParser() : AttributeParser<TeldeZoRoutingItem?>() {
    override fun parseElement(parser: XmlPullParser?): TeldeZoRoutingItem {
        val teldeZoRoutingItem = TeldeZoRoutingItem()
        this.parseFields(teldeZoRoutingItem, parser)
        return teldeZoRoutingItem
    }

    protected fun parseFields(teldeZoRoutingItem: TeldeZoRoutingItem, parser: XmlPullParser?) {
        // Defaults when missing: -1 for mae and empty strings for bae and ejwt.
        teldeZoRoutingItem.teldeZoEnum =
            getInteger(parser, MAE, -1)
        teldeZoRoutingItem.baseApiEndpoint =
            getString(parser, BAE, "")
        teldeZoRoutingItem.encodedJwtToken =
            getString(parser, EJWT_TOKEN, "")
        // The expiry string is handed to DateUtils2.parseGmtXmlDate even when absent, so the empty
        // default reaches the date parser.
        teldeZoRoutingItem.jwtExpirationTimeUtc = DateUtils2.parseGmtXmlDate(getString(parser, JETU_TOKEN_EXPIRATION_TIME_UTC, ""))
    }

    companion object {
        private const val MAE = "mae"
        private const val BAE = "bae"
        private const val EJWT_TOKEN = "ejwt"
        private const val JETU_TOKEN_EXPIRATION_TIME_UTC = "jetu"
    }
}
