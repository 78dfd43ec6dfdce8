/*
 * Builds a session request that initializes every irrigation controller of the account. The reply
 * is parsed with InitializeAllIrrigationControllersResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.InitializeAllIrrigationControllersResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.InitializeAllIrrigationControllersResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InitializeAllIrrigationControllersRequest extends BaseSessionRequest<InitializeAllIrrigationControllersResponse> {
    public InitializeAllIrrigationControllersRequest(int sessionId, boolean isSyncSchedules) {
        super(sessionId);

        // isSyncSchedules is sent under the key PerformGetEquipmentList as "true" or "false". With
        // false the parameter is still sent, just with that value.
        addParameter("PerformGetEquipmentList", Boolean.toString(isSyncSchedules));
    }

    @Override
    protected String getActionName() {
        return "InitializeAllIrrigationControllers";
    }

    @Override
    protected InitializeAllIrrigationControllersResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new InitializeAllIrrigationControllersResponseParser().parse(parser);
    }
}
