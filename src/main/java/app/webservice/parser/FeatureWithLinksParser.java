/*
 * Reads a login response by walking the root and its descendants in one depth-bounded loop. The
 * "lfwlr" tag supplies the common and session fields, "cpl" the customer permissions and "cli" the
 * customer login info. readCommonFields extends the inherited login fields with a session token, a
 * default customer id and an account setup url.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.LoginResponseAlt;
import parsers.CustomerPermissionListParser;

public class FeatureWithLinksParser extends BaseLoginResponseParser<LoginResponseAlt>
{
    @Override
    protected LoginResponseAlt parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        LoginResponseAlt response = new LoginResponseAlt();
        // The depth of the starting tag marks where the loop stops. If the root is at depth 1, end
        // tags of nested elements at depth 2 or more keep the loop running, and only the root's
        // own end tag at depth 1 ends it.
        int endDepth = parser.getDepth();

        // parse child tags
        while(!(parser.getEventType() == XmlPullParser.END_TAG && (parser.getDepth() == endDepth)))
        {
            if(parser.getEventType() == XmlPullParser.START_TAG)
            {
                String name = parser.getName();

                // Common response fields
                if (name.equals("lfwlr"))
                {
                    readCommonFields(response, parser);
                }
                // Cpl
                else  if (name.equals("cpl"))
                {
                    response.setCustomerPermissions(new CustomerPermissionListParser().parseList(parser));
                }
                // Cli
                else if (name.equals("cli"))
                {
                    response.setCustomerLoginInfo(new CustomerLoginInfoParser().parseRoot(parser));
                }
            }

            // nextTag skips whitespace text and throws XmlPullParserException on any other text.
            // Start tags with unknown names are not consumed, so their children are still visited
            // and matched by name.
            parser.nextTag();
        }

        return response;
    }

    @Override
    protected void readCommonFields(LoginResponseAlt response, XmlPullParser parser)
    {
        super.readCommonFields(response, parser);
        response.setSessionToken(getStringAttribute(parser, null, "slt", null));
        // A missing "dcid" gives -1, while missing "slt" and "asu" give null rather than an empty
        // string.
        response.setDefaultCustomerId(getIntAttribute(parser, "dcid", -1));
        response.setAccountSetupUrl(getStringAttribute(parser, null, "asu", null));
    }
}
