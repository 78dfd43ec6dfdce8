/*
 * Session-bound call for the GetCSLocationPhoneNumber action. The customer id goes to
 * BaseSessionRequest, the reply XML is parsed by GetCSLocationPhoneNumberParser, and the call asks
 * for the long HTTP timeout.
 */
package com.lorvirio.alarmmobile.android.webservice.request;


import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSLocationPhoneNumberParser;
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSLocationPhoneNumberResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetCSLocationPhoneNumberRequest extends BaseSessionRequest<GetCSLocationPhoneNumberResponse> {
    public GetCSLocationPhoneNumberRequest(int customerId) {
        // No parameters are added beyond whatever the session base class sets up from the customer
        // id.
        super(customerId);
    }

    @Override
    protected GetCSLocationPhoneNumberResponse parseXml(XmlPullParser xmlPullParser)
            throws XmlPullParserException, IOException {
        return new GetCSLocationPhoneNumberParser().parse(xmlPullParser);
    }

    @Override
    protected String getActionName() {
        return "GetCSLocationPhoneNumber";
    }

    @Override
    public boolean useLongHttpTimeout() {
        return true;
    }
}
