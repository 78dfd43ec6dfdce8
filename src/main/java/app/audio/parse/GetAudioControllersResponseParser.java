/*
 * Parses the get-audio-controllers reply tagged "gacr". The shared parseResponse fills the common
 * fields, and this class adds the supported connection types from the root attributes. An "acl"
 * child becomes the controller list, while other children go to the base handling.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util4.StringUtils;

import parsers.ResponseParser;

public class GetAudioControllersResponseParser extends ResponseParser<GetAudioControllersResponse> {

    @Override
    protected GetAudioControllersResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetAudioControllersResponse response = new GetAudioControllersResponse();
        parseResponse("gacr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetAudioControllersResponse audioControllersResponse, XmlPullParser parser) {
        super.parseCommonResponseFields(audioControllersResponse, parser);

        // Passes a null namespace and a null default, and parseConnectionTypes turns a null or
        // empty value into an empty list.
        String supportedConnectionTypes = getStringAttribute(parser, null, "sct", null);
        List<AudioConnectionTypeEnum> types = parseConnectionTypes(supportedConnectionTypes);
        audioControllersResponse.setSupportedConnectionTypes(types);
    }

    @Override
    protected void parseChild(String child, GetAudioControllersResponse audioControllersResponse, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (child) {
            case "acl":
                // This uses the list parser's default item tag, "aci".
                audioControllersResponse.setControllers(new AudioControllerListParser().parseList(parser));
                break;
            default:
                super.parseChild(child, audioControllersResponse, parser);
                break;
        }
    }

    private List<AudioConnectionTypeEnum> parseConnectionTypes(String string) {
        List<AudioConnectionTypeEnum> types = new ArrayList<>();
        if (!StringUtils.isNullOrEmpty(string)) {
            // For example, "1;3" gives the tokens "1" and "3" and a list of fromInt(1) then
            // fromInt(3). String.split drops trailing empty tokens, so "1;3;" gives the same
            // result.
            String[] tokens = string.split(";");
            for (String token : tokens) {
                // Each token must be a plain integer, because Integer.parseInt throws
                // NumberFormatException otherwise, including on the empty token in "1;;3". That
                // exception is not caught here.
                int type = Integer.parseInt(token);
                types.add(AudioConnectionTypeEnum.fromInt(type));
            }
        }

        return types;
    }
}
