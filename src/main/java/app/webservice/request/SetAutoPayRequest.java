/*
 * Turns automatic payment on or off through the SetAutoPay call, built on BillingRequest, and
 * parses the reply with a new SetAutoPayResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.SetAutoPayResponse;

import java.io.IOException;

import app.webservice.parser.SetAutoPayResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetAutoPayRequest extends BillingRequest<SetAutoPayResponse> {

    public SetAutoPayRequest(int inclusionGroup, boolean isEnabled) {
        super(inclusionGroup);

        // The flag is sent as "true" or "false" under AutoPayEnabled.
        addParameter("AutoPayEnabled", String.valueOf(isEnabled));
    }

    @Override
    protected String getActionName() {
        return "SetAutoPay";
    }

    @Override
    protected SetAutoPayResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException  {
        SetAutoPayResponseParser  responseParser = new SetAutoPayResponseParser();
        return responseParser.parseRoot(parser);
    }
}
