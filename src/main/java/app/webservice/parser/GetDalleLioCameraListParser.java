/*
 * Reads an "isclr" response into GetDalleLioCameraListResponse. The root's attributes add five
 * counts and three flags to the common ResponseParser fields, and the "iscil" child becomes the
 * camera item list.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.dallelio.parser.DalleLioCameraListParser;
import parsers.ResponseParser;

/**
 * Parses the "isclr" element into a GetDalleLioCameraListResponse.
 */
public class GetDalleLioCameraListParser extends ResponseParser<GetDalleLioCameraListResponse>
{
    @Override
    protected GetDalleLioCameraListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetDalleLioCameraListResponse response = new GetDalleLioCameraListResponse();
        parseResponse("isclr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetDalleLioCameraListResponse response, XmlPullParser parser)
    {
        // Each count falls back to 0 and each flag to false, so a root without these attributes
        // yields counts of 0 and flags of false.
        super.parseCommonResponseFields(response, parser);

        // The counts come from the root's attributes as the server reports them, not from counting
        // the parsed "iscil" items.
        response.setNewCount(getIntAttribute(parser, "noiuc", 0));
        response.setPendingCount(getIntAttribute(parser, "riu", 0));
        response.setOfflineCount(getIntAttribute(parser, "tu", 0));
        response.setActiveCount(getIntAttribute(parser, "noiub", 0));
        response.setErrorCount(getIntAttribute(parser, "tub", 0));
        response.setHasMore(getBooleanAttribute(parser, "pfeq", false));
        response.setExpanded(getBooleanAttribute(parser, "luuc", false));
        response.setEnabled(getBooleanAttribute(parser, "chup", false));
    }

    @Override
    protected void parseChild(String name, GetDalleLioCameraListResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // The switch compares names with String.equals, so a tag matches only with the same
        // spelling and letter case.
        switch(name)
        {
            case "iscil":
                // "iscil" holds the camera items and is read with DalleLioCameraListParser. Any
                // other child name goes to the base parser.
                response.setCameraItems(new DalleLioCameraListParser().parseList(parser));
                break;
            default:
                super.parseChild(name, response, parser);
        }
    }
}
