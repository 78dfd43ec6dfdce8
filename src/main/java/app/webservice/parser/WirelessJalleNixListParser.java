package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a list of wireless camera install commands.
 */
public class WirelessJalleNixListParser extends XmlListParser<WirelessJalleNixCommand>
{
    private final String tagName;

    public WirelessJalleNixListParser()
    {
        // Must match the tag that WirelessJalleNixCommandParser treats as the command's own
        // element.
        tagName = "cc";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected WirelessJalleNixCommand parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new parser is made per command, so nothing carries over between items.
        return new WirelessJalleNixCommandParser().parseRoot(parser);
    }
}
