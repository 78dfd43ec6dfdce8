/*
 * Builds a customer login result by walking one XML element and its nested tags. It starts from a
 * default object and fills it as matching tags appear: login flags come from the attributes of a
 * "cli" tag, and three nested responses come from their own response parsers. A tag that is absent
 * leaves its default in place. The walk stops at the end tag whose depth equals the depth recorded
 * when the call began.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomerLoginInfoParser extends AttributeParser<CustomerLoginInfo>
{
    public CustomerLoginInfoParser()
    {
    }

    @Override
    protected CustomerLoginInfo parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Starting from the defaults means a reply with no "cli", "dbr", "gdr" or "gpnsr" child
        // still yields a complete object.
        CustomerLoginInfo customerLoginInfo = CustomerLoginInfo.Companion.createDefault();

        String tagName;

        // The element's start and end tags report the same depth, so this value is what marks the
        // closing tag.
        int startDepth = parser.getDepth();

        while(true)
        {
            // The first pass looks at the tag the cursor already sits on, because nextTag is only
            // called at the bottom of the loop.
            switch(parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();

                    // Names are matched at any depth. A "cli" nested inside an unknown child is
                    // handled like a direct child, and a repeated tag overwrites the values set
                    // earlier.
                    switch(tagName)
                    {
                        case "cli":
                            parseLoginFields(customerLoginInfo, parser);
                            break;
                        case "dbr":
                            // The nested parser reads the whole "dbr" subtree. Its inner end tags
                            // sit deeper than startDepth, so they never end this loop.
                            customerLoginInfo.setDashboardResponse(new GetDashboardResponseParser().parseRoot(parser));
                            break;
                        case "gdr":
                            customerLoginInfo.setDealerBrandingResponse(new GetDealerBrandingResponseParser().parseRoot(parser));
                            break;
                        case "gpnsr":
                            customerLoginInfo.setPushNotificationSettingsResponse(new GetPushNotificationSettingsParser().parseRoot(parser));
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // End tags of children are deeper than startDepth and fall through to nextTag.
                    // Only the element's own end tag returns.
                    if(parser.getDepth() == startDepth)
                    {
                        return customerLoginInfo;
                    }
            }
            // nextTag skips whitespace-only text, and the XmlPullParser contract throws
            // XmlPullParserException if it meets other text.
            parser.nextTag();
        }
    }

    /**
     * Reads attributes only and never moves the cursor. A missing attribute gives "" for strings,
     * false for flags and 0 for the analytics status.
     */
    protected void parseLoginFields(CustomerLoginInfo customerLoginInfo, XmlPullParser parser)
    {
        customerLoginInfo.setShouldShowWhatsNew(getBooleanAttribute(parser, "sswn", false));
        customerLoginInfo.setWebSocketToken(getStringAttributeDefault(parser, "wst", ""));
        customerLoginInfo.setWebSocketTokenVersion(getStringAttributeDefault(parser, "wstv", ""));
        customerLoginInfo.setPrivacyScreenButtonLabel(getStringAttributeDefault(parser, "psbl", ""));
        customerLoginInfo.setPrivacyScreenLabel(getStringAttributeDefault(parser, "psl", ""));
        customerLoginInfo.setShowPrivacyScreen(getBooleanAttribute(parser, "sps", false));
        customerLoginInfo.setWebSocketEndPoint(getStringAttributeDefault(parser, "wsep", ""));
        customerLoginInfo.setThirdPartyAnalyticsAuthStatusRaw(getIntAttribute(parser, "tpaas", 0));
        customerLoginInfo.setAlarmModeEventsFilter(getStringAttributeDefault(parser, "amef", ""));
    }
}
