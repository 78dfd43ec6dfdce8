/*
 * Parses the reply to a save action set call. doParse creates an empty SaveActionSetResponse and
 * passes it, with the element name "sa", to the inherited parseResponse. parseInnerNode handles
 * the "secil" consequence list itself and passes every other child name up to BaseResponseParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SaveActionSetResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SaveActionSetResponseParser extends BaseResponseParser<SaveActionSetResponse> {
    @Override
    protected SaveActionSetResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        SaveActionSetResponse saveActionSetResponse = new SaveActionSetResponse();
        parseResponse("sa", saveActionSetResponse, parser);
        return saveActionSetResponse;
    }

    @Override
    protected void parseInnerNode(String nodeName, SaveActionSetResponse response, XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Only "secil" is read here, with SceneEditConsequenceItemListParser.
        if (nodeName.equals("secil")) {
            response.setConsequences(new SceneEditConsequenceItemListParser().parse(parser));
        } else {
            // Every other child name keeps whatever handling the base class gives it.
            super.parseInnerNode(nodeName, response, parser);
        }
    }
}
