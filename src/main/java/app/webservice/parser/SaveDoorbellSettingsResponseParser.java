/*
 * Parses the "sdsr" response into a SaveDoorbellSettingsResponse through the inherited
 * parseResponse.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SaveDoorbellSettingsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class SaveDoorbellSettingsResponseParser extends ResponseParser<SaveDoorbellSettingsResponse> {
    @Override
    protected SaveDoorbellSettingsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SaveDoorbellSettingsResponse sdsr = new SaveDoorbellSettingsResponse();
        parseResponse("sdsr", sdsr, parser);
        return sdsr;
    }

    /**
     * Only delegates to the base implementation, so the response carries just the common fields,
     * with no doorbell-specific attributes read here.
     */
    @Override
    protected void parseCommonResponseFields(SaveDoorbellSettingsResponse saveDoorbellSettingsResponse, XmlPullParser parser) {
        super.parseCommonResponseFields(saveDoorbellSettingsResponse, parser);
    }
}
