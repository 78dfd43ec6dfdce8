package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceOnNetwork;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StoredWifiCredentialsElementParser extends AttributeParser<StoredWifiCredentials> {

    private final String tagName;
    private String ssid;
    private int channelNumber;
    private int rssi;
    private int linkQuality;
    private String password;
    private int priority;
    private int flags;
    private ArrayList<DeviceOnNetwork> devicesOnNetwork = new ArrayList<DeviceOnNetwork>();


    public StoredWifiCredentialsElementParser(String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected StoredWifiCredentials parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        int depth = parser.getDepth();

        do
        {
            switch (parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    String currentTagName = parser.getName();
                    if (currentTagName.equals(tagName))
                    {
                        ssid = getStringAttributeDefault(parser, "ssid", "");
                        channelNumber = getIntAttribute(parser, "", 0);
                        rssi = getIntAttribute(parser, "", 0);
                        linkQuality = getIntAttribute(parser, "ss", 0);
                        password = getStringAttribute(parser, null, "", "");
                        priority = getIntAttribute(parser, "", 0);
                        flags = getIntAttribute(parser, "", 0);
                    }
                    else if (currentTagName.equals("donl"))
                    {
                        devicesOnNetwork = new DeviceOnNetworkListParser().parseList(parser);
                        // Returns as soon as the device list has been read
                        return new StoredWifiCredentials(ssid, channelNumber, rssi, linkQuality, password, priority, devicesOnNetwork, flags);
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth)
                    {
                        return new StoredWifiCredentials(ssid, channelNumber, rssi, linkQuality, password, priority, devicesOnNetwork, flags);
                    }

                    break;
            }

            parser.nextTag();
        } while (true);
    }
}
