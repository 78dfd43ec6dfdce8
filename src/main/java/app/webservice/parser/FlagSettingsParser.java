/*
 * Turns the attributes of one dashboard card settings tag into a DashboardCardSettings. It reads
 * no children.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.model4.DashboardCardSettings;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parser for device card settings flags.
 */
public class FlagSettingsParser extends AttributeParser<DashboardCardSettings>
{
    @Override
    protected DashboardCardSettings parseElement(XmlPullParser parser)
    {
        DashboardCardSettings flagSettings = new DashboardCardSettings();

        parseFlagFields(flagSettings, parser);

        return flagSettings;
    }

    protected void parseFlagFields(DashboardCardSettings flagSettings, XmlPullParser parser)
    {
        // "dct" is parsed directly. A missing or non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        flagSettings.setCardType(Integer.parseInt(parser.getAttributeValue(null, "dct")));
        // Boolean.parseBoolean gives true only for "true" in any case. A missing "s" gives null,
        // and null yields false.
        flagSettings.setSelected(Boolean.parseBoolean(parser.getAttributeValue(null, "s")));
        flagSettings.setUserEnabled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "iue", true)));
    }
}
