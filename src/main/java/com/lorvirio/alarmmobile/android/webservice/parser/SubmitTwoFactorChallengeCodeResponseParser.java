package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the answer to a submitted two-factor code from its root's attributes: the status ("lr", as the
 * login reply's two-factor status; absent is 3, failed), the message ("m") and the phone number ("p").
 */
public class SubmitTwoFactorChallengeCodeResponseParser extends AttributeParser<SubmitTwoFactorChallengeCodeResponse> {
    @Override
    protected SubmitTwoFactorChallengeCodeResponse parseElement(XmlPullParser parser) {
        SubmitTwoFactorChallengeCodeResponse response = new SubmitTwoFactorChallengeCodeResponse();
        response.setTwoFactorStatus(getIntAttribute(parser, "lr", 3));
        response.setMessage(getStringAttributeDefault(parser, "m", ""));
        response.setPhoneNumber(getStringAttributeDefault(parser, "p", ""));
        return response;
    }
}
