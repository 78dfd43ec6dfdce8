/*
 * Parses a wellness activity response rooted at "war". parseResponse drives the walk, the base
 * attributes are read unchanged, and a "wsal" child becomes the activity list.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessActivityResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessActivityResponseParser extends BaseResponseParser<GetWellnessActivityResponse> {

    @Override
    protected GetWellnessActivityResponse doParse(final XmlPullParser parser) throws XmlPullParserException, IOException {
        final GetWellnessActivityResponse response = new GetWellnessActivityResponse();

        parseResponse("war", response, parser);

        return response;
    }

    @Override
    protected void parseAttributes(final GetWellnessActivityResponse response, final XmlPullParser parser) {
        super.parseAttributes(response, parser);
    }

    @Override
    protected void parseInnerNode(final String name, final GetWellnessActivityResponse response, final XmlPullParser parser) throws IOException, XmlPullParserException {
        // Any other child name falls to the base class; default is the last case, so no break is
        // needed.
        switch (name) {
            case "wsal":
                // The list parser matches "wai" elements inside "wsal".
                response.setActivityList(new WellnessActivityItemListParser().parse(parser));
                break;
            default:
                super.parseInnerNode(name, response, parser);
        }
    }

}
