package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Parser for getting camera list items
 */
public class GetCameraListResponseParser extends ResponseParser<GetCameraListResponse> {

    @Override
    protected GetCameraListResponse parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        GetCameraListResponse response = new GetCameraListResponse();
        parseNamedElement("clr", response, parser);
        return response;
    }

    /**
     * Only delegates to the base class and adds no fields.
     */
    @Override
    protected void parseCommonResponseFields(final GetCameraListResponse response, final XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
    }

    /**
     * Children are matched by exact tag name. "BriteVio" and "cl" get their own list parsers,
     * and any other name goes to the base response parser.
     */
    @Override
    protected void parseChild(String name, GetCameraListResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (name) {
        case "BriteVio":
            response.setCameraGroupItems(new CameraGroupParser().parseList(parser));
            break;
        // The camera list here uses CameraListItemParser, not CameraListItemParser2.
        case "cl":
            response.setCameraList(new CameraListItemParser().parseList(parser));
            break;
        default:
            super.parseChild(name, response, parser);
            break;
        }
    }
}
