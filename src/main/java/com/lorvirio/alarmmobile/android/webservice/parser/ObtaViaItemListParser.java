/*
 * Builds a list of ObtaViaItem by naming spi as the repeated element and reading each one with a
 * new ObtaViaItemParser, while ArrayListParser supplies the iteration over the elements.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import app.model.ObtaViaItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces List&lt;ObtaViaItem&gt; from XML
 */
public class ObtaViaItemListParser extends ArrayListParser<ObtaViaItem> {
    @Override
    protected String getListElementName() {
        return "spi";
    }

    @Override
    protected ObtaViaItem doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Each spi element gets its own item parser instance.
        return new ObtaViaItemParser().parse(parser);
    }
}
