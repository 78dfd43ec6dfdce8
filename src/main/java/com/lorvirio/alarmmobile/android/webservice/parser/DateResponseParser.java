/*
 * Reads one period element into a DateResponse. It walks tags with nextTag until the end tag at
 * the starting depth. The currentOutput, production, totalProduction and savings children each go
 * to their own sub-parser and setter. Any other start tag is skipped by just moving to the next
 * tag.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DateResponse;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DateResponseParser extends BaseParser<DateResponse>
{
    @Override
    protected DateResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException
    {

        DateResponse item = new DateResponse();

        // Depth of the element being parsed. Only an end tag at this depth ends the loop; end tags
        // of deeper children are passed over.
        final int startDepth = parser.getDepth();

        while (true)
        {
            int eventType = parser.getEventType();

            // The first pass sees the period element's own start tag. When its name is none of the
            // four, the loop only advances.
            if (eventType == XmlPullParser.START_TAG)
            {
                String nodeName = parser.getName();

                // The name is first mapped to a local constant and then dispatched. An unknown
                // name leaves type at -1, which matches no case.
                final int CURRENT_OUTPUT = 0, PRODUCTION = 1, TOTAL_PRODUCTION = 2, SAVINGS = 3;
                int type = -1;
                switch (nodeName)
                {
                    case "currentOutput":
                        type = CURRENT_OUTPUT;
                        break;
                    case "production":
                        type = PRODUCTION;
                        break;
                    case "totalProduction":
                        type = TOTAL_PRODUCTION;
                        break;
                    case "savings":
                        type = SAVINGS;
                        break;
                }
                switch (type)
                {
                    case CURRENT_OUTPUT:
                        item.setOutputItem(new OutputItemParser().parse(parser));
                        break;
                    case PRODUCTION:
                        item.setProductionItem(new ProductionItemParser().parse(parser));
                        break;
                    case TOTAL_PRODUCTION:
                        item.setTotalProductionItem(new TotalProductionItemParser().parse(parser));
                        break;
                    case SAVINGS:
                        item.setSavingsItem(new SavingsItemParser().parse(parser));
                        break;
                }
            }
            else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == startDepth)
            {
                break;
            }

            // nextTag skips whitespace text but throws XmlPullParserException on any other text. A
            // document that ends before the closing tag also makes it throw rather than loop
            // forever.
            parser.nextTag();

        }

        return item;
    }
}
