package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.SendDeviceSettingResponse;
import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the "sdsr" reply to a sent setting. It carries the common fields, a sent flag, a
 * validation message and setting lists.
 */
public class SendDeviceSettingResponseParser extends ResponseParser<SendDeviceSettingResponse> {
    @Override
    protected SendDeviceSettingResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // create a new response object
        SendDeviceSettingResponse response = new SendDeviceSettingResponse();

        // parse the root element
        parseResponse("sdsr", response, parser);

        // return the response
        return response;
    }

    /**
     * Super runs first so the common fields are filled before these two.
     */
    @Override
    protected void parseCommonResponseFields(SendDeviceSettingResponse response, XmlPullParser parser) {
        // call super's implementation
        super.parseCommonResponseFields(response, parser);

        // read in the command sent flag
        response.setCommandWasSent(getBooleanAttribute(parser, "cws", true));

        // read in the validation message
        response.setValidationMessage(getStringAttributeDefault(parser, "vm", ""));
    }

    /**
     * Setting lists share the dispatcher with GetBaseDeviceSettingsListResponseParser. Unhandled
     * tags fall back to the base parser.
     */
    @Override
    protected void parseChild(String tagName, SendDeviceSettingResponse response, XmlPullParser parser) throws IOException,
            XmlPullParserException {
        // let our dispatcher try to handle this tag
        if (!SettingListDispatcher.parseByTag(tagName, response, parser)) {
            // if our dispatcher could not handle the tag, use the base class's implementation
            super.parseChild(tagName, response, parser);
        }
    }
}
