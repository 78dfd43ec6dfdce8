/*
 * Parses a list of schedule transitions by naming the repeated element "tsti" and handing each one
 * to a fresh ThermostatScheduleTransitionListItemParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThermostatScheduleTransitionListParser extends ArrayListParser<ThermostatScheduleTransitionItem>
{
    @Override
    protected ThermostatScheduleTransitionItem doParseListElement(final XmlPullParser parser) throws XmlPullParserException,
            IOException
    {
        // The item parser has no fields, so a new one per element carries nothing from one element
        // to the next.
        return new ThermostatScheduleTransitionListItemParser().parse(parser);
    }

    @Override
    protected String getListElementName()
    {
        return "tsti";
    }
}
