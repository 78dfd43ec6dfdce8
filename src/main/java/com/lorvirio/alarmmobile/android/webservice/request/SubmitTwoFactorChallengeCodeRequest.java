/*
 * Session-bound SubmitTwoFactorChallengeCode call that sends the code the user entered, whether to
 * authorize this device, and a device name. The reply is parsed by
 * SubmitTwoFactorChallengeCodeResponseParser. It reports itself as retryable and not cacheable.
 */
package com.lorvirio.alarmmobile.android.webservice.request;


import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.parser.SubmitTwoFactorChallengeCodeResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SubmitTwoFactorChallengeCodeRequest extends BaseSessionRequest<SubmitTwoFactorChallengeCodeResponse> {

    public SubmitTwoFactorChallengeCodeRequest(final int customerId, final String challengeCode,
                                               final boolean shouldAuthorizeDevice,
                                               final String deviceName) {
        super(customerId);
        addParameter("ChallengeCode", challengeCode);
        // The flag is sent as "true" or "false". challengeCode and deviceName are passed on as
        // given, with no trimming or check here.
        addParameter("ShouldAuthorizeDevice", Boolean.toString(shouldAuthorizeDevice));
        addParameter("DeviceName", deviceName);
    }

    @Override
    protected SubmitTwoFactorChallengeCodeResponse parseXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return new SubmitTwoFactorChallengeCodeResponseParser().parse(xmlPullParser);
    }

    @Override
    protected String getActionName() {
        return "SubmitTwoFactorChallengeCode";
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
