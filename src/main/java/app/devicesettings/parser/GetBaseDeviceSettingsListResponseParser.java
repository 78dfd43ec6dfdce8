package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse;
import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the "gbdslr" root. Setting lists inside it go through SettingListDispatcher, which
 * SendDeviceSettingResponseParser also uses.
 */
public class GetBaseDeviceSettingsListResponseParser extends ResponseParser<GetBaseDeviceSettingsListResponse> {
    @Override
    public GetBaseDeviceSettingsListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // create a new response object
        GetBaseDeviceSettingsListResponse response = new GetBaseDeviceSettingsListResponse();

        // parse the root element
        parseResponse("gbdslr", response, parser);

        // return the response
        return response;
    }

    /**
     * Known setting tags go to the dispatcher first. Only tags it rejects reach the base parser,
     * so a tag added there applies to both responses.
     */
    @Override
    protected void parseChild(String tagName, GetBaseDeviceSettingsListResponse response, XmlPullParser parser) throws IOException,
            XmlPullParserException {
        // let our dispatcher try to handle this tag
        if (!SettingListDispatcher.parseByTag(tagName, response, parser)) {
            // if our dispatcher could not handle the tag, use the base class's implementation
            super.parseChild(tagName, response, parser);
        }
    }
}
