/*
 * XmlListParser for SleepEvent lists with item tag "wsai", used by ActivityInfoReader for both its
 * "oce" and "ne" children; a new WellnessSummaryReader reads each item.
 */
package wellness;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sleep.SleepEvent;

public class WellnessSummaryParser extends XmlListParser<SleepEvent>
{
    private final String tagName = "wsai";

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected SleepEvent parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new WellnessSummaryReader().parseRoot(parser);
    }
}
