/*
 * Turns each item element of an arming-state list into an ArmingStateItem. Attributes of the start
 * tag set the partition, customer, mode, flags, title and status. Child elements then fill in
 * option lists, bypasses and smart-arming state. The item tag defaults to "asi" but can be
 * replaced through the constructor. Reading children stops at the end tag on the item's own depth.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import app.cancel.CancelCode;
import app.webservice.parser.AiListParser;
import app.webservice.parser.AraiResponseParser;
import security.smartarming.SmartArmingStateParser;
import arming.ArmingState;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArmingStateItemParser extends XmlListParser<ArmingStateItem>
{
    private final String tag;

    @Override
    protected String getTagName() { return tag; }

    @Override
    protected ArmingStateItem parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        // Integer.parseInt throws NumberFormatException when an attribute is missing (null) or not
        // decimal, so "p", "cid", "did", "as" and "ccs" must all be present; Boolean.parseBoolean
        // instead yields false for a missing value.
        int partitionId = Integer.parseInt(xpp.getAttributeValue(null, "p"), 10);
        int customerId = Integer.parseInt(xpp.getAttributeValue(null, "cid"), 10);
        ArmingStateItem asi = new ArmingStateItem(partitionId, customerId);
        asi.setArmingMode(Integer.parseInt(xpp.getAttributeValue(null, "did"), 10));
        asi.setEnabled(Boolean.parseBoolean(xpp.getAttributeValue(null, "ipebsc")));
        asi.setTitle(xpp.getAttributeValue(null, "pn"));
        asi.setStatus(ArmingState.fromValue(Integer.parseInt(xpp.getAttributeValue(null, "as"), 10)));
        asi.setArmingType(CancelCode.fromValue(Integer.parseInt(xpp.getAttributeValue(null, "ccs"), 10)));
        asi.setBypassAllowed(Boolean.parseBoolean(xpp.getAttributeValue(null, "hfb")));
        asi.setDescription(xpp.getAttributeValue(null, "afbt"));
        asi.setReady(Boolean.parseBoolean(xpp.getAttributeValue(null, "ih")));

        // The depth is recorded while the cursor is on the item's start tag; child tags are
        // deeper, so only the item's own end tag matches it and ends the loop, leaving the cursor
        // on that tag.
        final int depth = xpp.getDepth();
        while(true)
        {
            int event = xpp.nextTag();
            if(event == XmlPullParser.START_TAG)
            {
                // Child tags with other names are passed over without action; both "ail" and
                // "arail" feed setOptions, each through its own parser.
                if(xpp.getName().equals("aswvol"))
                    asi.setValidOptions(new ArmingStateWithValidOptionsParser().parseList(xpp));

                else if(xpp.getName().equals("aswiol"))
                    asi.setInvalidOptions(new ArmingStateWithInvalidOptionsParser().parseList(xpp));

                else if(xpp.getName().equals("ail"))
                    asi.setOptions(new AiListParser().parseList(xpp));

                else if(xpp.getName().equals("asbl"))
                    asi.setBypasses(new BypassListParser().parseList(xpp));

                else if(xpp.getName().equals("arail"))
                    asi.setOptions(new AraiResponseParser().parseList(xpp));

                else if(xpp.getName().equals("sasm"))
                    asi.setSmartState(new SmartArmingStateParser().parseRoot(xpp));
            }
            else if(event == XmlPullParser.END_TAG)
            {
                if(depth == xpp.getDepth())
                {
                    return asi;
                }
            }
        }
    }

    /**
     * The given tag replaces "asi" as the name that getTagName reports for items.
     */
    public ArmingStateItemParser(String optionalAlternateTag)
    {
        this.tag = optionalAlternateTag;
    }

    public ArmingStateItemParser() { tag = "asi"; }
}
