/*
 * Session request asking the server to upload one event, whose id is sent as the single EventId
 * parameter.
 */
package dallelio;

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioUploadResponse;

import java.io.IOException;

import app.dallelio.parser.DalleLioUploadParser;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalleLioUploadRequest extends BaseSessionRequest<DalleLioUploadResponse> {
    public DalleLioUploadRequest(int msgId, long eventId) {
        super(msgId);
        // Long.toString keeps ids beyond the int range, e.g. 5000000000 goes out as "5000000000".
        addParameter("EventId", Long.toString(eventId));
    }

    @Override
    protected String getActionName() {
        return "DalleLioUpload";
    }

    @Override
    protected DalleLioUploadResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new DalleLioUploadParser().parseRoot(parser);
    }

}
