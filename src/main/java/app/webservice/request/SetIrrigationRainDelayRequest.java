/*
 * Builds a session request that sets a rain delay in days on one irrigation controller. The reply
 * is read with SetIrrigationRainDelayResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.SetIrrigationRainDelayResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.SetIrrigationRainDelayResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetIrrigationRainDelayRequest extends BaseSessionRequest<SetIrrigationRainDelayResponse> {
    public SetIrrigationRainDelayRequest(int customerId, int controllerId, int daysToDelay) {
        super(customerId);

        addParameter("ControllerId", Integer.toString(controllerId));
        // daysToDelay goes out under the key Duration as a plain integer string, so 3 becomes "3".
        // Zero or negative values are sent as given.
        addParameter("Duration", Integer.toString(daysToDelay));
    }

    @Override
    protected String getActionName() {
        return "SetIrrigationRainDelay";
    }

    @Override
    protected SetIrrigationRainDelayResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new SetIrrigationRainDelayResponseParser().parse(parser);
    }
}
