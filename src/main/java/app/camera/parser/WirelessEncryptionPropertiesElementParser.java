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
                getBoxedInteger(parser, "", 0),
                getBoxedInteger(parser, "", 0),
                getStringAttributeDefault(parser, "", ""),
                getBoxedBoolean(parser, "", false),
                getBoxedBoolean(parser, "", false),
                getBoxedInteger(parser, "minpcc", 0),
                getBoxedInteger(parser, "maxpcc", Integer.MAX_VALUE));
    }
}
