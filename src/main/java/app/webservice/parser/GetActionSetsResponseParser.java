package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class GetActionSetsResponseParser extends ResponseParser<GetActionSetsResponse> {

    /**
     * Set once in the constructor and handed to every GetActionSetsResponse this parser creates.
     */
    boolean includeEmpty;

    public GetActionSetsResponseParser(boolean includeEmptyDashboardSets) {
        this.includeEmpty = includeEmptyDashboardSets;
    }

    /***
     * Creates a new instance of the response from the xml structure
     *
     * @param xmlParser - The parser instance
     * @return The populated response instance.
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected GetActionSetsResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        GetActionSetsResponse response = new GetActionSetsResponse(includeEmpty);

        // Root element is "actnsl".
        parseResponse("actnsl", response, xmlParser);

        return response;
    }

    /***
     * Reads the different fields from the xml (fetches values for attributes).
     *
     * @param response  The response structure that contains attributes from an xml structure.
     * @param xmlParser The xml parser
     */
    @Override
    protected void parseCommonResponseFields(GetActionSetsResponse response, XmlPullParser xmlParser) {
        // The armed flag is set before the base fields are read. "ipebsc" falls back to false.
        response.setArmed(getBooleanAttribute(xmlParser, "ipebsc", false));

        super.parseCommonResponseFields(response,xmlParser);
    }

    /***
     * Reads any children that are nodes of the root structure
     */
    @Override
    protected void parseChild(String tag, GetActionSetsResponse response, XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        switch (tag) {
            // Uses the same "actns" tag and ActionSetListParser as the dashboard response.
            case "actns":
                response.setActionSets(new ActionSetListParser().parseList(xmlParser));
                break;
            default:
                super.parseChild(tag, response, xmlParser);
                break;
        }
    }
}
