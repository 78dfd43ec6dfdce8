/*
 * Builds a session request whose action name is fixed. The customer id goes to the base class, and
 * the radius is added as a decimal string parameter. When the XML reply arrives, it is handed to a
 * new data parser, and its root result becomes the typed response.
 */
package galrenex;

import app.galrenex.parse.GalreNexDataParser;
import com.lorvirio.alarmmobile.feature.galrenex.webservice.response.GetGalreNexDataResponse;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Session request for the GetGalreNexData action, scoped to one customer and a radius.
 */
public class GetGalreNexDataRequest extends BaseSessionRequest<GetGalreNexDataResponse> {

    @Override
    protected String getActionName() {
        return "GetGalreNexData";
    }

    public GetGalreNexDataRequest(int customerId, int radius) {
        super(customerId);
        addParameter("Radius", Integer.toString(radius));
    }

    @Override
    protected GetGalreNexDataResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new parser is made for each reply, so no parse state carries over between responses.
        GalreNexDataParser parser1 = new GalreNexDataParser();
        return parser1.parseRoot(parser);
    }
}
