package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.parser.SubmitTwoFactorChallengeCodeResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Submits the code the user entered for a two-factor challenge.
 */
public class SubmitTwoFactorChallengeCodeRequest extends BaseTokenRequest<SubmitTwoFactorChallengeCodeResponse> {

    public SubmitTwoFactorChallengeCodeRequest(final int customerId, final String challengeCode,
                                               final boolean shouldAuthorizeDevice,
                                               final String deviceName) {
        super(customerId);
        setPostData("ChallengeCode", challengeCode);
        // deviceName is posted whether or not shouldAuthorizeDevice is true.
        setPostData("ShouldAuthorizeDevice", Boolean.toString(shouldAuthorizeDevice));
        setPostData("DeviceName", deviceName);
    }

    @Override
    protected SubmitTwoFactorChallengeCodeResponse doParseXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return new SubmitTwoFactorChallengeCodeResponseParser().parse(xmlPullParser);
    }

    @Override
    protected String getAction() {
        return "SubmitTwoFactorChallengeCode";
    }

    /**
     * Uses the same passthrough, non-deferred flags as SendTwoFactorCodeRequest, so sending and
     * submitting a code are handled alike.
     */
    @Override
    public boolean isPassthrough() {
        return true;
    }

    @Override
    public boolean isDeferred() {
        return false;
    }
}
