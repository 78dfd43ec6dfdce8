/*
 * XmlListParser for SleepGoal lists whose item tag is "wbi"; each item is read by a new
 * BehaviorInfoReader through parseRoot, filling its goal from attributes only.
 */
package wellness;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sleep.SleepGoal;

public class WellnessBehaviorInfoParser extends XmlListParser<SleepGoal>
{
    private final String tagName;

    public WellnessBehaviorInfoParser()
    {
        this.tagName = "wbi";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected SleepGoal parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new BehaviorInfoReader().parseRoot(parser);
    }
}
