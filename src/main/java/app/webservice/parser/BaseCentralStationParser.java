/*
 * Base for central-station response parsers that adds a seamless-login flag from "s" and a url
 * token from "em" to the common fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse;

import org.xmlpull.v1.XmlPullParser;

import parsers.ResponseParser;

public abstract class BaseCentralStationParser<T extends BaseCentralStationResponse> extends ResponseParser<T>
{
    @Override
    protected void parseCommonResponseFields(T response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
        // different "s" yields false; a missing "em" leaves the url token null.
        response.setDidSeamlesslyLogin(Boolean.parseBoolean(parser.getAttributeValue(null, "s")));
        response.setUrlToken(parser.getAttributeValue(null, "em"));
    }
}
