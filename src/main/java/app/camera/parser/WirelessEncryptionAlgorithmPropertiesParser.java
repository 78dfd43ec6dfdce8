package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WirelessEncryptionAlgorithmPropertiesParser extends XmlListParser<WirelessEncryptionAlgorithmProperties>
{
    private final String tagName;

    public WirelessEncryptionAlgorithmPropertiesParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected WirelessEncryptionAlgorithmProperties parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new WirelessEncryptionAlgorithmPropertiesElementParser().parseRoot(parser);
    }
}
