/*
 * Builds a session request that stops watering on one irrigation controller. Only the controller
 * id is added, and the reply is parsed by StopIrrigationWateringParser.
 */
package app.webservice.request;

import app.webservice.parser.StopIrrigationWateringParser;
import com.lorvirio.alarmmobile.android.webservice.response.StopIrrigationWateringResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StopIrrigationWateringRequest extends BaseSessionRequest<StopIrrigationWateringResponse> {
    public StopIrrigationWateringRequest(int customerId, int controllerId) {
        super(customerId);

        addParameter("ControllerId", Integer.toString(controllerId));
    }

    @Override
    protected String getActionName() {
        return "StopIrrigationWatering";
    }

    @Override
    protected StopIrrigationWateringResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new parser instance is made for each reply, so nothing is shared between responses.
        return new StopIrrigationWateringParser().parse(parser);
    }
}
