/*
 * Builds an ArmingStateWithInvalidArmingOptions from one element. The "as" attribute gives the
 * arming state, and an "iaol" child is read as a set by InvalidArmingOptionWrapperParser.
 * parseFields then walks the children until it reaches the element's own end tag.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArmingStateWithInvalidOptionsFieldsParser
        extends AttributeParser<ArmingStateWithInvalidArmingOptions>
{
    @Override
    protected ArmingStateWithInvalidArmingOptions parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        ArmingStateWithInvalidArmingOptions asw = new ArmingStateWithInvalidArmingOptions();
        parseFields(asw, xpp);
        return asw;
    }

    protected void parseFields(ArmingStateWithInvalidArmingOptions asw, XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        // "as" must be a base-10 integer; a missing or malformed value makes parseInt throw before
        // any child is read.
        asw.setArmingState(Integer.parseInt(xpp.getAttributeValue(null, "as"), 10));

        // Depth of the start tag; the loop returns only at an end tag of this same depth, so end
        // tags of nested children do not stop it.
        final int depth = xpp.getDepth();
        while(true)
        {
            int event = xpp.nextTag();
            if(event == XmlPullParser.START_TAG)
            {
                if(xpp.getName().equals("iaol"))
                {
                    asw.setInvalidOptions(new InvalidArmingOptionWrapperParser().parseSet(xpp));
                }
            }
            else if(event == XmlPullParser.END_TAG)
            {
                if(depth == xpp.getDepth())
                {
                    return;
                }
            }
        }
    }
}
