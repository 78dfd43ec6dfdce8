/*
 * Parses the "grafr" response into a GetReferAFriendResponse, taking five referral strings from
 * root attributes after the base fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetReferAFriendResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ReferAFriendParser extends ResponseParser<GetReferAFriendResponse>
{

    @Override
    protected GetReferAFriendResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetReferAFriendResponse response = new GetReferAFriendResponse();
        parseResponse("grafr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetReferAFriendResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);
        // Each value comes straight from getAttributeValue with no default, so a missing attribute
        // leaves null in its field. The code, title, link, subject and message read "di", "em",
        // "es", "fpt" and "fpm" in that order.
        response.setReferralCode(parser.getAttributeValue(null, "di"));
        response.setReferralTitle(parser.getAttributeValue(null, "em"));
        response.setReferralLink(parser.getAttributeValue(null, "es"));
        response.setReferralSubject(parser.getAttributeValue(null, "fpt"));
        response.setReferralMessage(parser.getAttributeValue(null, "fpm"));
    }

}
