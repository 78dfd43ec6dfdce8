/*
 * Parses the start-irrigation-schedule reply rooted at "sisr". Only parseElement is overridden, so
 * every attribute and child of the reply is handled by the base ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.StartIrrigationScheduleResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class StartIrrigationScheduleResponseParser extends ResponseParser<StartIrrigationScheduleResponse>
{
	@Override
	protected StartIrrigationScheduleResponse parseElement(final XmlPullParser xmlParser) throws IOException, XmlPullParserException
	{
		StartIrrigationScheduleResponse response = new StartIrrigationScheduleResponse();
		parseResponse("sisr", response, xmlParser);
		return response;
	}
}
