/*
 * Fills a GetHomeViewDataResponse from XML: doParse starts the base class's parseResponse on the
 * "ghvd" element, and this class handles only the child named "uhvdd" itself.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.homeview.webservice.response.GetHomeViewDataResponse;
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the GetHomeViewData response: its "uhvdd" element is the home view data item.
 */
public class GetHomeViewDataResponseParser extends BaseResponseParser<GetHomeViewDataResponse> {

    @Override
    protected GetHomeViewDataResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        GetHomeViewDataResponse response = new GetHomeViewDataResponse();
        parseResponse("ghvd", response, parser);
        return response;
    }

    @Override
    protected void parseInnerNode(String name, GetHomeViewDataResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // A fresh HomeViewDataItemParser reads the element into the response, so a second such
        // element would replace the first. Any other name goes to the base class.
        if ("uhvdd".equals(name)) {
            response.setHomeViewDataItem(new HomeViewDataItemParser().parse(parser));
        } else {
            super.parseInnerNode(name, response, parser);
        }
    }
}
