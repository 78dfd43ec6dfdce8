/*
 * Parses an "siwr" element into StopIrrigationWateringResponse with only the common ResponseParser
 * fields, since neither parseCommonResponseFields nor parseChild is overridden.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.StopIrrigationWateringResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class StopIrrigationWateringParser extends ResponseParser<StopIrrigationWateringResponse>
{
    @Override
    protected StopIrrigationWateringResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        StopIrrigationWateringResponse response = new StopIrrigationWateringResponse();
        // parseResponse receives the expected tag name and the new response object to fill.
        parseResponse("siwr", response, parser);
        return response;
    }
}
