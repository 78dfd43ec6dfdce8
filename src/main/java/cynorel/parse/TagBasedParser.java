/*
 * Parses a list of alarms whose element name is set at construction. That one name serves as the
 * list's item tag and as the tag each new CynoRelInfoParser matches, so the two always agree.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TagBasedParser extends XmlListParser<CynoRelAlarm>
{
    private final String tag;

    public TagBasedParser(final String tag)
    {
        this.tag = tag;
    }


    @Override
    protected String getTagName()
    {
        return tag;
    }

    @Override
    protected CynoRelAlarm parseItem(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new CynoRelInfoParser per item keeps no state between items.
        return new CynoRelInfoParser(tag).parseRoot(parser);
    }
}
