/*
 * Builds a session request that starts one schedule on one irrigation controller. The reply is
 * parsed with StartIrrigationScheduleResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.StartIrrigationScheduleResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.StartIrrigationScheduleResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StartIrrigationScheduleRequest extends BaseSessionRequest<StartIrrigationScheduleResponse> {
    public StartIrrigationScheduleRequest(int customerId, int controllerId, String scheduleId) {
        super(customerId);

        addParameter("ControllerId", Integer.toString(controllerId));
        // Unlike the controller id, the schedule id is already a String, so it is passed on
        // unchanged instead of being converted from a number.
        addParameter("ScheduleId", scheduleId);
    }

    @Override
    protected String getActionName() {
        return "StartIrrigationSchedule";
    }

    @Override
    protected StartIrrigationScheduleResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new StartIrrigationScheduleResponseParser().parse(parser);
    }
}
