/*
 * Parses a list of "ld" elements, giving each to a new EnergyLegendListItemParser. That parser's
 * loop also matches "ld", so the element it starts on supplies the attributes.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.energy.businessobject.EnergyLegendListItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EnergyLegendListParser extends ArrayListParser<EnergyLegendListItem>
{
    @Override
    protected EnergyLegendListItem doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        return new EnergyLegendListItemParser().parse(parser);
    }

    @Override
    protected String getListElementName()
    {
        return "ld";
    }
}
