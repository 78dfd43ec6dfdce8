/*
 * Parses the "gdclr" doorbell camera list response. parseCommonResponseFields adds the active,
 * privacy and recording flags and the camera count to the base response fields. parseChild turns
 * the known child elements into the camera list, the lock list and the doorbell recovery info, and
 * leaves any other child to the base class.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DoorbellCameraListResponseParser extends ResponseParser<GetDoorbellCameraListResponse> {

    @Override
    protected GetDoorbellCameraListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetDoorbellCameraListResponse response = new GetDoorbellCameraListResponse();
        parseResponse("gdclr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetDoorbellCameraListResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // A missing flag reads as false and a missing "npb" gives a camera count of 0.
        response.setActive(getBooleanAttribute(parser, "stpn", false));
        response.setPrivacy(getBooleanAttribute(parser, "pnp", false));
        response.setRecording(getBooleanAttribute(parser, "hdnsftmd", false));
        response.setCameraCount(getIntAttribute(parser, "npb", 0));
    }

    @Override
    protected void parseChild(String tag, GetDoorbellCameraListResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // "dcl" is read with CameraListItemParser's default item tag "cli". The "ll" lock list is
        // given "lli" as its item tag, and "dri" is a single element, so it is read with parse
        // rather than parseList.
        switch (tag) {
            case "dcl":
                response.setCameraList(new CameraListItemParser().parseList(parser));
                break;
            case "ll":
                response.setLocks(new LockItemListParser("lli").parseList(parser));
                break;
            case "dri":
                response.setDoorbellRecovery(new DoorbellRecoveryInfoParser().parse(parser));
                break;
            default:
                // A tag matched above is never passed on, so the base parseChild sees only the
                // tags not listed here.
                super.parseChild(tag, response, parser);
                break;
        }
    }
}
