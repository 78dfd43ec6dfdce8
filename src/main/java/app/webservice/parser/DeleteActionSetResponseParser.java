/*
 * Parses a delete-action-set reply whose root tag is "da". parseElement builds the response and
 * passes it with that tag to the base parseResponse. The field hook only delegates to the base, so
 * the response holds just the fields that ResponseParser itself reads.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DeleteActionSetResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DeleteActionSetResponseParser extends ResponseParser<DeleteActionSetResponse>
{
	@Override
	protected DeleteActionSetResponse parseElement(final XmlPullParser xmlParser) throws IOException, XmlPullParserException
	{
		final DeleteActionSetResponse response = new DeleteActionSetResponse();
		parseResponse("da", response, xmlParser);

		return response;
	}

	@Override
	protected void parseCommonResponseFields(final DeleteActionSetResponse response, final XmlPullParser xmlParser)
	{
		super.parseCommonResponseFields(response, xmlParser);
	}
}
