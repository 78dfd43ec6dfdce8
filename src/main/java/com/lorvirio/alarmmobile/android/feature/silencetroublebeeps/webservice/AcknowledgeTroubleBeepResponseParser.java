package com.lorvirio.alarmmobile.android.feature.silencetroublebeeps.webservice;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Reads the acknowledge reply: its root tag "atbr" carries only the common response fields.
 */
public class AcknowledgeTroubleBeepResponseParser extends ResponseParser<AcknowledgeTroubleBeepResponse>
{
    @Override
    protected AcknowledgeTroubleBeepResponse parseElement(final XmlPullParser xpp)
            throws IOException, XmlPullParserException
    {
        AcknowledgeTroubleBeepResponse response = new AcknowledgeTroubleBeepResponse();
        parseResponse("atbr", response, xpp);
        return response;
    }
}
