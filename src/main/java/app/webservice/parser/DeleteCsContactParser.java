/*
 * Parses the "dcscr" element into a DeleteCSContactResponse and reuses the central-station common
 * fields from BaseCentralStationParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DeleteCSContactResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteCsContactParser extends BaseCentralStationParser<DeleteCSContactResponse>
{
    @Override
    protected DeleteCSContactResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        DeleteCSContactResponse response = new DeleteCSContactResponse();
        // parseResponse receives the expected tag name and the new response object to fill.
        parseResponse("dcscr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(DeleteCSContactResponse response, XmlPullParser parser)
    {
        // The override adds no fields; it only delegates, so the fields read are exactly those of
        // BaseCentralStationParser.
        super.parseCommonResponseFields(response, parser);
    }
}
