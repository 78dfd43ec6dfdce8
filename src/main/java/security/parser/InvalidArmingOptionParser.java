/*
 * Reads one invalid-arming-option element, turning its "v" attribute into a set of options through
 * ArmingHelper.parseBypassOptions; only attributes are read, so the parser is not advanced.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

import app.util4.Logger2;
import security.display.ArmingHelper;

public class InvalidArmingOptionParser extends AttributeParser<InvalidArmingOption>
{
    @Override
    protected InvalidArmingOption parseElement(XmlPullParser xpp)
    {
        InvalidArmingOption option = new InvalidArmingOption();
        parseFields(option, xpp);
        return option;
    }

    protected void parseFields(InvalidArmingOption option, XmlPullParser xpp)
    {
        // A missing "v" is read as the default ""; any exception from parsing is logged and
        // replaced by an empty HashSet, so a bad value does not abort the surrounding response.
        try
        {
            String input = getStringAttribute(xpp, null, "v", "");
            option.setInvalidOption(ArmingHelper.parseBypassOptions(input));
        }
        catch (Exception ex)
        {
            // fall back to an empty set when the value cannot be parsed
            Logger2.logErrorThrowable(ex, "Failed parsing invalid arming option combinations");
            option.setInvalidOption(new HashSet<>());
        }
    }
}
