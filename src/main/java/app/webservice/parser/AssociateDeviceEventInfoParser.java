package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.AssociateDeviceEventInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an event's "adei" element (whether the event can be linked to a device, informed by video,
 * or was made by a video device). No file gives the element's attribute names, so it is not read.
 */
public class AssociateDeviceEventInfoParser extends AttributeParser<AssociateDeviceEventInfo> {
    @Override
    protected AssociateDeviceEventInfo parseElement(XmlPullParser parser) {
        throw new UnsupportedOperationException("the attribute names of an event's \"adei\" element are given by no file");
    }
}
