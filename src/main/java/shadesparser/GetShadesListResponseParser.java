package shadesparser;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.webservice.parser.ShadeItemListParser;
import parsers.ResponseParser;

/**
 * Parses the GetShadesList response as the gates list is parsed: the root "gslr" with the shade
 * list as the dashboard's ("sil", read by its ShadeItemListParser).
 */
public class GetShadesListResponseParser extends ResponseParser<GetShadesListResponse> {
    @Override
    protected GetShadesListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetShadesListResponse response = new GetShadesListResponse();
        parseResponse("gslr", response, parser);
        return response;
    }

    @Override
    protected void parseChild(String name, GetShadesListResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        if ("sil".equals(name)) {
            response.setShades(new ShadeItemListParser().parse(parser));
        } else {
            super.parseChild(name, response, parser);
        }
    }
}
