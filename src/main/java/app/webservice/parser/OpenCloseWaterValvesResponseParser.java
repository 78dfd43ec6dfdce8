/*
 * Parses the "ocwvr" response into an OpenCloseWaterValvesResponse through the inherited
 * parseResponse.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.OpenCloseWaterValvesResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class OpenCloseWaterValvesResponseParser extends ResponseParser<OpenCloseWaterValvesResponse> {
    @Override
    protected OpenCloseWaterValvesResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        OpenCloseWaterValvesResponse openCloseWaterValvesResponse = new OpenCloseWaterValvesResponse();
        parseResponse("ocwvr", openCloseWaterValvesResponse, parser);
        return openCloseWaterValvesResponse;
    }

    /**
     * The override only calls the base implementation, so common fields are read exactly as in
     * ResponseParser and no extra attributes are taken. Child elements also get the base handling
     * because parseChild is not overridden.
     */
    @Override
    protected void parseCommonResponseFields(OpenCloseWaterValvesResponse openCloseWaterValvesResponse, XmlPullParser parser) {
        super.parseCommonResponseFields(openCloseWaterValvesResponse, parser);
    }
}
