/*
 * Builds a CommandItem from one element's attributes: "ci" gives the command id and "ito" gives
 * the timed-out flag.
 */
package app.webservice.parser;

import org.xmlpull.v1.XmlPullParser;

import app.model4.CommandItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

public class ItemParser extends AttributeParser<CommandItem>
{
    @Override
    protected CommandItem parseElement(XmlPullParser parser)
    {
        CommandItem item = new CommandItem();
        parseItemFields(item, parser);
        return item;
    }

    protected void parseItemFields(CommandItem item, XmlPullParser parser)
    {
        // A missing "ci" gives command id 0, and a missing "ito" gives false.
        item.setCommandId(getIntAttribute(parser, "ci", 0));
        item.setTimedOut(getBooleanAttribute(parser, "ito", false));
    }
}
