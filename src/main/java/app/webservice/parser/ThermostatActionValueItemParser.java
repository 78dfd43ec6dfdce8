/*
 * Fills one thermostat action value from the attributes of the current tag. It does not move the
 * cursor.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ThermostatActionValueItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class ThermostatActionValueItemParser extends AttributeParser<ThermostatActionValueItem>
{
    @Override
    protected ThermostatActionValueItem parseElement(XmlPullParser parser)
    {
        ThermostatActionValueItem item = new ThermostatActionValueItem();

        parseValueFields(item, parser);

        return item;
    }

    protected void parseValueFields(ThermostatActionValueItem valueItem, XmlPullParser parser)
    {
        // The raw "val" string is handed to the item's own parseValues, with "" when the attribute
        // is absent.
        valueItem.parseValues(getStringAttribute(parser, null, "val", ""));
        // "e" falls back to false. "vt" below falls back to -1 before Integer.parseInt converts
        // it.
        valueItem.setEnabled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "e", false)));
        valueItem.setValueType(Integer.parseInt(getIntAttribute(parser, null, "vt", -1)));
    }
}
