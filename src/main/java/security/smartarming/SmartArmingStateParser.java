package security.smartarming;

import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.RaldeToStateModel;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.BackendImagesEnum;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an arming state's "sasm" element (its smart arming state). No file gives the element's
 * attribute names: they are the initials of the model's JSON names, as the web service stand-in
 * writes them.
 */
public class SmartArmingStateParser extends AttributeParser<RaldeToStateModel> {
    @Override
    protected RaldeToStateModel parseElement(XmlPullParser parser) {
        return new RaldeToStateModel(getStringAttributeDefault(parser, "t", ""), getBooleanAttribute(parser, "ife", false),
                BackendImagesEnum.fromInt(getIntAttribute(parser, "ei", BackendImagesEnum.NOT_SET.getValue())),
                getBooleanAttribute(parser, "ssrt", false));
    }
}
