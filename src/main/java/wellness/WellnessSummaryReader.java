/*
 * Reads one SleepEvent from the current element's attributes: ed as the timestamp, et as minutes
 * and p as an intensity mapped by IntensityLevel.fromValue.
 */
package wellness;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import sleep.IntensityLevel;
import sleep.SleepEvent;

public class WellnessSummaryReader extends AttributeParser<SleepEvent>
{
    @Override
    protected SleepEvent parseElement(XmlPullParser parser)
    {
        SleepEvent sleepEvent = new SleepEvent();
        readAttributes(sleepEvent, parser);
        return sleepEvent;
    }

    protected void readAttributes(SleepEvent event, XmlPullParser parser)
    {
        event.setTimestamp(getStringAttributeDefault(parser, "ed", ""));
        // The fallback passed for et is -1, whereas p falls back to 0.
        event.setMinutes(getBoxedInteger(parser, "et", -1));
        event.setIntensity(IntensityLevel.fromValue(getBoxedInteger(parser, "p", 0)));
    }
}
