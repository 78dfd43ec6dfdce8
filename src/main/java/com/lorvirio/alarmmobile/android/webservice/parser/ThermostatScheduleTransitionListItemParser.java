/*
 * Builds one thermostat schedule transition from the attributes of the current start tag. doParse
 * creates an empty item and parseAttributes fills it, so the parser must already sit on that
 * element's start tag, and the item is returned as soon as the attributes are read.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThermostatScheduleTransitionListItemParser extends BaseParser<ThermostatScheduleTransitionItem>
{
    @Override
    protected ThermostatScheduleTransitionItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        final ThermostatScheduleTransitionItem transitionItem = new ThermostatScheduleTransitionItem();

        parseAttributes(transitionItem, parser);

        return transitionItem;
    }

    /**
     * Every attribute except rtsids is parsed as a number, so a missing one throws
     * (NumberFormatException from parseInt, NullPointerException from parseFloat) and doParse
     * never returns a half-filled item.
     */
    protected void parseAttributes(final ThermostatScheduleTransitionItem item, final XmlPullParser parser)
    {
        item.setDayOfWeek(Integer.parseInt(parser.getAttributeValue(null, "dow")));
        item.setEndTime(Integer.parseInt(parser.getAttributeValue(null, "et")));
        item.setSetpointConvertedDecimal(Float.parseFloat(parser.getAttributeValue(null, "spcd")));
        item.setSetpointType(Integer.parseInt(parser.getAttributeValue(null, "spt")));
        // An absent rtsids attribute is stored as null, meaning no remote sensor ids.
        item.setRemoteTemperatureSensorIds(parser.getAttributeValue(null, "rtsids"));
        item.setComboLogic(Integer.parseInt(parser.getAttributeValue(null, "cl")));

    }
}
