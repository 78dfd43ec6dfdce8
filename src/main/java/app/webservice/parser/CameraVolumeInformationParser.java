/*
 * Builds a CameraVolumeInformation from the attributes of one element, with no children read. The
 * float attributes "v", "mav" and "miv" each default to 1, and the volume adjustment flag defaults
 * to false.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.CameraVolumeInformation;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class CameraVolumeInformationParser extends
        AttributeParser<CameraVolumeInformation> {
    private CameraVolumeInformation readVolumeInformation(XmlPullParser parser) {
        // The arguments are passed by position, so this order must follow the constructor's
        // parameter order.
        CameraVolumeInformation vi = new CameraVolumeInformation(
                getFloatAttribute(parser, "v", 1),
                getFloatAttribute(parser, "mav", 1),
                getFloatAttribute(parser, "miv", 1),
                getBooleanAttribute(parser, "SupportsVolumeAdjustment", false));
        return vi;
    }

    @Override
    protected CameraVolumeInformation parseElement(XmlPullParser parser) {
        return readVolumeInformation(parser);
    }
}
