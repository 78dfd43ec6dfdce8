/*
 * Parses the "iaicr" response by passing a new response object to the base class's parseResponse,
 * which fills it. No fields or children are handled in this class.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.InitializeAllIrrigationControllersResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class InitializeAllIrrigationControllersResponseParser extends ResponseParser<InitializeAllIrrigationControllersResponse> {
    @Override
    protected InitializeAllIrrigationControllersResponse parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        InitializeAllIrrigationControllersResponse output = new InitializeAllIrrigationControllersResponse();
        parseResponse("iaicr", output, parser);
        return output;
    }
}
