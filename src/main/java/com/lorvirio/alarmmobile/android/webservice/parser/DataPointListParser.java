/*
 * Parses a list of "value" elements into DataPoint objects, using a new DataPointParser for each
 * element.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DataPoint;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DataPointListParser extends ArrayListParser<DataPoint>
{
    @Override
    protected DataPoint doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        return new DataPointParser().parse(parser);
    }

    @Override
    protected String getListElementName()
    {
        // Name of the repeated child element that the base list parser hands to
        // doParseListElement.
        return "value";
    }
}
