/*
 * Base for camera response parsers that adds a camera status integer, read from "crs", to the
 * common ResponseParser fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse;

import org.xmlpull.v1.XmlPullParser;

import parsers.ResponseParser;

public abstract class BaseCameraParser<T extends BaseCameraResponse> extends ResponseParser<T>
{
    @Override
    protected void parseCommonResponseFields(T response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);
        // getAttributeValue returns null when "crs" is absent, and Integer.parseInt then throws
        // NumberFormatException, so a response read here must carry a numeric "crs".
        response.setCameraStatus(Integer.parseInt(parser.getAttributeValue(null, "crs")));
    }
}
