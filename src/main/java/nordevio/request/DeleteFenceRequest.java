/*
 * Builds a session request for the DeleteFence action that sends only the fence id, and reads the
 * XML reply into a DeleteFenceResponse through DeleteFenceParser.
 */
package nordevio.request;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.DeleteFenceResponse;

import java.io.IOException;

import app.nordevio.xml.DeleteFenceParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteFenceRequest extends BaseSessionRequest<DeleteFenceResponse> {
    public DeleteFenceRequest(int requestId, long fenceId) {
        super(requestId);

        // Long.toString writes plain decimal, e.g. 42 becomes "42", and a negative id keeps its
        // minus sign.
        addParameter("FenceId", Long.toString(fenceId));
    }

    @Override
    protected String getActionName() {
        return "DeleteFence";
    }

    @Override
    protected DeleteFenceResponse parseXml(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        DeleteFenceParser parser = new DeleteFenceParser();

        return parser.parseRoot(pullParser);
    }
}
