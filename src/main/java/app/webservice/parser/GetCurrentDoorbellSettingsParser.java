/*
 * Turns a "gcdsr" element into GetCurrentDoorbellSettingsResponse. parseElement gives the tag name
 * to parseResponse, and the two overrides fill the response, one from the root's attributes and
 * one from named child elements. Each capability flag, such as canControlIrLeds, is read
 * separately from the value it describes, so a value is stored even when its flag is false. Child
 * names not listed in the switch go to the base parser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentDoorbellSettingsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.events.model.RenderMode;
import app.parser.IntegerListParser;
import app.video.parser.DisplayValueRootParser;
import app.video.parser.NamedValueParser;
import app.video.parser.NamedValueRootParser;
import parsers.ResponseParser;

public class GetCurrentDoorbellSettingsParser extends ResponseParser<GetCurrentDoorbellSettingsResponse>
{
    @Override
    protected GetCurrentDoorbellSettingsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetCurrentDoorbellSettingsResponse response = new GetCurrentDoorbellSettingsResponse();
        parseResponse("gcdsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetCurrentDoorbellSettingsResponse response, XmlPullParser parser)
    {
        // The shared ResponseParser fields come first, and then every doorbell attribute is read
        // from the same root start tag.
        super.parseCommonResponseFields(response, parser);

        response.setDeviceName(getStringAttribute(parser, null, "dn", ""));
        response.setCanControlCallerId(getBooleanAttribute(parser, "ccli", false));
        response.setCanTurnOnOffDeviceLed(getBooleanAttribute(parser, "canturnonoffdeviceled", false));
        response.setCanControlIrLeds(getBooleanAttribute(parser, "cancontrolirleds", false));
        response.setIrLedEnabled(getBooleanAttribute(parser, "irledenabled", false));
        // This four-argument getIntAttribute returns text that Integer.parseInt converts. LED
        // intensity therefore falls back to 100 within a fallback range of 0 to 100, and a
        // non-numeric value throws NumberFormatException.
        response.setLedIntensity(Integer.parseInt(getIntAttribute(parser, null, "ledi", 100)));
        response.setLedMin(Integer.parseInt(getIntAttribute(parser, null, "ledmn", 0)));
        response.setLedMax(Integer.parseInt(getIntAttribute(parser, null, "ledmx", 100)));
        response.setLedOn(getBooleanAttribute(parser, "ledo", false));
        response.setCanControlLedColor(getBooleanAttribute(parser, "cclc", false));
        response.setLedColor(getStringAttribute(parser, null, "ledc", "#FFFFFF"));
        response.setCanSetIndoorChime(getBooleanAttribute(parser, "csic", false));
        // The four-argument getBooleanAttribute likewise returns text for Boolean.parseBoolean,
        // which gives true only for "true" in any letter case.
        response.setIndoorChimeEnabled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "ic", false)));
        response.setCanSetOutdoorChimeLevel(getBooleanAttribute(parser, "csocl", false));
        // The outdoor chime level and the motion tone level ("mtl") both fall back to 2; the lists
        // of allowed levels arrive separately as the "ocll" and "mtll" children.
        response.setOutdoorChimeLevel(Integer.parseInt(getIntAttribute(parser, null, "ocl", 2)));
        response.setSupportsOutdoorChime(getBooleanAttribute(parser, "supportsoutdoorchime", false));
        response.setOutdoorChimeEnabled(getBooleanAttribute(parser, "outdoorchimeenabled", false));
        response.setCanSetMotionPrompt(getBooleanAttribute(parser, "csmp", false));
        response.setMotionToneLevel(Integer.parseInt(getIntAttribute(parser, null, "mtl", 2)));
        // XML attribute names are case-sensitive, so the mixed-case names from here on must match
        // the server's spelling exactly, just as the lowercase ones do.
        response.setSupportsMultipleMotionDetectionVersions(getBooleanAttribute(parser, "SupportsMultipleMotionDetectionVersions", false));
        response.setMotionDetectionVersion(getIntAttribute(parser, "MotionDetectionVersion", 0));
        response.setCanSetWakeTime(getBooleanAttribute(parser, "cswt", false));
        // The wireless serial number is the only string here with null as its fallback instead of
        // an empty string or a colour.
        response.setWirelessSn(getStringAttributeDefault(parser, "wsn", null));
        response.setWakeTime(Integer.parseInt(getIntAttribute(parser, null, "wt", 0)));
        response.setCanControlSpeakerVolume(getBooleanAttribute(parser, "cancontrolspeakervolume", false));
        response.setSpeakerVolume(getIntAttribute(parser, "speakervolume", 0));
        response.setSpeakerVolumeMin(getIntAttribute(parser, "speakervolumemin", 0));
        // Speaker volume falls back to 0, with a fallback range of 0 to 10 and a step of 1.
        response.setSpeakerVolumeMax(getIntAttribute(parser, "speakervolumemax", 10));
        response.setSpeakerVolumeStep(getIntAttribute(parser, "speakervolumestep", 1));
        response.setResolutionAndQualitySubtext(getStringAttributeDefault(parser,"ResolutionAndQualitySubtext", ""));
        response.setResolutionAndQuality(getIntAttribute(parser,"ResolutionAndQuality", 1));
        response.setCanSetResolutionAndQuality(getBooleanAttribute(parser,"CanSetResolutionAndQuality", false));
        response.setBatteryPowered(getBooleanAttribute(parser,"IsBatteryPowered",false));
        response.setCanGetBatteryLevel(getBooleanAttribute(parser,"CanGetBatteryLevel",false));
        // Battery level and PIR sensitivity fall back to -1, so a missing value reads as -1 rather
        // than as any level in range. PIR sensitivity otherwise has a fallback range of 0 to 10.
        response.setBatteryLevel(getIntAttribute(parser, "BatteryLevel",-1));
        response.setCanSetPirSensitivity(getBooleanAttribute(parser,"CanSetPIRSensitivity",false));
        response.setPirSensitivity(getIntAttribute(parser, "PIRSensitivity",-1));
        response.setMaxPirSensitivity(getIntAttribute(parser, "MaxPIRSensitivity",10));
        response.setMinPirSensitivity(getIntAttribute(parser, "MinPIRSensitivity", 0));
        // The smart chime webview id falls back to -1 and the smart chime device id to an empty
        // string.
        response.setSmartChimeSettingsWebviewId(getIntAttribute(parser,"SmartChimeSettingsWebviewID", -1));
        response.setHasSmartChimeOnAccount(getBooleanAttribute(parser,"HasSmartChimeOnAccount",false));
        response.setSmartChimeDeviceId(getStringAttributeDefault(parser,"SmartChimeDeviceID",""));
        response.setSupportsPirTriggeredLed(getBooleanAttribute(parser, "supportspirtriggeredled", false));
        response.setPirTriggeredLedEnabled(getBooleanAttribute(parser, "pirtriggeredledenabled", false));
        // The display mode integer goes through RenderMode.fromValue, with the NATIVE value used
        // when the attribute is missing.
        response.setMobileRecordingRulesDisplayMode(RenderMode.fromValue(getIntAttribute(parser,"MobileRecordingRulesDisplayMode", RenderMode.NATIVE.getValue())));
    }

    @Override
    protected void parseChild(String name, GetCurrentDoorbellSettingsResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Each case builds a fresh list parser named with the item tag expected inside the
        // container. For example, "mtll" holds "mtli" items and "ocll" holds "ocli" items.
        switch(name)
        {
            case "ct":
                // Chime tones come from a single element read with NamedValueParser.parseRoot
                // rather than from a list.
                response.setChimeTones(new NamedValueParser().parseRoot(parser));
                break;

            case "mtll":
                response.setMotionToneList(new IntegerListParser("mtli").parseList(parser));
                break;

            case "ocll":
                response.setOutdoorChimeList(new IntegerListParser("ocli").parseList(parser));
                break;

            case "wtol":
                // The wake tone, motion detection version and resolution option lists all use
                // DisplayValueRootParser, each with its own item tag.
                response.setWakeToneOptions(new DisplayValueRootParser("wtoli").parseList(parser));
                break;

            case "scto":
                // Smart chime options use NamedValueRootParser with "sctoi" items.
                response.setSmartChimeOptions(new NamedValueRootParser("sctoi").parseList(parser));
                break;

            case "MotionDetectionVersionOptionList":
                response.setMotionDetectionVersionOptions(new DisplayValueRootParser("MotionDetectionVersionOptionListItem").parseList(parser));
                break;

            case "ResolutionAndQualityOptionList":
                response.setResolutionAndQualityOptions(new DisplayValueRootParser("ResolutionAndQualityOptionListItem").parseList(parser));
                // falls through to the base parser as well

            default:
                super.parseChild(name, response, parser);
        }
    }
}
