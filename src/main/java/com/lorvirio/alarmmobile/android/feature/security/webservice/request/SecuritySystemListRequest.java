/*
 * Sends the GetSecuritySystemList action for the customer given, adding no parameters of its own,
 * and reads the XML reply with GetSecuritySystemListResponseParser.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.request;

import security.parser.GetSecuritySystemListResponseParser;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Requests the security system (partitions and their arming states) of one customer.
 */
public class SecuritySystemListRequest extends BaseSessionRequest<GetSecuritySystemListResponse> {

    public SecuritySystemListRequest(int customerId) {
        super(customerId);
    }

    @Override
    protected String getActionName() {
        return "GetSecuritySystemList";
    }

    /**
     * A new parser for each reply, so no state carries between responses; parse failures surface
     * as the declared exceptions.
     */
    @Override
    protected GetSecuritySystemListResponse parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        return new GetSecuritySystemListResponseParser().parse(parser);
    }
}
