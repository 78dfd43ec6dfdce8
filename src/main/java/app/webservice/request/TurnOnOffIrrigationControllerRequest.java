/*
 * Builds a session request that sets one irrigation controller to a desired status. The reply is
 * parsed with TurnOnOffIrrigationControllerResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.TurnOnOffIrrigationControllerResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.TurnOnOffIrrigationControllerResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TurnOnOffIrrigationControllerRequest extends BaseSessionRequest<TurnOnOffIrrigationControllerResponse> {

    public TurnOnOffIrrigationControllerRequest(int customerId, int controllerId, int status) {
        super(customerId);

        addParameter("ControllerId", Integer.toString(controllerId));
        // status is an int, not a boolean, and is sent under DesiredStatus as its decimal string.
        // This class does not define what each value means.
        addParameter("DesiredStatus", Integer.toString(status));
    }

    @Override
    protected String getActionName() {
        return "TurnOnOffIrrigationController";
    }

    @Override
    protected TurnOnOffIrrigationControllerResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new TurnOnOffIrrigationControllerResponseParser().parse(parser);
    }
}
