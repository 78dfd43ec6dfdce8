/*
 * Builds a session request that dismisses one upsell offer and can ask that offers of the same
 * type not come back. The reply is parsed with DismissUpsellOfferResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.DismissUpsellOfferResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.DismissUpsellOfferResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DismissUpsellOfferRequest extends BaseSessionRequest<DismissUpsellOfferResponse> {
    public DismissUpsellOfferRequest(int sessionId, int upsellOfferId, boolean preventSameOffer) {
        super(sessionId);

        addParameter("UpsellOfferId", Integer.toString(upsellOfferId));
        // Boolean.toString sends the flag as the literal text "true" or "false", under the key
        // PreventOfferTypeInFuture rather than the argument's name.
        addParameter("PreventOfferTypeInFuture", Boolean.toString(preventSameOffer));
    }

    @Override
    protected String getActionName() {
        return "DismissUpsellOffer";
    }

    @Override
    protected DismissUpsellOfferResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new DismissUpsellOfferResponseParser().parse(parser);
    }
}
