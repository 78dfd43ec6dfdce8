package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingOptionWithState;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;
import security.arming2.ArmingOption;

/**
 * Reads one "aows" element (an arming option and whether it is selected).
 */
public class ArmingOptionWithStateFieldsParser extends AttributeParser<ArmingOptionWithState>
{
    @Override
    protected ArmingOptionWithState parseElement(XmlPullParser xpp)
    {
        // No file gives these attribute names: they are the initials of the option's JSON names
        // (armingOptionEnum, isSelected), as the web service stand-in writes them.
        return new ArmingOptionWithState(ArmingOption.fromCode(getIntAttribute(xpp, "aoe", ArmingOption.BYPASS.getCode())),
                getBooleanAttribute(xpp, "is", false));
    }
}
