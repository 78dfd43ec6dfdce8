/*
 * Reads a list of elements under a tag name given by the caller and turns each item into its text
 * content.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

public class TextParser2 extends XmlListParser<String>
{
    private final String tag;

    public TextParser2(String tag)
    {
        this.tag = tag;
    }

    @Override
    protected String getTagName()
    {
        return tag;
    }

    @Override
    protected String parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // nextText returns the element's text, which is an empty string for an empty element, and
        // throws XmlPullParserException if the element contains child tags.
        return parser.nextText();
    }
}
