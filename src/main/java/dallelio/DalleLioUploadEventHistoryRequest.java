/*
 * Event history request for uploads: it takes dates and event types from a filter, asks for 10
 * rows and parses the reply as an upload event history response.
 */
package dallelio;

import com.lorvirio.alarmmobile.android.webservice.response.DalleLioUploadEventHistoryResponse;

import java.io.IOException;

import app.webservice.parser.DalleLioUploadEventHistoryParser;

import app.webservice.request.EventHistoryRequest;

import eventfilter.EventHistoryFilter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalleLioUploadEventHistoryRequest extends EventHistoryRequest {

    private static final int TOTAL_ROWS = 10;

    public DalleLioUploadEventHistoryRequest(int messageID, EventHistoryFilter filter) {
        super(messageID, TOTAL_ROWS, filter.getStartDate(), filter.getEndDate(), filter.getEventTypes(), false);
    }

    @Override
    protected DalleLioUploadEventHistoryResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A parser result of any other type fails this cast with ClassCastException.
        return (DalleLioUploadEventHistoryResponse) new DalleLioUploadEventHistoryParser().parseRoot(parser);
    }
}
