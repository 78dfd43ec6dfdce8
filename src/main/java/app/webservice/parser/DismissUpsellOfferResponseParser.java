/*
 * Parses the "duor" response to dismissing an upsell offer into a DismissUpsellOfferResponse.
 * parseResponse reads the element, and parseCommonResponseFields adds the "s" seamless-login flag
 * to the fields the base class reads.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DismissUpsellOfferResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DismissUpsellOfferResponseParser extends ResponseParser<DismissUpsellOfferResponse> {

    @Override
    protected DismissUpsellOfferResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        DismissUpsellOfferResponse response = new DismissUpsellOfferResponse();
        parseResponse("duor", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(DismissUpsellOfferResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // The attribute text goes through Boolean.parseBoolean, so only "true" in any letter case
        // gives true. Any other text, or the false default for a missing "s", gives false.
        response.setDidSeamlesslyLogin(Boolean.parseBoolean(getBooleanAttribute(parser, null, "s", false)));
    }

}
