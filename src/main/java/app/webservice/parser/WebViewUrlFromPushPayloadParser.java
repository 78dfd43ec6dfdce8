/*
 * Parses the "wvufpp" response that carries a web view URL for a push payload. Besides the base
 * response fields it reads only the "u" attribute.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlFromPushPayloadResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class WebViewUrlFromPushPayloadParser extends ResponseParser<GetWebViewUrlFromPushPayloadResponse> {
    @Override
    protected GetWebViewUrlFromPushPayloadResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetWebViewUrlFromPushPayloadResponse response = new GetWebViewUrlFromPushPayloadResponse();
        parseResponse("wvufpp", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetWebViewUrlFromPushPayloadResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // Because this uses getAttributeValue, a missing "u" leaves the URL null.
        // WebViewUrlResponseParser substitutes "" instead.
        response.setUrl(parser.getAttributeValue(null, "u"));
    }
}
