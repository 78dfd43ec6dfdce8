package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.FeedBackEmailResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Parses the "rtae" response. It reads no fields or child elements of its own; everything comes
 * from the base response parser.
 */
public class FeedBackEmailResponseParser extends ResponseParser<FeedBackEmailResponse> {

    /***
     * Creates a new instance of the response from the xml structure
     * @param xmlParser - The parser instance
     * @return The populated response instance.
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected FeedBackEmailResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        FeedBackEmailResponse response = new FeedBackEmailResponse();

        parseResponse("rtae", response, xmlParser);

        return response;
    }

    /***
     * Reads the different fields from the xml (fetches values for attributes).
     * @param response The response structure that contains attributes from an xml structure.
     * @param xmlParser The xml parser
     */
    @Override
    protected void parseCommonResponseFields(FeedBackEmailResponse response, XmlPullParser xmlParser) {
        // No attributes beyond the base ones are read for this response.
        super.parseCommonResponseFields(response, xmlParser);
    }
}
