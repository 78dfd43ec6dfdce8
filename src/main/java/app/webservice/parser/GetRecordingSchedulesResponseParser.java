package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetRecordingSchedulesResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/***
 * The response parser for get recording schedules command
 */
public class GetRecordingSchedulesResponseParser extends ResponseParser<GetRecordingSchedulesResponse> {

    /***
     * Parses the element into a structure meaningful for the response
     * @param xmlParser as the points to the data
     * @return The parsed response
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected GetRecordingSchedulesResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        GetRecordingSchedulesResponse response = new GetRecordingSchedulesResponse();

        // Root element is "rsr". No attributes beyond the base ones are read, and only the "rl"
        // child is handled here.
        parseResponse("rsr", response, xmlParser);

        return response;
    }

    /***
     * Reads the fields from the element
     * @param response as the response to fill the information into
     * @param xmlParser as the element with the information
     */
    @Override
    protected void parseCommonResponseFields(GetRecordingSchedulesResponse response, XmlPullParser xmlParser) {
        super.parseCommonResponseFields(response, xmlParser);
    }

    /***
     * Reads any children that are nodes of the root structure
     */
    @Override
    protected void parseChild(String tag, GetRecordingSchedulesResponse response, XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        switch (tag)
        {
            // The "rl" child holds the recording schedules, parsed by RecordingListParser. Any
            // other child tag is left to the base parser.
            case "rl":
                response.setRecordingSchedules(new RecordingListParser().parseList(xmlParser));
                break;
            default:
                super.parseChild(tag, response, xmlParser);
                break;
        }
    }

}
