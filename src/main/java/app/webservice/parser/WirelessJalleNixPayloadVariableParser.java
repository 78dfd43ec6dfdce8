package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixPayloadVariable;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessInstallEnumToFlagMapping;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a single payload variable for wireless camera installation.
 */
public class WirelessJalleNixPayloadVariableParser extends AttributeParser<WirelessJalleNixPayloadVariable>
{
    /**
     * This keeps its value across calls, so a reused instance would return the previous list for
     * an element without "fteml". Use one instance per element, as
     * WirelessJalleNixPayloadListParser does.
     */
    private ArrayList<WirelessInstallEnumToFlagMapping> mappings = new ArrayList<>();

    @Override
    protected WirelessJalleNixPayloadVariable parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        String tagName;
        int startDepth = parser.getDepth();
        while(true)
        {
            switch(parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    // Only "fteml" is read. A variable without it gets an empty list, not null.
                    switch(tagName)
                    {
                        case "fteml":
                            mappings = new WirelessInstallEnumToFlagMappingListParser("ftem").parseList(parser);
                            break;
                        default:
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getDepth() == startDepth)
                    {
                        return new WirelessJalleNixPayloadVariable(mappings);
                    }
                    break;
            }
            parser.nextTag();
        }
    }
}
