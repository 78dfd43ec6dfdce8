package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the two-factor status of a send-code reply, with the same attributes as the challenge
 * code reply (SubmitTwoFactorChallengeCodeResponseParser).
 */
public class SendTwoFactorCodeResponseParser extends AttributeParser<SendTwoFactorCodeResponse> {
    @Override
    protected SendTwoFactorCodeResponse parseElement(XmlPullParser parser) {
        SendTwoFactorCodeResponse response = new SendTwoFactorCodeResponse();
        response.setTwoFactorStatus(getIntAttribute(parser, "lr", 3));
        response.setMessage(getStringAttributeDefault(parser, "m", ""));
        response.setPhoneNumber(getStringAttributeDefault(parser, "p", ""));
        return response;
    }
}
