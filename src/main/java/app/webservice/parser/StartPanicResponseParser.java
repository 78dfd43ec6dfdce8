package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.StartPanicResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Parses the "spr" response, adding a seamless-login flag and a panic id to the base fields.
 */
public class StartPanicResponseParser extends ResponseParser<StartPanicResponse> {

    /***
     * Creates a new instance of the response from the xml structure
     * @param xmlParser - The parser instance
     * @return The populated response instance.
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected StartPanicResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        StartPanicResponse response = new StartPanicResponse();

        parseResponse("spr", response, xmlParser);

        return response;
    }

    /***
     * Reads the different fields from the xml (fetches values for attributes).
     * @param response The response structure that contains attributes from an xml structure.
     * @param xmlParser The xml parser
     */
    @Override
    protected void parseCommonResponseFields(StartPanicResponse response, XmlPullParser xmlParser) {
        super.parseCommonResponseFields(response, xmlParser);
        // The seamless-login flag falls back to false and the panic id to 0, so a missing id reads
        // as 0.
        response.setDidSeamlesslyLogin(getBooleanAttribute(xmlParser, "s", false));
        response.setPanicId(getIntAttribute(xmlParser, "pid", 0));
    }
}
