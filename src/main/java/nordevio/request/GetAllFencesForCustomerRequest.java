/*
 * Session request for the GetAllFencesForCustomer action that adds no parameters of its own;
 * FenceListParser reads the XML reply into a GetAllFencesForCustomerResponse.
 */
package nordevio.request;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse;

import java.io.IOException;

import app.fence.parse.FenceListParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetAllFencesForCustomerRequest extends BaseSessionRequest<GetAllFencesForCustomerResponse> {
    public GetAllFencesForCustomerRequest(int requestId) {
        super(requestId);
    }

    @Override
    protected String getActionName() {
        return "GetAllFencesForCustomer";
    }

    @Override
    protected GetAllFencesForCustomerResponse parseXml(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // A new parser for each reply, so separate responses never share parse state.
        FenceListParser parser = new FenceListParser();

        return parser.parseRoot(pullParser);
    }
}
