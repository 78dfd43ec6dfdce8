package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class WirelessEncryptionPropertiesElementParser extends AttributeParser<WirelessEncryptionProperties>
{
    @Override
    protected WirelessEncryptionProperties parseElement(XmlPullParser parser)
    {
        return new WirelessEncryptionProperties(getStringAttributeDefault(parser, "", ""),
                getStringAttributeDefault(parser, "", ""),
                getIntAttribute(parser, "", 0),
                getIntAttribute(parser, "", 0),
                getStringAttributeDefault(parser, "", ""),
                getBooleanAttribute(parser, "", false),
                getBooleanAttribute(parser, "", false),
                getIntAttribute(parser, "minpcc", 0),
                getIntAttribute(parser, "maxpcc", Integer.MAX_VALUE));
    }
}
