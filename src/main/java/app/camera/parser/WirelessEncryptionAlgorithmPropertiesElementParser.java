package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class WirelessEncryptionAlgorithmPropertiesElementParser extends AttributeParser<WirelessEncryptionAlgorithmProperties>
{
    @Override
    protected WirelessEncryptionAlgorithmProperties parseElement(XmlPullParser parser)
    {
        return new WirelessEncryptionAlgorithmProperties(getStringAttributeDefault(parser, "", ""),
                getStringAttributeDefault(parser, "", ""),
                getIntAttribute(parser, "", 0),
                getStringAttributeDefault(parser, "", ""),
                getBooleanAttribute(parser, "", false));
    }
}
