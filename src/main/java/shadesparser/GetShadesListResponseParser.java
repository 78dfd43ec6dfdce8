package shadesparser;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.shades.Shade;
import parsers.ResponseParser;

/**
 * Parses the GetShadesList response as the gates list is parsed: the root "gslr" with the shade
 * list under the dashboard's names ("sil" of "si" items: the device attributes "did", "cid", "dn"
 * and "sl"/"ss"/"sp" for the level, state and whether the shade supports a position).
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
            response.setShades(new ShadeListParser().parse(parser));
        } else {
            super.parseChild(name, response, parser);
        }
    }

    /** The "si" items of the shade list (the scenes items response reads the same list). */
    public static class ShadeListParser extends XmlListParser<Shade> {
        @Override
        protected String getTagName() {
            return "si";
        }

        @Override
        protected Shade parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
            return new ShadeParser().parse(parser);
        }
    }

    /** One shade's attributes. */
    static class ShadeParser extends AttributeParser<Shade> {
        @Override
        protected Shade parseElement(XmlPullParser parser) {
            Shade shade = new Shade(getInteger(parser, "did", -1), getInteger(parser, "cid", -1));
            shade.setName(getString(parser, "dn", ""));
            shade.setLevel(getInteger(parser, "sl", 0));
            shade.setShadeState(getInteger(parser, "ss", 0));
            shade.setSupportsPosition(getBoolean(parser, "sp", false));
            return shade;
        }
    }
}
