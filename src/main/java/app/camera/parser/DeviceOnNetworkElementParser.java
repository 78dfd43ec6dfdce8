package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceOnNetwork;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class DeviceOnNetworkElementParser extends AttributeParser<DeviceOnNetwork>
{
    @Override
    protected DeviceOnNetwork parseElement(XmlPullParser parser)
    {
        return new DeviceOnNetwork(getStringAttributeDefault(parser, "", ""));
    }
}
