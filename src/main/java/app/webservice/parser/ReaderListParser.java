/*
 * Parses a list of access control readers, using the item tag "ri" unless the caller gives another
 * one. Each item goes to ReaderItemParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReaderListParser extends XmlListParser<ReaderItem>
{
    /**
     * Fixed at construction, and returned as the item tag the base list parser matches.
     */
    private final String tagName;

    public ReaderListParser()
    {
        tagName = "ri";
    }

    /**
     * Lets a caller reuse the same item parsing under a different item tag.
     */
    public ReaderListParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected ReaderItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new ReaderItemParser().parseRoot(parser);
    }
}
