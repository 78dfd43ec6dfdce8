package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WirelessEncryptionPropertiesParser extends XmlListParser<WirelessEncryptionProperties>
{
    private final String tagName;

    public WirelessEncryptionPropertiesParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected WirelessEncryptionProperties parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new WirelessEncryptionPropertiesElementParser().parseRoot(parser);
    }
}
