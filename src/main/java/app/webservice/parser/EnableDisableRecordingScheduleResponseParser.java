/*
 * Parses the "edrsr" response through parseNamedElement and adds one flag to the common response
 * fields read by ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.EnableDisableRecordingScheduleResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class EnableDisableRecordingScheduleResponseParser extends ResponseParser<EnableDisableRecordingScheduleResponse> {

    @Override
    protected EnableDisableRecordingScheduleResponse parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        EnableDisableRecordingScheduleResponse response = new EnableDisableRecordingScheduleResponse();
        parseNamedElement("edrsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(final EnableDisableRecordingScheduleResponse response, final XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // getAttributeValue returns null when "s" is absent, and Boolean.parseBoolean(null) is
        // false. The flag is therefore true only when the attribute reads "true" in any letter
        // case.
        response.setDidSeamlesslyLogin(Boolean.parseBoolean(parser.getAttributeValue(null, "s")));
    }
}
