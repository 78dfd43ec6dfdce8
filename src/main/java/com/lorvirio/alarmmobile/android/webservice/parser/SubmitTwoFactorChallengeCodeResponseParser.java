package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the answer to a submitted two-factor code (status, message, phone number). No file gives
 * the response's element or attribute names, so it is not read.
 */
public class SubmitTwoFactorChallengeCodeResponseParser extends AttributeParser<SubmitTwoFactorChallengeCodeResponse> {
    @Override
    protected SubmitTwoFactorChallengeCodeResponse parseElement(XmlPullParser parser) {
        throw new UnsupportedOperationException("the XML names of the two-factor code submission's response are given by no file");
    }
}
