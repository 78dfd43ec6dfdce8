/*
 * Parses the response element into a GetLordaNixDataResponse through overridden hooks of the base
 * camera parser. Element attributes are copied onto the response, and an "sop" child is read as an
 * overlay list whose non-empty paths become the stamp images.
 */
package lordanix.parser;

import com.lorvirio.alarmmobile.android.feature.lordanix.webservice.response.GetLordaNixDataResponse;

import app.webservice.parser.BaseCameraParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LordaNixParser extends BaseCameraParser<GetLordaNixDataResponse> {

    private static final String GSODRWF = "gsodrwf";
    /**
     * Holds no state of its own, so this one instance serves every parse done by this parser.
     */
    private final OverlayNameCollector nameCollector = new OverlayNameCollector();

    @Override
    protected GetLordaNixDataResponse parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        GetLordaNixDataResponse parsedResponse = new GetLordaNixDataResponse();
        parseResponse(GSODRWF, parsedResponse, xmlPullParser);

        return parsedResponse;
    }

    @Override
    protected void parseCommonResponseFields(GetLordaNixDataResponse response, XmlPullParser xmlPullParser) {
        // Base fields are filled first, then missing string attributes fall back to "" and the
        // flag to false, so none are left null.
        super.parseCommonResponseFields(response, xmlPullParser);

        response.setBackgroundPath(getStringAttributeDefault(xmlPullParser, "sot", ""));
        response.setWatermark(getStringAttributeDefault(xmlPullParser, "sob", ""));
        response.setEnabled(getBoxedBoolean(xmlPullParser, "sswm", false));
        response.setSubject(getStringAttributeDefault(xmlPullParser, "st", ""));
        response.setBody(getStringAttributeDefault(xmlPullParser, "sb", ""));
    }

    @Override
    protected void parseChild(String name, GetLordaNixDataResponse response, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        super.parseChild(name, response, xmlPullParser);

        // Every child name goes to super first; only "sop" gets extra handling here, and other
        // names are left to the base class.
        switch (name) {
            case "sop":
                response.setStampImages(nameCollector.collectNames(new OverlayListParser().parseList(xmlPullParser)));
                break;
            default:
                return;
        }
    }
}
