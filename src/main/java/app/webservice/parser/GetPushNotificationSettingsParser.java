/*
 * Parses a push notification settings response. The root tag is "gpnsr" by default, and a second
 * constructor takes another root tag. parseElement passes the chosen tag to parseResponse, which
 * calls back into parseCommonResponseFields for the root attributes.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse;

import java.io.IOException;

import parsers.ResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetPushNotificationSettingsParser extends ResponseParser<GetPushNotificationSettingsResponse> {

	/**
	 * Final and set once by either constructor, so an instance always looks for the same root tag.
	 */
	private final String tagName;

	public GetPushNotificationSettingsParser() {
		tagName = "gpnsr";
	}

	public GetPushNotificationSettingsParser(String tagName) {
		this.tagName = tagName;
	}

	@Override
	protected GetPushNotificationSettingsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		GetPushNotificationSettingsResponse response = new GetPushNotificationSettingsResponse();
		parseResponse(tagName, response, parser);

		return response;
	}

	@Override
	protected void parseCommonResponseFields(GetPushNotificationSettingsResponse response, XmlPullParser parser) {
		super.parseCommonResponseFields(response, parser);

		response.setSubscribedToPushNotifications(getBooleanAttribute(parser, "stpn", false));
		response.setPushNotificationsPaused(getBooleanAttribute(parser, "pnp", false));
		// "npb" is kept as a raw int with 0 as its default, and the two booleans default to false.
		response.setNotificationsPausedBits(getIntAttribute(parser, "npb", 0));
	}

}
