/*
 * Fetches details for one upsell offer through CompressedRequest; the header is parsed by a new
 * GetUpsellOfferDetailsResponseParser, and the binary payload that CompressedRequest.parseResponse
 * stored beforehand is set onto the offer details through setRespFieldName.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetUpsellOfferDetailsResponse;

import java.io.IOException;

import app.webservice.parser.GetUpsellOfferDetailsResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetUpsellOfferDetailsRequest extends CompressedRequest<GetUpsellOfferDetailsResponse> {
    public GetUpsellOfferDetailsRequest(int inclusionGroup, int requestId) {
        super(inclusionGroup);
        // The argument is named requestId here but is sent under the UpsellOfferId key.
        addParameter("UpsellOfferId", Integer.toString(requestId));
    }

    @Override
    protected String getActionName() {
        return "GetUpsellOfferDetails";
    }

    @Override
    protected void handlePayload(byte[] rawResponse) {
        // do nothing
    }

    @Override
    protected GetUpsellOfferDetailsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetUpsellOfferDetailsResponseParser parserResp = new GetUpsellOfferDetailsResponseParser();
        GetUpsellOfferDetailsResponse response = parserResp.parseRoot(parser);
        response.getOfferDetails().setRespFieldName(getPayload());
        return response;
    }
}
