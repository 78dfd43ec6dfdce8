package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingOptionWithState;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads one "aows" element (an arming option and whether it is selected). No file gives the
 * element's attribute names, so it is not read.
 */
public class ArmingOptionWithStateFieldsParser extends AttributeParser<ArmingOptionWithState>
{
    @Override
    protected ArmingOptionWithState parseElement(XmlPullParser xpp)
    {
        throw new UnsupportedOperationException("the attribute names of an arming option's \"aows\" element are given by no file");
    }
}
