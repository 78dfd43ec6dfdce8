/*
 * Builds a session request that turns on chosen zones of one irrigation controller, each with a
 * duration in seconds. The reply is read with IrrigationZonesParser.
 */
package app.webservice.request;

import app.util4.StringUtils;
import app.webservice.parser.IrrigationZonesParser;
import com.lorvirio.alarmmobile.android.webservice.response.TurnOnIrrigationZonesResponse;
import java.io.IOException;
import java.util.ArrayList;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TurnOnIrrigationZonesRequest extends BaseSessionRequest<TurnOnIrrigationZonesResponse> {
    public TurnOnIrrigationZonesRequest(int sessionId, int controllerId, ArrayList<Integer> stationNumbers, ArrayList<Integer> secondsList) {
        super(sessionId);

        addParameter("ControllerId", Integer.toString(controllerId));
        // Station numbers and durations are each flattened into one string by
        // StringUtils.joinIntegers and sent as the separate parameters DeviceIds and Durations.
        // This class does not compare the two list lengths.
        addParameter("DeviceIds", StringUtils.joinIntegers(stationNumbers));
        addParameter("Durations", StringUtils.joinIntegers(secondsList));
    }

    @Override
    protected String getActionName() {
        return "TurnOnIrrigationZones";
    }

    @Override
    protected TurnOnIrrigationZonesResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new IrrigationZonesParser().parse(parser);
    }
}
