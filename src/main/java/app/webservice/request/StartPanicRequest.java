/*
 * Builds a session request that starts a panic from a given device and partition, with class and
 * type ids chosen by the caller. The reply is parsed with StartPanicResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.StartPanicResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.StartPanicResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StartPanicRequest extends BaseSessionRequest<StartPanicResponse> {
    public StartPanicRequest(int customerId, String deviceUuid, int partition, int panicClassId, int panicTypeId) {
        super(customerId);

        // The device UUID string is sent as is. Partition, class and type ids are sent as decimal
        // strings; for example, partition 1 becomes "1".
        addParameter("DeviceUUID", deviceUuid);
        addParameter("Partition", Integer.toString(partition));
        addParameter("PanicClassId", Integer.toString(panicClassId));
        addParameter("PanicTypeId", Integer.toString(panicTypeId));
    }

    @Override
    protected String getActionName() {
        return "StartPanic";
    }

    @Override
    protected StartPanicResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new StartPanicResponseParser().parse(parser);
    }
}
