/*
 * Defines the GetLocksList session request. It names the web-service action and turns the XML
 * reply into a GetLocksListResponse through LocksListParser. No constructor adds parameters, so
 * the request carries only what BaseSessionRequest supplies.
 */
package feature.locks;

import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.locks.parser.LocksListParser;
import teldezo.request.BaseSessionRequest;

public class GetLocksListRequest extends BaseSessionRequest<GetLocksListResponse> {
    public GetLocksListRequest(int requestCode) {
        super(requestCode);
    }

    @Override
    protected String getActionName() {
        return "GetLocksList";
    }

    @Override
    protected GetLocksListResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        // A new parser is built for every reply, so no parser state carries over between calls.
        return new LocksListParser().parseRoot(xpp);
    }

    /**
     * Passes both flags unchanged to BaseSessionRequest; the one-argument constructor leaves them
     * to the base class.
     */
    public GetLocksListRequest(int requestCode, boolean sessionTokenOnly, boolean background) {
        super(requestCode, sessionTokenOnly, background);
    }

}
