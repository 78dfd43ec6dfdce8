/*
 * Builds an ArmingStateWithValidArmingOptions by scanning events from the current position. An
 * "aswvo" start tag supplies the arming state, and an "aowsl" child is read as a list of options
 * with state.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArmingStateWithValidOptionsFieldsParser extends AttributeParser<ArmingStateWithValidArmingOptions>
{
    @Override
    protected ArmingStateWithValidArmingOptions parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        ArmingStateWithValidArmingOptions asw = new ArmingStateWithValidArmingOptions();
        final int depth = xpp.getDepth();
        while(true)
        {
            // The current event is checked before advancing, so when the cursor starts on an
            // "aswvo" start tag, that tag's own "as" attribute is read on the first pass.
            int event = xpp.getEventType();
            if(event == XmlPullParser.START_TAG)
            {
                String tag = xpp.getName();
                if(tag.equals("aswvo"))
                    parseFields(asw, xpp);
                else if(tag.equals("aowsl"))
                    asw.setOptionsWithState(new ArmingOptionsWithStateParser().parseList(xpp));
            }
            else if(event == XmlPullParser.END_TAG)
            {
                // Depth is taken at entry, so only the end tag matching the starting element ends
                // the loop, and nextTag is not called after it.
                if(xpp.getDepth() == depth)
                {
                    return asw;
                }
            }
            xpp.nextTag();
        }
    }

    /**
     * Reads only "as"; parseInt throws if it is missing or not decimal.
     */
    protected void parseFields(ArmingStateWithValidArmingOptions asw, XmlPullParser xpp)
    {
        // grab root attributes.
        asw.setArmingState(Integer.parseInt(xpp.getAttributeValue(null, "as"), 10));
    }
}
