/*
 * Parses the "rpar" response, adding a push action id and message, read from "m" and "t", to the
 * base response fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ReportPostActionFromPushPayloadResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class PushPayloadActionReportParser extends ResponseParser<ReportPostActionFromPushPayloadResponse>
{
	@Override
	protected ReportPostActionFromPushPayloadResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		ReportPostActionFromPushPayloadResponse response = new ReportPostActionFromPushPayloadResponse();
		parseResponse("rpar", response, parser);
		return response;
	}

    @Override
    protected void parseCommonResponseFields(ReportPostActionFromPushPayloadResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        // Both values are stored as raw strings from getAttributeValue. Each is null when its
        // attribute is absent, because no default is applied.
        response.setPushActionId(parser.getAttributeValue(null, "m"));
        response.setPushActionMessage(parser.getAttributeValue(null, "t"));
    }
}
