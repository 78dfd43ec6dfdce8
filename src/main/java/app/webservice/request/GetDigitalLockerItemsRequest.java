/*
 * Sends "GetDigitalLockerItems" with no parameters of its own. The reply is parsed by
 * GetDigitalLockerParser into a GetDigitalLockerResponse.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetDigitalLockerResponse;

import java.io.IOException;

import app.webservice.parser.GetDigitalLockerParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDigitalLockerItemsRequest extends BaseSessionRequest<GetDigitalLockerResponse>
{
    public GetDigitalLockerItemsRequest(int requestId)
    {
        super(requestId);
    }

    @Override
    protected String getActionName()
    {
        return "GetDigitalLockerItems";
    }

    @Override
    protected GetDigitalLockerResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A fresh parser for each call, so no state is shared.
        return new GetDigitalLockerParser().parseRoot(parser);
    }
}
