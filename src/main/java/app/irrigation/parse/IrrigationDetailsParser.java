/*
 * Parses the irrigation details response from the gidr element. Its icl child becomes the list of
 * irrigation controllers through IrrigationControllerListParser, and all other children are left
 * to ResponseParser.
 */
package app.irrigation.parse;

import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IrrigationDetailsParser extends ResponseParser<GetIrrigationDetailsResponse> {

	@Override
	protected GetIrrigationDetailsResponse parseElement(XmlPullParser parser)
			throws IOException, XmlPullParserException {
		GetIrrigationDetailsResponse response = new GetIrrigationDetailsResponse();
		parseResponse("gidr", response, parser);
		return response;
	}

	/**
	 * Reads no fields beyond the inherited common ones.
	 */
	@Override
	protected void parseCommonResponseFields(GetIrrigationDetailsResponse response,
			XmlPullParser parser) {
		super.parseCommonResponseFields(response, parser);
	}

	@Override
	protected void parseChild(String tagName, GetIrrigationDetailsResponse response,
			XmlPullParser parser) throws IOException, XmlPullParserException {
		switch (tagName) {
			case "icl":
				// Uses the no-argument list parser, so controllers inside icl are expected under
				// the ici tag.
				response.setIrrigationControllerItems(new IrrigationControllerListParser().parseList(parser));
				break;
			default:
				super.parseChild(tagName, response, parser);
				break;
		}
	}
}
