/*
 * Defines a session-bound web-service request named GetShadesList whose XML reply becomes a
 * GetShadesListResponse. The constructor passes the session and both boolean flags unchanged to
 * BaseSessionRequest. The two overrides supply the action name and the reply parsing.
 */
package shades2;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import shadesparser.GetShadesListResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetShadesListRequest extends BaseSessionRequest<GetShadesListResponse>
{
    public GetShadesListRequest(int session, boolean resolveQp, boolean resolveSt)
    {
        super(session, resolveQp, resolveSt);
    }
    
    @Override
    protected GetShadesListResponse parseXml(XmlPullParser parser)
        throws IOException, XmlPullParserException
    {
        // Creates a new parser on each call, so no parser instance is shared between replies.
        return new GetShadesListResponseParser().parse(parser);
    }
    
    @Override
    protected String getActionName()
    {
        return "GetShadesList";
    }
}
