/*
 * Gathers a list of WirelessInstallEnumToFlagMapping entries whose item tag is set by the caller.
 * Each entry is read with a new WirelessInstallEnumToFlagMappingParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessInstallEnumToFlagMapping;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WirelessInstallEnumToFlagMappingListParser extends XmlListParser<WirelessInstallEnumToFlagMapping> {
    /**
     * The tag has no default: the only constructor requires it, and getTagName returns it
     * unchanged.
     */
    private final String tagName;

    public WirelessInstallEnumToFlagMappingListParser(String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName() {
        return tagName;
    }

    @Override
    protected WirelessInstallEnumToFlagMapping parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new WirelessInstallEnumToFlagMappingParser().parseRoot(parser);
    }
}
