/*
 * Reads a list of "rli" elements into ScanResult2 objects by giving XmlListParser the tag name and
 * a per-item hook.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.ScanResult2;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

public class RecordingListParser extends XmlListParser<ScanResult2>
{
    @Override
    protected String getTagName()
    {
        return "rli";
    }

    @Override
    protected ScanResult2 parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Each item gets a fresh RecordingListItemParser, whose loop handles the item's "rli"
        // attributes and its nested "rcl" list.
        return new RecordingListItemParser().parseRoot(parser);
    }

}
