package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceOnNetwork;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeviceOnNetworkListParser extends XmlListParser<DeviceOnNetwork>
{
    private final String tagName;


    public DeviceOnNetworkListParser()
    {
        tagName = "doni";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected DeviceOnNetwork parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new DeviceOnNetworkElementParser().parseRoot(parser);
    }
}
