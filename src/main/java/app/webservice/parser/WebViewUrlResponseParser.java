/*
 * Parses the "wvu" web view URL response. parseCommonResponseFields adds the URL, status and error
 * message to the base fields. parseChild turns an "ahl" child into a list through
 * AlarmHeaderParser and leaves any other child to the base class.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class WebViewUrlResponseParser extends ResponseParser<GetWebViewUrlResponse> {

    @Override
    protected GetWebViewUrlResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetWebViewUrlResponse response = new GetWebViewUrlResponse();
        parseResponse("wvu", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetWebViewUrlResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // A missing "u" or "e" becomes "" and a missing "s" becomes 0, so none of the three is
        // left unset.
        response.setUrl(getStringAttributeDefault(parser, "u", ""));
        response.setStatus(getIntAttribute(parser, "s", 0));
        response.setErrorMessage(getStringAttributeDefault(parser, "e", ""));
    }

    @Override
    protected void parseChild(String tag, GetWebViewUrlResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (tag) {
            case "ahl":
                // AlarmHeaderParser is used with its default item tag, so only that tag's elements
                // inside "ahl" become entries.
                response.setUrlEntries(new AlarmHeaderParser().parseList(parser));
                break;

            default:
                super.parseChild(tag, response, parser);
                break;
        }
    }
}
