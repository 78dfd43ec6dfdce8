/*
 * Builds a session request with a fixed action name and only the customer id. The XML reply is
 * parsed by a radii parser, whose root result becomes the typed response.
 */
package galrenex;

import app.galrenex.parse.GalreNexRadiiParser;
import com.lorvirio.alarmmobile.feature.galrenex.webservice.response.GetGalreNexRadiiResponse;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Session request for the GetGalreNexRadii action; it takes no parameters beyond the customer.
 */
public class GetGalreNexRadiiRequest extends BaseSessionRequest<GetGalreNexRadiiResponse> {

    @Override
    protected String getActionName() {
        return "GetGalreNexRadii";
    }

    public GetGalreNexRadiiRequest(int customerId) {
        super(customerId);
    }

    @Override
    protected GetGalreNexRadiiResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new parser is made for each reply, so no state is shared between calls.
        GalreNexRadiiParser parser1 = new GalreNexRadiiParser();
        return parser1.parseRoot(parser);
    }
}
