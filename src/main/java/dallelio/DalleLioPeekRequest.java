/*
 * Session request for a peek at one device, sending device id and peek type as parameters and
 * parsing the reply with DalleLioPeekParser.
 */
package dallelio;

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioPeekResponse;

import java.io.IOException;

import app.dallelio.parser.DalleLioPeekParser;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalleLioPeekRequest extends BaseSessionRequest<DalleLioPeekResponse> {

    /**
     * Both ids go out as decimal strings under "DeviceId" and "DalleLioPeekType". For example,
     * deviceId 7 and peek type 1 become "7" and "1".
     */
    public DalleLioPeekRequest(int msgId, int deviceId, int dalleLioPeekType) {
        // The parent is set up with the message id before either parameter is added.
        super(msgId);
        addParameter("DeviceId", Integer.toString(deviceId));
        addParameter("DalleLioPeekType", Integer.toString(dalleLioPeekType));
    }

    @Override
    protected String getActionName() {
        // This action name selects the server call; the two parameters travel with it.
        return "DalleLioPeek";
    }

    @Override
    protected DalleLioPeekResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new DalleLioPeekParser().parseRoot(parser);
    }
}
