/*
 * Parses the doorbell associated-items web service reply into a
 * GetDoorbellAssociatedItemsResponse. doParse creates the response and hands it to the base
 * parseResponse under the "gdai" element name. The overridden parseAttributes and parseInnerNode
 * hooks fill in the panel type and the two item lists.
 */
package com.lorvirio.alarmmobile.android.feature.doorbell.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import security.parser.ArmingStateItemParser;
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser;
import app.webservice.parser.LockItemListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DoorbellAssociatedItemsParser extends BaseResponseParser<GetDoorbellAssociatedItemsResponse> {

    @Override
    protected GetDoorbellAssociatedItemsResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        GetDoorbellAssociatedItemsResponse response = new GetDoorbellAssociatedItemsResponse();

        parseResponse("gdai", response, parser);

        return response;
    }

    @Override
    protected void parseAttributes(GetDoorbellAssociatedItemsResponse response, XmlPullParser parser) {
        // Base attributes are read first, then the panel type from "pt", with 0 passed as the
        // fallback value.
        super.parseAttributes(response, parser);
        response.setPanelType(getInteger(parser, "pt", 0));
    }

    @Override
    protected void parseInnerNode(String name, GetDoorbellAssociatedItemsResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // Lock lists ("ll") and arming-state lists ("asil") are delegated to dedicated list
        // parsers keyed by their item element names; any other child element goes to the base
        // class.
        switch (name) {
            case "ll":
                response.setLockItemList(new LockItemListParser("lli").parse(parser));
                break;
            case "asil":
                response.setArmingStateItemList(new ArmingStateItemParser("asi").parse(parser));
                break;
            default:
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
