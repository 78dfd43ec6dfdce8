/*
 * Reads a single total production figure from the "value" attribute of the current start tag into
 * a new TotalProductionItem.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.TotalProductionItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TotalProductionItemParser extends BaseParser<TotalProductionItem>
{
    @Override
    protected TotalProductionItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        final TotalProductionItem item = new TotalProductionItem();

        parseAttributes(item, parser);

        return item;
    }

    protected void parseAttributes(final TotalProductionItem item, final XmlPullParser parser) {
        // Double.parseDouble throws NullPointerException when value is absent and
        // NumberFormatException when it is not a number; for example "1234.5" becomes 1234.5.
        item.setTotalProduction(Double.parseDouble(parser.getAttributeValue(null, "value")));
    }
}
