/*
 * Session-bound SendTwoFactorCode call with no parameters beyond the customer id. It reports
 * itself as retryable and as not cacheable to the request machinery.
 */
package com.lorvirio.alarmmobile.android.webservice.request;


import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.parser.SendTwoFactorCodeResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SendTwoFactorCodeRequest extends BaseSessionRequest<SendTwoFactorCodeResponse> {

    public SendTwoFactorCodeRequest(int customerId) {
        // Only the customer id is given to the base class, and no other parameter is added.
        super(customerId);
    }

    @Override
    protected SendTwoFactorCodeResponse parseXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return new SendTwoFactorCodeResponseParser().parse(xmlPullParser);
    }

    @Override
    protected String getActionName() {
        return "SendTwoFactorCode";
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
