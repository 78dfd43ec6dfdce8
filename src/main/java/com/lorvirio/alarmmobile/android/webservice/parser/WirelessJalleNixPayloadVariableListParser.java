/*
 * Follows the same list scheme for payload variables, except that whoever constructs the parser
 * chooses the item element name, so this one class can read lists whose items are named
 * differently.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixPayloadVariable;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import app.webservice.parser.WirelessJalleNixPayloadVariableParser;

public class WirelessJalleNixPayloadVariableListParser extends ArrayListParser<WirelessJalleNixPayloadVariable> {

    /**
     * Set only in the constructor and returned unchanged by getListElementName, so a null argument
     * would be handed on as null.
     */
    private String mListElementName;

    public WirelessJalleNixPayloadVariableListParser(String listElementName)
    {
        mListElementName = listElementName;
    }

    @Override
    protected String getListElementName() {
        return mListElementName;
    }

    @Override
    protected WirelessJalleNixPayloadVariable doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Each element gets its own WirelessJalleNixPayloadVariableParser, so no parser state is
        // shared between items.
        return new WirelessJalleNixPayloadVariableParser().parse(parser);
    }
}
