/*
 * Reads one SleepGoal entirely from the current element's attributes, without stepping into any
 * child elements.
 */
package wellness;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import sleep.BedtimeMode;
import sleep.SleepGoal;

public class BehaviorInfoReader extends AttributeParser<SleepGoal>
{
    @Override
    protected SleepGoal parseElement(XmlPullParser parser)
    {
        SleepGoal sleepGoal = new SleepGoal();
        readAttributes(sleepGoal, parser);
        return sleepGoal;
    }

    protected void readAttributes(SleepGoal goal, XmlPullParser parser)
    {
        // Each value goes through an AttributeParser helper with a fallback argument: 0.0 for ba
        // and bsd, 0 for bst before BedtimeMode.fromValue maps it, and an empty string for bn, bd
        // and wbv.
        goal.setTargetHours(getBoxedDouble(parser, "ba", 0.0));
        goal.setAverageHours(getBoxedDouble(parser, "bsd", 0.0));
        goal.setType(BedtimeMode.fromValue(getBoxedInteger(parser, "bst", 0)));
        goal.setLabel(getStringAttributeDefault(parser, "bn", ""));
        goal.setTitle(getStringAttributeDefault(parser, "bd", ""));
        goal.setValues(getStringAttributeDefault(parser, "wbv", ""));
    }
}
