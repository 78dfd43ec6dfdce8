package garage.request;

import garage.parser.JalnoLioListParser;

import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The <code>GetGarageDoorListRequest</code> class is a concrete class that represents an API request for a garage door list.
 */
public class GetGarageDoorListRequest extends BaseSessionRequest<GetJalnoLioListResponse> {
    // constructors

    /**
     * Constructs a <code>GetGarageDoorListRequest</code>
     *
     * @param requestId The request identifier.
     */
    public GetGarageDoorListRequest(final int requestId) {
        super(requestId);
    }

    /**
     * Sets the caching and secure flags; the one-argument constructor leaves them to
     * BaseSessionRequest.
     */
    public GetGarageDoorListRequest(final int requestId, final boolean shouldCache, final boolean secure) {
        super(requestId, shouldCache, secure);
    }

    @Override
    protected String getActionName() {
        // Returned to BaseSessionRequest as the action name of this request.
        return "GetGarageDoorList";
    }

    @Override
    protected GetJalnoLioListResponse parseXml(final XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // A new parser per call, so no parse state carries over between responses.
        return new JalnoLioListParser().parse(parser);
    }
}
