/*
 * Session-bound UberPoll call that always sends ShouldIncludeHomeViewData as "false", parses the
 * reply with UberPollResponseParser, and asks for the long HTTP timeout.
 */
package com.lorvirio.alarmmobile.android.webservice.request;


import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.parser.UberPollResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UberPollRequest extends BaseSessionRequest<UberPollResponse> {
    public UberPollRequest(int customerId) {
        super(customerId);
        // This constructor never requests home view data and offers no way to set the flag to
        // true.
        addParameter("ShouldIncludeHomeViewData", Boolean.toString(false));
    }

    @Override
    protected UberPollResponse parseXml(XmlPullParser xmlPullParser)
            throws XmlPullParserException, IOException {
        return new UberPollResponseParser().parse(xmlPullParser);
    }

    @Override
    protected String getActionName() {
        return "UberPoll";
    }

    public boolean useLongHttpTimeout() {
        return true;
    }
}
