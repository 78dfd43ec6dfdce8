package dallelio;

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;

import java.io.IOException;

import app.webservice.parser.GetDalleLioCameraListParser;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Session request for the "GetDalleLioCameraList" action. It adds no parameters, so the action
 * name alone selects the call.
 */
public class DalleLioCameraListRequest extends BaseSessionRequest<GetDalleLioCameraListResponse> {
    public DalleLioCameraListRequest(int msgId) {
        super(msgId);
    }

    @Override
    protected String getActionName() {
        return "GetDalleLioCameraList";
    }

    @Override
    protected GetDalleLioCameraListResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new GetDalleLioCameraListParser().parseRoot(parser);
    }
}
