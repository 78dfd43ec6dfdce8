/*
 * Parses the "actnslr" response into a ReorderActionSetsResponse with only the base response
 * attributes and children.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ReorderActionSetsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ReorderActionSetsParser extends ResponseParser<ReorderActionSetsResponse>
{
	@Override
	protected ReorderActionSetsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		ReorderActionSetsResponse response = new ReorderActionSetsResponse();
		parseResponse("actnslr", response, parser);
		return response;
	}
	
	@Override
	protected void parseCommonResponseFields(ReorderActionSetsResponse response, XmlPullParser parser)
	{
		// Pure delegation: the override reads nothing extra. Any attribute of this response would
		// be read after this call.
		super.parseCommonResponseFields(response, parser);
	}
}
