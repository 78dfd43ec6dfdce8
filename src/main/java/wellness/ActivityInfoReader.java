/*
 * Builds one SleepReport by stepping through tags until the end tag at the depth where parsing
 * began. A "wai" start tag supplies the report's attributes, while "oce" and "ne" children go to
 * WellnessSummaryParser as the sleep and wake event lists.
 */
package wellness;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import sleep.SleepReport;

public class ActivityInfoReader extends AttributeParser<SleepReport>
{
    @Override
    protected SleepReport parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        SleepReport sleepReport = new SleepReport();

        // XmlPullParser reports the same depth for a start tag and its matching end tag, so deeper
        // end tags are passed over and only the closing tag at this depth stops the loop.
        final int startingLevel = parser.getDepth();
        while (true)
        {
            if (parser.getEventType() == XmlPullParser.START_TAG)
            {
                String tagName = parser.getName();
                if (tagName.equals("wai"))
                {
                    readAttributes(sleepReport, parser);
                }
                else if (tagName.equals("oce"))
                {
                    sleepReport.setSleepEvents(new WellnessSummaryParser().parseList(parser));
                }
                else if (tagName.equals("ne"))
                {
                    sleepReport.setWakeEvents(new WellnessSummaryParser().parseList(parser));
                }
            }
            else if (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == startingLevel)
            {
                break;
            }

            parser.nextTag();
        }

        return sleepReport;
    }

    protected void readAttributes(SleepReport report, XmlPullParser parser)
    {
        // sid, st and ss go through Integer.parseInt, so a missing or non-numeric value throws
        // NumberFormatException, while sn and sl are stored as read, null when absent.
        report.setScore(Integer.parseInt(parser.getAttributeValue(null, "sid")));
        report.setDate(parser.getAttributeValue(null, "sn"));
        report.setTimezone(parser.getAttributeValue(null, "sl"));
        report.setSleepMinutes(Integer.parseInt(parser.getAttributeValue(null, "st")));
        report.setWakeMinutes(Integer.parseInt(parser.getAttributeValue(null, "ss")));
    }
}
