/*
 * Session request for the GetHomeViewData action that turns the XML reply into a
 * GetHomeViewDataResponse through GetHomeViewDataResponseParser.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.webservice.request;

import com.lorvirio.alarmmobile.android.feature.homeview.webservice.parser.GetHomeViewDataResponseParser;
import com.lorvirio.alarmmobile.android.feature.homeview.webservice.response.GetHomeViewDataResponse;
import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Request object used to call the GetHomeViewData service.
 */
public class GetHomeViewDataRequest extends BaseSessionRequest<GetHomeViewDataResponse> {

    /**
     * The constructor is protected, so only subclasses and classes in this package can create the
     * request.
     */
    protected GetHomeViewDataRequest() {
        super(0);
    }

    @Override
    protected GetHomeViewDataResponse parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A new response parser is created for each reply.
        return new GetHomeViewDataResponseParser().parse(parser);
    }

    @Override
    protected String getActionName() {
        return "GetHomeViewData";
    }
}
