/*
 * Reads a delete-event response element into a new DeleteDalleLioEventResponse that holds the
 * common ResponseParser fields plus an event id.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DeleteDalleLioEventResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Parses the "diser" element into a DeleteDalleLioEventResponse.
 */
public class DeleteDalleLioEventParser extends ResponseParser<DeleteDalleLioEventResponse>
{
    @Override
    protected DeleteDalleLioEventResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        DeleteDalleLioEventResponse response = new DeleteDalleLioEventResponse();
        parseResponse("diser", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(DeleteDalleLioEventResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);
        // The "ises" attribute is required. A missing value reaches Integer.parseInt as null and
        // throws NumberFormatException, as does non-decimal text such as "12a", while "42" sets
        // event id 42.
        response.setEventId(Integer.parseInt(parser.getAttributeValue(null, "ises")));
    }
}
