/*
 * Parses the "tooicr" response into a TurnOnOffIrrigationControllerResponse through the inherited
 * parseResponse.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.TurnOnOffIrrigationControllerResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class TurnOnOffIrrigationControllerResponseParser extends ResponseParser<TurnOnOffIrrigationControllerResponse> {
    @Override
    protected TurnOnOffIrrigationControllerResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        TurnOnOffIrrigationControllerResponse tooicr = new TurnOnOffIrrigationControllerResponse();
        parseResponse("tooicr", tooicr, parser);
        return tooicr;
    }

    /**
     * Only delegates to the base implementation, so common fields are read as in ResponseParser
     * and child elements get the base handling too.
     */
    @Override
    protected void parseCommonResponseFields(TurnOnOffIrrigationControllerResponse tooicr, XmlPullParser parser) {
        super.parseCommonResponseFields(tooicr, parser);
    }
}
