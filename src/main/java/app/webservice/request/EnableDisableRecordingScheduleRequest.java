/*
 * Builds a session request that turns one recording schedule on or off for a channel, naming the
 * target device by MAC address. All numbers are sent as decimal strings, and the reply is read by
 * EnableDisableRecordingScheduleResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.EnableDisableRecordingScheduleResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.EnableDisableRecordingScheduleResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EnableDisableRecordingScheduleRequest extends BaseSessionRequest<EnableDisableRecordingScheduleResponse> {
    public EnableDisableRecordingScheduleRequest(int sessionId, int scheduleId, int channelId, int scheduleType,
                                                 boolean turnOn, String macAddress) {
        super(sessionId);
        // Each parameter is added independently. channelId goes out under the key Channel and
        // scheduleType under Type, so the keys differ from the argument names.
        addParameter("ScheduleId", Integer.toString(scheduleId));
        addParameter("Channel", Integer.toString(channelId));
        addParameter("Type", Integer.toString(scheduleType));
        // turnOn becomes "true" or "false", so one action name serves both enabling and disabling.
        addParameter("Enable", Boolean.toString(turnOn));
        addParameter("MacAddress", macAddress);
    }

    @Override
    protected String getActionName() {
        return "EnableDisableRecordingSchedule";
    }

    @Override
    protected EnableDisableRecordingScheduleResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new EnableDisableRecordingScheduleResponseParser().parse(parser);
    }

}
