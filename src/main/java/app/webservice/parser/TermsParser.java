/*
 * Parses the "gtr" response on top of BaseBillingParser and adds the terms and conditions text
 * from the "tac" attribute.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetTermsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TermsParser extends BaseBillingParser<GetTermsResponse> 
{

	@Override
	protected GetTermsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException 
	{
		GetTermsResponse response = new GetTermsResponse();
		parseResponse("gtr", response, parser);
		return response;
	}
	
    @Override
	protected void parseCommonResponseFields(GetTermsResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);
        
        // Read after the billing fields, with "" passed as the default.
        response.setTermsAndConditions(getStringAttribute(parser, null, "tac", ""));
	}
}
