/*
 * XmlListParser for SleepReport lists whose item tag is "wai"; each item gets a new
 * ActivityInfoReader, which reads the item's attributes plus its nested sleep and wake event
 * lists.
 */
package wellness;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sleep.SleepReport;

public class WellnessInfoParser extends XmlListParser<SleepReport>
{
    private final String tagName;

    public WellnessInfoParser()
    {
        this.tagName = "wai";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected SleepReport parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new ActivityInfoReader().parseRoot(parser);
    }
}
