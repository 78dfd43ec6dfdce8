/*
 * Builds a DataPoint from the xValue and yValue attributes of the current element; no child
 * elements are read.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DataPoint;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DataPointParser extends BaseParser<DataPoint>
{

    @Override
    protected DataPoint doParse(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        DataPoint dataPoint = new DataPoint();
        parseAttributes(dataPoint, parser);
        return dataPoint;
    }

    protected void parseAttributes(DataPoint dataPoint, XmlPullParser parser)
    {
        // Double.parseDouble throws NullPointerException when an attribute is missing and
        // NumberFormatException when it is not numeric, so both attributes must be present.
        dataPoint.setXValue(Double.parseDouble(parser.getAttributeValue(null, "xValue")));
        dataPoint.setYValue(Double.parseDouble(parser.getAttributeValue(null, "yValue")));
    }
}
