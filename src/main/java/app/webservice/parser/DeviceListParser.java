/*
 * Parses the "dlr" response into a GetDeviceListResponse. parseResponse drives the walk, and
 * parseCommonResponseFields adds three root attributes to the base ones. parseChild sends the "dl"
 * child to DeviceParser's list parsing, and other names fall back to the base handler.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetDeviceListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DeviceListParser extends ResponseParser<GetDeviceListResponse> {

	@Override
	protected GetDeviceListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		GetDeviceListResponse response = new GetDeviceListResponse();
		parseResponse("dlr", response, parser);

		return response;
	}

	@Override
	protected void parseCommonResponseFields(GetDeviceListResponse response, XmlPullParser parser)
	{
		super.parseCommonResponseFields(response, parser);

        // getAttributeValue returns null when "pt" is absent, and Integer.parseInt then throws
        // NumberFormatException, so the parse succeeds only when this attribute is present.
        response.setResultCode(Integer.parseInt(parser.getAttributeValue(null, "pt")));
		// Unlike "pt", the "ud" and "zitz" strings are stored as they are, and each is null when
		// its attribute is missing.
		response.setDeviceName(parser.getAttributeValue(null, "ud"));
		response.setDeviceType(parser.getAttributeValue(null, "zitz"));
	}

	@Override
	protected void parseChild(String name, GetDeviceListResponse response, XmlPullParser parser)
			throws IOException, XmlPullParserException
			{
		switch (name)
		{
		case "dl":
			response.setDevices(new DeviceParser().parseList(parser));
			break;
		default:
			super.parseChild(name, response, parser);
			break;
		}
			}
}
