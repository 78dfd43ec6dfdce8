/*
 * Saves doorbell settings by copying a previously read GetCurrentDoorbellSettingsResponse into
 * request parameters, one key per setting, and parses the reply with a new
 * SaveDoorbellSettingsResponseParser. Every value except the device id is taken from that response
 * object, so all settings are sent together, including ones the caller did not change.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentDoorbellSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SaveDoorbellSettingsResponse;

import java.io.IOException;

import app.webservice.parser.SaveDoorbellSettingsResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SaveDoorbellSettingsRequest extends BaseSessionRequest<SaveDoorbellSettingsResponse> {

    /**
     * Converts doorbell settings to a request
     */
    public SaveDoorbellSettingsRequest(int inclusionGroup, int deviceId, GetCurrentDoorbellSettingsResponse doorbellSettingsResponse) {
        super(inclusionGroup);

        // The device id comes from the separate argument, not from the settings response.
        addParameter("DeviceId", String.valueOf(deviceId));
        // String values such as the name and LED color are passed without conversion; numbers and
        // booleans go through String.valueOf, giving for example "3" or "true".
        addParameter("DeviceName", doorbellSettingsResponse.getDeviceName());
        addParameter("LEDIntensity", String.valueOf(doorbellSettingsResponse.getLedIntensity()));
        addParameter("LEDOn", String.valueOf(doorbellSettingsResponse.isLedOn()));
        addParameter("IRLEDEnabled", String.valueOf(doorbellSettingsResponse.isIrLedEnabled()));
        addParameter("LEDColor", doorbellSettingsResponse.getLedColor());
        // The chime type is sent as its getValue() number, so getChimeType() must not return null
        // or this constructor throws a NullPointerException.
        addParameter("ChimeType", String.valueOf(doorbellSettingsResponse.getChimeType().getValue()));
        addParameter("IndoorChime", String.valueOf(doorbellSettingsResponse.getIndoorChime()));
        addParameter("OutdoorChimeEnabled", String.valueOf(doorbellSettingsResponse.isOutdoorChimeEnabled()));
        addParameter("WedgeType", String.valueOf(doorbellSettingsResponse.getWedgeType()));
        addParameter("OutdoorChimeLevel", String.valueOf(doorbellSettingsResponse.getOutdoorChimeLevel()));
        addParameter("SpeakerVolume", String.valueOf(doorbellSettingsResponse.getSpeakerVolume()));
        addParameter("MotionThresholdLevel", String.valueOf(doorbellSettingsResponse.getMotionThresholdLevel()));
        addParameter("MotionDetectionVersion", String.valueOf(doorbellSettingsResponse.getMotionDetectionVersion()));
        addParameter("ResolutionAndQuality", String.valueOf(doorbellSettingsResponse.getResolutionAndQuality()));
        addParameter("PIRSensitivity", String.valueOf(doorbellSettingsResponse.getPirSensitivity()));
        // Key spellings mix cases, such as LEDOn, IRLEDEnabled and PirTriggeredLedEnabled; they
        // are sent exactly as written.
        addParameter("PirTriggeredLedEnabled", String.valueOf(doorbellSettingsResponse.isPirTriggeredLedEnabled()));
    }

    @Override
    protected String getActionName() {
        return "SaveDoorbellSettings";
    }

    @Override
    protected SaveDoorbellSettingsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        SaveDoorbellSettingsResponseParser responseParser = new SaveDoorbellSettingsResponseParser();
        return responseParser.parseRoot(parser);
    }
}
