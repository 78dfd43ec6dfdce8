package app.audio.request;

import com.lorvirio.alarmmobile.model.audio.webservice.response.LegrandProvisioningResponse;

import app.audio.parse.LegrandProvisioningResponseParser;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends a single parameter and is not a polling request.
 */
public class ProvisionLegrandControllerRequest extends BaseSessionRequest<LegrandProvisioningResponse> {

    /**
     * Creates a new request to provision a Legrand controller.
     *
     * @param messageId             The id Of this message.
     * @param messageFromController The message from the controller.
     */
    public ProvisionLegrandControllerRequest(int messageId, String messageFromController) {
        super(messageId);
        // The controller message is passed through unchanged and not stored, so no getter can
        // return it.
        addParameter("MessageFromController", messageFromController);
    }

    @Override
    protected String getActionName() {
        return "ProvisionLegrandController";
    }

    @Override
    protected LegrandProvisioningResponse parseXml(XmlPullParser xpp) throws IOException, XmlPullParserException {
        LegrandProvisioningResponseParser parser = new LegrandProvisioningResponseParser();
        return parser.parse(xpp);
    }
}
