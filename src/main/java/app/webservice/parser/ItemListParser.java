/*
 * Parses a list of CommandItem objects under a tag name given by the caller and delegates each
 * item to a new ItemParser.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.CommandItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

public class ItemListParser extends XmlListParser<CommandItem>
{
    /**
     * The tag name of the list element is fixed at construction, so one class serves lists under
     * different element names.
     */
    private final String tag;

    public ItemListParser(String tag)
    {
        this.tag = tag;
    }

    @Override
    protected String getTagName()
    {
        return tag;
    }

    @Override
    protected CommandItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Each item is read from its own attributes by a fresh ItemParser.
        return new ItemParser().parseRoot(parser);
    }
}
