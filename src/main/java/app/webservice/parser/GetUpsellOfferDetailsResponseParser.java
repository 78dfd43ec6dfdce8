/*
 * Parses the "guodr" response into a GetUpsellOfferDetailsResponse through the inherited
 * parseResponse and adds handling for one child element. A "uoi" child is parsed by a new
 * UpsellOfferParser and stored as the offer details, and any other child name falls back to
 * ResponseParser's parseChild.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetUpsellOfferDetailsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetUpsellOfferDetailsResponseParser extends ResponseParser<GetUpsellOfferDetailsResponse> {
    @Override
    protected GetUpsellOfferDetailsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetUpsellOfferDetailsResponse getUpsellOfferDetailsResponse = new GetUpsellOfferDetailsResponse();
        parseResponse("guodr", getUpsellOfferDetailsResponse, parser);
        return getUpsellOfferDetailsResponse;
    }

    @Override
    protected void parseChild(
        final String name,
        final GetUpsellOfferDetailsResponse sc,
        final XmlPullParser parser
    ) throws IOException, XmlPullParserException {
        switch (name) {
            case "uoi":
                sc.setOfferDetails((new UpsellOfferParser()).parseRoot(parser));
                break;
            // Delegating keeps the base class's handling of every child this switch does not name.
            default:
                super.parseChild(name, sc, parser);
                break;
        }
    }

}
