/*
 * Despite its name, it parses a reply rather than sending a request. parseElement creates an empty
 * GetTroubleUrlResponse and lets the inherited parseResponse fill it from the parser, passing the
 * tag string gtur.
 */
package trouble;

import com.lorvirio.alarmmobile.android.feature.trouble.webservice.response.GetTroubleUrlResponse;

import java.io.IOException;

import app.webservice.parser.WebViewUrlResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetTroubleUrlRequest extends WebViewUrlResponseParser
{
    @Override
    protected GetTroubleUrlResponse parseElement(XmlPullParser parser)
        throws IOException, XmlPullParserException
    {
        GetTroubleUrlResponse response = new GetTroubleUrlResponse();
        parseResponse("gtur", response, parser);
        return response;
    }
}
