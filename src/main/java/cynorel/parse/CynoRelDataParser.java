/*
 * Parses a list of "da" elements into CynoRelOption items, and CynoRelInfoParser calls it for a
 * "dal" element. Each item is handed to a fresh DeviceNameParser, which reads only the label.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelOption;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CynoRelDataParser extends XmlListParser<CynoRelOption>
{
    @Override
    protected String getTagName()
    {
        return "da";
    }

    @Override
    protected CynoRelOption parseItem(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        final DeviceNameParser parser2 = new DeviceNameParser();
        return parser2.parseRoot(parser);
    }
}
