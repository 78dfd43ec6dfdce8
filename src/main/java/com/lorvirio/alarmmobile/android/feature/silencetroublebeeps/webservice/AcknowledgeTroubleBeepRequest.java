/*
 * Sends the AcknowledgeTroubleBeep action with only the customer id, and reads the reply with
 * AcknowledgeTroubleBeepResponseParser.
 */
package com.lorvirio.alarmmobile.android.feature.silencetroublebeeps.webservice;

import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Token-authenticated request that acknowledges (silences) the panel's trouble beeps of one customer.
 */
public class AcknowledgeTroubleBeepRequest extends BaseSessionRequest<AcknowledgeTroubleBeepResponse> {

    /**
     * Adds no parameters; the customer id goes to the session base.
     */
    public AcknowledgeTroubleBeepRequest(int customerId) {
        super(customerId);
    }

    @Override
    protected String getActionName() {
        return "AcknowledgeTroubleBeep";
    }

    @Override
    protected AcknowledgeTroubleBeepResponse parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A fresh parser per reply, reading the "atbr" root for the common response fields.
        return new AcknowledgeTroubleBeepResponseParser().parse(parser);
    }
}
