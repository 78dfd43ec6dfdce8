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
    private int wedgeType;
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
    public int getWedgeType() { return wedgeType; }
    /** The chime type, the single "ct" value. */
    public ChimeToggleOption getChimeType() { return chimeType; }
    public void setChimeTones(ChimeToggleOption value) { chimeType = value; }
    public void setMotionToneList(List<Integer> value) { motionToneList = value; }
    public void setOutdoorChimeList(List<Integer> value) { outdoorChimeList = value; }
    public void setWakeToneOptions(List<DropdownOption> value) { wakeToneOptions = value; }
    public void setSmartChimeOptions(List<ChimeToggleOption> value) { smartChimeOptions = value; }
    public void setMotionDetectionVersionOptions(List<DropdownOption> value) { motionDetectionVersionOptions = value; }
    public void setResolutionAndQualityOptions(List<DropdownOption> value) { resolutionAndQualityOptions = value; }
}
