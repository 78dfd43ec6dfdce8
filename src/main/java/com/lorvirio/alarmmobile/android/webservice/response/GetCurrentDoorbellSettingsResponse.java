package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.List;

import app.events.model.RenderMode;
import app.stream.config.ChimeToggleOption;
import app.stream.config.DropdownOption;

/**
 * A doorbell's current settings ("gcdsr"), as GetCurrentDoorbellSettingsParser fills them; the
 * save request sends them back. The chime type is the single "ct" value; the motion threshold is
 * the motion tone level ("mtl", its choices in "mtll"). Nothing in the response gives the wedge
 * type, so it stays 0 unless set.
 */
public class GetCurrentDoorbellSettingsResponse extends BaseMwsResponse
{
    private String deviceName = "";
    private boolean canControlCallerId;
    private boolean canTurnOnOffDeviceLed;
    private boolean canControlIrLeds;
    private boolean irLedEnabled;
    private int ledIntensity;
    private int ledMin;
    private int ledMax;
    private boolean ledOn;
    private boolean canControlLedColor;
    private String ledColor;
    private boolean canSetIndoorChime;
    private boolean indoorChimeEnabled;
    private boolean canSetOutdoorChimeLevel;
    private int outdoorChimeLevel;
    private boolean supportsOutdoorChime;
    private boolean outdoorChimeEnabled;
    private boolean canSetMotionPrompt;
    private int motionToneLevel;
    private boolean supportsMultipleMotionDetectionVersions;
    private int motionDetectionVersion;
    private boolean canSetWakeTime;
    private String wirelessSn;
    private int wakeTime;
    private boolean canControlSpeakerVolume;
    private int speakerVolume;
    private int speakerVolumeMin;
    private int speakerVolumeMax;
    private int speakerVolumeStep;
    private String resolutionAndQualitySubtext;
    private int resolutionAndQuality;
    private boolean canSetResolutionAndQuality;
    private boolean batteryPowered;
    private boolean canGetBatteryLevel;
    private int batteryLevel;
    private boolean canSetPirSensitivity;
    private int pirSensitivity;
    private int maxPirSensitivity;
    private int minPirSensitivity;
    private int smartChimeSettingsWebviewId;
    private boolean hasSmartChimeOnAccount;
    private String smartChimeDeviceId;
    private boolean supportsPirTriggeredLed;
    private boolean pirTriggeredLedEnabled;
    private RenderMode mobileRecordingRulesDisplayMode;
    private ChimeToggleOption chimeType;
    private List<Integer> motionToneList;
    private List<Integer> outdoorChimeList;
    private List<DropdownOption> wakeToneOptions;
    private List<ChimeToggleOption> smartChimeOptions;
    private List<DropdownOption> motionDetectionVersionOptions;
    private List<DropdownOption> resolutionAndQualityOptions;

    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public void setCanControlCallerId(boolean value) { canControlCallerId = value; }
    public void setCanTurnOnOffDeviceLed(boolean value) { canTurnOnOffDeviceLed = value; }
    public void setCanControlIrLeds(boolean value) { canControlIrLeds = value; }
    public boolean isIrLedEnabled() { return irLedEnabled; }
    public void setIrLedEnabled(boolean value) { irLedEnabled = value; }
    public int getLedIntensity() { return ledIntensity; }
    public void setLedIntensity(int value) { ledIntensity = value; }
    public void setLedMin(int value) { ledMin = value; }
    public void setLedMax(int value) { ledMax = value; }
    public boolean isLedOn() { return ledOn; }
    public void setLedOn(boolean value) { ledOn = value; }
    public void setCanControlLedColor(boolean value) { canControlLedColor = value; }
    public String getLedColor() { return ledColor; }
    public void setLedColor(String value) { ledColor = value; }
    public void setCanSetIndoorChime(boolean value) { canSetIndoorChime = value; }
    /** The "IndoorChime" value that the save request sends: whether the indoor chime is on ("ic"). */
    public boolean getIndoorChime() { return indoorChimeEnabled; }
    public void setIndoorChimeEnabled(boolean value) { indoorChimeEnabled = value; }
    public void setCanSetOutdoorChimeLevel(boolean value) { canSetOutdoorChimeLevel = value; }
    public int getOutdoorChimeLevel() { return outdoorChimeLevel; }
    public void setOutdoorChimeLevel(int value) { outdoorChimeLevel = value; }
    public void setSupportsOutdoorChime(boolean value) { supportsOutdoorChime = value; }
    public boolean isOutdoorChimeEnabled() { return outdoorChimeEnabled; }
    public void setOutdoorChimeEnabled(boolean value) { outdoorChimeEnabled = value; }
    public void setCanSetMotionPrompt(boolean value) { canSetMotionPrompt = value; }
    public void setMotionToneLevel(int value) { motionToneLevel = value; }
    /** The motion threshold that the save request sends is the motion tone level. */
    public int getMotionThresholdLevel() { return motionToneLevel; }
    public void setSupportsMultipleMotionDetectionVersions(boolean value) { supportsMultipleMotionDetectionVersions = value; }
    public int getMotionDetectionVersion() { return motionDetectionVersion; }
    public void setMotionDetectionVersion(int value) { motionDetectionVersion = value; }
    public void setCanSetWakeTime(boolean value) { canSetWakeTime = value; }
    public void setWirelessSn(String value) { wirelessSn = value; }
    public void setWakeTime(int value) { wakeTime = value; }
    public void setCanControlSpeakerVolume(boolean value) { canControlSpeakerVolume = value; }
    public int getSpeakerVolume() { return speakerVolume; }
    public void setSpeakerVolume(int value) { speakerVolume = value; }
    public void setSpeakerVolumeMin(int value) { speakerVolumeMin = value; }
    public void setSpeakerVolumeMax(int value) { speakerVolumeMax = value; }
    public void setSpeakerVolumeStep(int value) { speakerVolumeStep = value; }
    public void setResolutionAndQualitySubtext(String value) { resolutionAndQualitySubtext = value; }
    public int getResolutionAndQuality() { return resolutionAndQuality; }
    public void setResolutionAndQuality(int value) { resolutionAndQuality = value; }
    public void setCanSetResolutionAndQuality(boolean value) { canSetResolutionAndQuality = value; }
    public void setBatteryPowered(boolean value) { batteryPowered = value; }
    public void setCanGetBatteryLevel(boolean value) { canGetBatteryLevel = value; }
    public void setBatteryLevel(int value) { batteryLevel = value; }
    public void setCanSetPirSensitivity(boolean value) { canSetPirSensitivity = value; }
    public int getPirSensitivity() { return pirSensitivity; }
    public void setPirSensitivity(int value) { pirSensitivity = value; }
    public void setMaxPirSensitivity(int value) { maxPirSensitivity = value; }
    public void setMinPirSensitivity(int value) { minPirSensitivity = value; }
    public void setSmartChimeSettingsWebviewId(int value) { smartChimeSettingsWebviewId = value; }
    public void setHasSmartChimeOnAccount(boolean value) { hasSmartChimeOnAccount = value; }
    public void setSmartChimeDeviceId(String value) { smartChimeDeviceId = value; }
    public void setSupportsPirTriggeredLed(boolean value) { supportsPirTriggeredLed = value; }
    public boolean isPirTriggeredLedEnabled() { return pirTriggeredLedEnabled; }
    public void setPirTriggeredLedEnabled(boolean value) { pirTriggeredLedEnabled = value; }
    public void setMobileRecordingRulesDisplayMode(RenderMode value) { mobileRecordingRulesDisplayMode = value; }
    public int getWedgeType() { return wakeTime; }
    /** The chime type, the single "ct" value. */
    public ChimeToggleOption getChimeType() { return chimeType; }
    public void setChimeTones(ChimeToggleOption value) { chimeType = value; }
    public void setMotionToneList(List<Integer> value) { motionToneList = value; }
    public void setOutdoorChimeList(List<Integer> value) { outdoorChimeList = value; }
    public void setWakeToneOptions(List<DropdownOption> value) { wakeToneOptions = value; }
    public void setSmartChimeOptions(List<ChimeToggleOption> value) { smartChimeOptions = value; }
    public void setMotionDetectionVersionOptions(List<DropdownOption> value) { motionDetectionVersionOptions = value; }
    public void setResolutionAndQualityOptions(List<DropdownOption> value) { resolutionAndQualityOptions = value; }

    // DoorbellSettingsPresenterImpl reads and edits the settings under the names below; each group
    // feeds the settings screen row named in its comment (the row's title, its setter's listener).
    // Battery level row ("BatteryLevel", -1 when absent, the presenter's sentinel); its refresh
    // button sends GetCameraBatteryLevelRequest.
    public boolean hasSpinner() { return batteryPowered; }
    public int getSpinnerPosition() { return batteryLevel; }
    public boolean isSaveSuccessful() { return canGetBatteryLevel; }
    // Call volume slider: value, max, and the step its listener rounds to.
    public boolean isTimeRangeEnabled() { return canControlSpeakerVolume; }
    public int getTimeRangeStart() { return speakerVolume; }
    public int getTimeRangeEnd() { return speakerVolumeMax; }
    public int getSelectedTabIndex() { return speakerVolumeStep; }
    public void setPreset(int value) { speakerVolume = value; }
    // Chime type row: the ChimeToggleOption choices and the selected "ct".
    public List<ChimeToggleOption> getChimeOptions() { return smartChimeOptions; }
    public ChimeToggleOption getSelectedChimeOption() { return chimeType; }
    public void setSelectedChime(ChimeToggleOption value) { chimeType = value; }
    public String[] getAudioPermissions() { return displayTexts(smartChimeOptions); }
    // Indoor chime toggle.
    public boolean isChimeEnabled() { return canSetIndoorChime; }
    public boolean isChimeOn() { return indoorChimeEnabled; }
    public void setRecordingEnabled(boolean value) { indoorChimeEnabled = value; }
    // LED page: device LED, IR LED and PIR LED toggles, brightness ("ccli" beside "cclc") and colour.
    public boolean hasPowerState() { return canTurnOnOffDeviceLed; }
    public boolean isPowerOn() { return ledOn; }
    public void setAudioEnabled(boolean value) { ledOn = value; }
    public boolean hasPushSettings() { return canControlIrLeds; }
    public boolean isPushEnabled() { return irLedEnabled; }
    public void setLedEnabled(boolean value) { irLedEnabled = value; }
    public boolean hasMotionSettings() { return supportsPirTriggeredLed; }
    public boolean isMotionEnabled() { return pirTriggeredLedEnabled; }
    public void setMotionEnabled(boolean value) { pirTriggeredLedEnabled = value; }
    public boolean hasBrightnessSettings() { return canControlCallerId; }
    public int getBrightnessLevel() { return ledIntensity; }
    public int getBrightnessMax() { return ledMax; }
    public void setChannel(int value) { ledIntensity = value; }
    public boolean hasDeviceId() { return canControlLedColor; }
    public String getDeviceId() { return ledColor; }
    public void setColor(String value) { ledColor = value; }
    // Motion detection row: the version shown as "N.0" and its choices.
    public boolean hasFirmwareVersion() { return supportsMultipleMotionDetectionVersions; }
    public int getFirmwareMajorVersion() { return motionDetectionVersion; }
    public List<DropdownOption> getSsidOptions() { return motionDetectionVersionOptions; }
    public void setSsidValue(int value) { motionDetectionVersion = value; }
    public String[] getRationalePermissions() { return displayTexts(motionDetectionVersionOptions); }
    // Outdoor tone level slider (the last "ocll" value is its top) and outdoor tone toggle.
    public boolean isCounterEnabled() { return canSetOutdoorChimeLevel; }
    public int getCounterValue() { return outdoorChimeLevel; }
    public List<Integer> getItemValues() { return outdoorChimeList; }
    public void setSensitivity(int value) { outdoorChimeLevel = value; }
    public boolean hasOutdoorChime() { return supportsOutdoorChime; }
    public boolean isOutdoorChimeOn() { return outdoorChimeEnabled; }
    public void setNightModeEnabled(boolean value) { outdoorChimeEnabled = value; }
    // PIR sensitivity slider (value, max); without it the motion threshold row is shown.
    public boolean hasVideoQuality() { return canSetPirSensitivity; }
    public boolean isVideoEnabled() { return canSetPirSensitivity; }
    public int getVideoQualityMode() { return pirSensitivity; }
    public int getVideoQualityLevel() { return maxPirSensitivity; }
    public void setTimeout(int value) { pirSensitivity = value; }
    // Motion threshold row: the "mtll" choices and the selected "mtl".
    public boolean isCameraSelectionEnabled() { return canSetMotionPrompt; }
    public int getSelectedCameraIndex() { return motionToneLevel; }
    public List<Integer> getCameraOptions() { return motionToneList; }
    public void setDuration(int value) { motionToneLevel = value; }
    // Smart chime settings row (a web view screen of the server's id for the chime device).
    public boolean hasChimeSettings() { return hasSmartChimeOnAccount; }
    public int getScreenId() { return smartChimeSettingsWebviewId; }
    public String getWebViewUrl() { return smartChimeDeviceId; }
    // Resolution and quality row: its text, selected option and choices.
    public boolean hasDetailMessage() { return canSetResolutionAndQuality; }
    public String getDetailTitle() { return resolutionAndQualitySubtext; }
    public DropdownOption getDetailOption() { return selectedOption(resolutionAndQualityOptions, resolutionAndQuality); }
    public List<DropdownOption> getMotionOptions() { return resolutionAndQualityOptions; }
    public void setMotionValue(int value) { resolutionAndQuality = value; }
    public String[] getCameraPermissions() { return displayTexts(resolutionAndQualityOptions); }
    // Wedge type row: its title, selected option and choices.
    public boolean hasDialogOption() { return canSetWakeTime; }
    public String getDialogTitle() { return wirelessSn; }
    public DropdownOption getDialogOption() { return selectedOption(wakeToneOptions, wakeTime); }
    public List<DropdownOption> getRingtoneOptions() { return wakeToneOptions; }
    public void setRingtoneValue(int value) { wakeTime = value; }
    public String[] getStoragePermissions() { return displayTexts(wakeToneOptions); }
    // The device name field and the recording rules row (a web view or the schedule list).
    public void setName(String value) { deviceName = value; }
    public RenderMode getRenderMode() { return mobileRecordingRulesDisplayMode; }

    /** The options' texts in list order, for the choice dialogs whose picked index selects the option. */
    private static String[] displayTexts(List<? extends DropdownOption> options)
    {
        final String[] texts = new String[options == null ? 0 : options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = options.get(i).getDisplayText();
        }
        return texts;
    }

    /** The option whose value is the current setting, or null if none is. */
    private static DropdownOption selectedOption(List<DropdownOption> options, int value)
    {
        if (options != null) {
            for (DropdownOption option : options) {
                if (option.getValue() == value) {
                    return option;
                }
            }
        }
        return null;
    }
}
