package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.RecordNowResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/***
 * The response parser for the handling of the record now command for cameras
 */
public class RecordNowResponseParser extends BaseCameraParser<RecordNowResponse>
{

	/***
	 * Parses the element into a structure meaningful for the response
	 * @param xmlParser as the points to the data
	 * @return The parsed response
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected RecordNowResponse parseElement(final XmlPullParser xmlParser) throws IOException, XmlPullParserException
	{
		RecordNowResponse response = new RecordNowResponse();

		// Root element is "rnr". Only the base camera fields are read, and no child handling is
		// added.
		parseResponse("rnr", response, xmlParser);

		return response;
	}

	/***
	 * Reads the fields from the element
	 * @param response as the response to fill the information into
	 * @param xmlParser as the element with the information
	 */
	@Override
	protected void parseCommonResponseFields(final RecordNowResponse response, final XmlPullParser xmlParser)
	{
		// Nothing beyond the base camera fields is read from the record-now element.
		super.parseCommonResponseFields(response, xmlParser);
	}
}
