/*
 * Builds one thermostat action. The item tag given at construction supplies the common action
 * fields, and a nested "vil" list supplies the values, read by ThermostatActionValueListParser.
 * The walk ends at the end tag whose depth matches the start.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionThermostat;

import parsers.ActionParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThermostatActionParser extends ActionParser<ActionThermostat>
{
    /**
     * The item tag given by the caller. The field is compared against each start tag to find the
     * action's own attributes.
     */
    private final String tagName;

    public ThermostatActionParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected ActionThermostat parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        ActionThermostat action = new ActionThermostat();

        // The action's start and end tags share this depth, which is how the loop recognizes its
        // own end.
        int startDepth = parser.getDepth();

        while(true)
        {
            switch(parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    // This local shadows the field, so the comparison below has to use
                    // this.tagName to reach the constructor value.
                    String tagName = parser.getName();
                    if(tagName.equals(this.tagName))
                    {
                        parseThermostatFields(action, parser);
                    }
                    else if(tagName.equals("vil"))
                    {
                        // The values come from "vi" items inside "vil". A second "vil" replaces
                        // the list from the first.
                        action.setItems(new ThermostatActionValueListParser().parseList(parser));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // End tags of the value list and its items are deeper and only advance the
                    // cursor.
                    if(parser.getDepth() == startDepth)
                    {
                        return action;
                    }
            }
            parser.nextTag();
        }
    }

    protected void parseThermostatFields(ActionThermostat thermostatAction, XmlPullParser parser)
    {
        // Reads only the attributes common to all actions, through ActionParser.
        super.parseCommonActionFields(thermostatAction, parser);
    }
}
