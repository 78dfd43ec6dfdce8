/*
 * Supplies ArrayListParser with a fixed item element name and with doParseListElement, which reads
 * one item by creating a new WirelessJalleNixCommandParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;
import app.webservice.parser.WirelessJalleNixCommandParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a list whose items are "cc" elements, each read by a
 * WirelessJalleNixCommandParser.
 */
public class WirelessJalleNixCommandListParser extends ArrayListParser<WirelessJalleNixCommand> {

    /**
     * The name is fixed to "cc" here, unlike WirelessJalleNixPayloadVariableListParser, which
     * takes its name from the caller.
     */
    private String mListElementName = "cc";

    @Override
    protected WirelessJalleNixCommand doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A new item parser is made for each element, so no parser state carries over between
        // items.
        return new WirelessJalleNixCommandParser().parse(parser);
    }

    @Override
    protected String getListElementName() {
        return mListElementName;
    }
}
