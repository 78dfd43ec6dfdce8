/*
 * Event history request for the gallery, built from a filter's dates and event types and parsed by
 * the gallery parser.
 */
package dallelio;

import com.lorvirio.alarmmobile.android.webservice.response.DalleLioGalleryResponse;

import java.io.IOException;

import app.webservice.parser.DalleLioGalleryParser;

import app.webservice.request.EventHistoryRequest;

import eventfilter.EventHistoryFilter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalleLioGalleryRequest extends EventHistoryRequest {

    /**
     * Row count handed to the parent as its second argument; the upload event history request
     * passes 10.
     */
    private static final int TOTAL_ROWS = 12;

    public DalleLioGalleryRequest(int messageID, EventHistoryFilter filter) {
        super(messageID, TOTAL_ROWS, filter.getStartDate(), filter.getEndDate(), filter.getEventTypes(), false);
    }

    @Override
    protected DalleLioGalleryResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The parser's result is cast, so a parser returning any other response type fails with
        // ClassCastException.
        return (DalleLioGalleryResponse) new DalleLioGalleryParser().parseRoot(parser);
    }
}
