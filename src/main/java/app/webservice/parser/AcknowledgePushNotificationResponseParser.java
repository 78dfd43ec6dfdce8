/*
 * Parses an acknowledge-push-notification response by creating an empty
 * AcknowledgePushNotificationResponse and letting the inherited parseResponse fill it from the
 * "apnr" element.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.AcknowledgePushNotificationResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class AcknowledgePushNotificationResponseParser extends ResponseParser<AcknowledgePushNotificationResponse> {

	@Override
	protected AcknowledgePushNotificationResponse parseElement( final XmlPullParser assParser )
		throws IOException, XmlPullParserException {

		AcknowledgePushNotificationResponse ackPushNotificationResponse = new AcknowledgePushNotificationResponse();
		// No hooks are overridden here, so only what ResponseParser reads by default ends up in
		// the response.
		parseResponse( "apnr", ackPushNotificationResponse, assParser );
		return ackPushNotificationResponse;
	}
}
