package app.webservice.parser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A base class for parsing sets, delegating each item to {@link #parseItem}.
 *
 * @param <T> The type of element in the set.
 */
public abstract class ElementSetParser<T>
{
    /**
     * Collects every item tag until the end of the current element.
     */
    public Set<T> parseSet(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        String tagName;
        // Items that are equal by equals and hashCode collapse into one, and order is not kept.
        Set<T> itemList = new HashSet<>();
        int startDepth = parser.getDepth();

        // Unlike the other loops, this one calls nextTag first, so the start tag we are on is
        // skipped. An empty element hits its END_TAG at startDepth at once and returns an empty
        // set.
        do
        {
            switch(parser.nextTag())
            {
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    if(tagName.equals(getItemTag()))
                    {
                        itemList.add(parseItem(parser));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getDepth() == startDepth)
                    {
                        return itemList;
                    }
            }
        }
        while(true);
    }

    /**
     * @param parser A parser starting at the item for which to parse data
     * @return The data parsed from the item
     */
    protected abstract T parseItem(XmlPullParser parser) throws IOException, XmlPullParserException;

    /**
     * @return The name of the tag identifying an item
     */
    protected abstract String getItemTag();
}
