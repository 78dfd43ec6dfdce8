package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.AssociateDeviceEventInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an event's "adei" element (whether the event can be linked to a device, informed by video,
 * or was made by a video device). No file gives the element's attribute names: they are the
 * initials of the model's JSON names, as the web service stand-in writes them.
 */
public class AssociateDeviceEventInfoParser extends AttributeParser<AssociateDeviceEventInfo> {
    @Override
    protected AssociateDeviceEventInfo parseElement(XmlPullParser parser) {
        return new AssociateDeviceEventInfo(getBooleanAttribute(parser, "ietbl", false), getBooleanAttribute(parser, "cbibv", false),
                getBooleanAttribute(parser, "igbvd", false));
    }
}
