/*
 * Requests refer-a-friend data without extra parameters and builds a GetReferAFriendResponse from
 * the reply with a new ReferAFriendParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetReferAFriendResponse;

import java.io.IOException;

import app.webservice.parser.ReferAFriendParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReferAFriendRequest extends BaseSessionRequest<GetReferAFriendResponse> {
    public ReferAFriendRequest(int inclusionGroup) {
        super(inclusionGroup);
    }

    @Override
    protected String getActionName() {
        // The action name matches the class name, ReferAFriend, while the response type is named
        // GetReferAFriendResponse.
        return "ReferAFriend";
    }

    @Override
    protected GetReferAFriendResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        ReferAFriendParser responseParser = new ReferAFriendParser();
        return responseParser.parseRoot(parser);
    }
}
