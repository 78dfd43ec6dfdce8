/*
 * Asks a camera to record now with "RecordNow". It adds nothing beyond the MacAddress that
 * CameraRequest sends, and parses the reply with RecordNowResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.RecordNowResponse;

import java.io.IOException;

import app.webservice.parser.RecordNowResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RecordNowRequest extends CameraRequest<RecordNowResponse>
{
    public RecordNowRequest(int requestId, String macAddress) {
        super(requestId, macAddress);
    }

    @Override
    protected String getActionName() {
        return "RecordNow";
    }

    @Override
    protected RecordNowResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new RecordNowResponseParser().parseRoot(parser);
    }
}
