/*
 * Parses a wellness behavior response rooted at "wbr". parseResponse drives the walk,
 * parseAttributes adds the "mrbd" date to the base attributes, and a "wbl" child becomes the
 * behavior list.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetWellnessBehaviorResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessBehaviorResponseParser extends BaseResponseParser<GetWellnessBehaviorResponse>{

    @Override
    protected GetWellnessBehaviorResponse doParse(final XmlPullParser parser) throws XmlPullParserException, IOException{
        final GetWellnessBehaviorResponse response = new GetWellnessBehaviorResponse();
        parseResponse("wbr", response,parser);
        return response;
    }

    @Override
    protected void parseAttributes(final GetWellnessBehaviorResponse response, final  XmlPullParser parser){
        super.parseAttributes(response, parser);
        // The date is stored as the raw attribute text with no parsing, so an absent attribute
        // gives null and a malformed one is not caught here.
        response.setMostRecentBehaviorDate(parser.getAttributeValue(null, "mrbd"));
    }

    @Override
    protected void parseInnerNode(final String name, final GetWellnessBehaviorResponse response, final XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (name) {
            case "wbl":
                // Items inside "wbl" are matched as "wbi" elements.
                response.setBehaviorList(new WellnessBehaviorItemListParser().parse(parser));
                break;
            default:
                super.parseInnerNode(name, response, parser);
        }
    }

}
