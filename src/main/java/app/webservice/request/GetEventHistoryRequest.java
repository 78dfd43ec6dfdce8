/*
 * Specializes EventHistoryRequest only in how the reply is read. The constructor forwards its
 * arguments, and parseXml returns a GetEventHistoryResponse from GetEventHistoryResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.GetEventHistoryResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.GetEventHistoryResponse;
import java.io.IOException;
import java.util.Date;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetEventHistoryRequest extends EventHistoryRequest {
    public GetEventHistoryRequest(int sessionId, int maxItemsReturned, Date beginDate, Date endDate, int deviceId) {
        // The trailing true is fixed for this request type, so callers cannot choose it.
        super(sessionId, maxItemsReturned, beginDate, endDate, deviceId, true);
    }

    @Override
    protected GetEventHistoryResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new GetEventHistoryResponseParser().parse(parser);
    }

}
