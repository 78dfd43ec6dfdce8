/*
 * Sets the item tag "isi" for a list of irrigation schedules and hands each item to
 * IrrigationScheduleItemParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.IrrigationScheduleItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a list of irrigation schedule items.
 */
public class IrrigationScheduleListParser extends XmlListParser<IrrigationScheduleItem>
{
    @Override
    protected String getTagName()
    {
        return "isi";
    }

    @Override
    protected IrrigationScheduleItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new item parser is used per item, so values from one item cannot leak into the next.
        return new IrrigationScheduleItemParser().parseRoot(parser);
    }
}
