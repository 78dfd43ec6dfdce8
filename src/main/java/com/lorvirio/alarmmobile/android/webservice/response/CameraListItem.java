/*
 * Holds one camera's data from a camera list reply as plain fields with getters and setters, plus
 * derived reads. The identity reads (id, MAC address, description, direct-connection flag, stream
 * buffers, VPN delay) all go through the held VideoDeviceInfo. While that is unset they fall back
 * to -1, null, false, 0 or -1 instead of throwing. Capability checks either combine flags
 * (isStreamSupported, isAvailable, isStreamable) or test whether a child record is present. A few
 * fields are screen state set by the live view. The Parcel constructor and writeToParcel move the
 * fields in one fixed order, so the two must always change together.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.AssociatedDeviceItem;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CameraCalibrationInfo;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CellConnectorInformation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.camera.presentation.StreamProtocol;
import app.events.model.NetworkType;
import app.devices.ui.DeviceKind;

/**
 * One camera of a camera list, as CameraListItemParser2 reads it: the device's identity (id, MAC
 * address, description and streaming buffers, held in its VideoDeviceInfo), its capabilities and
 * endpoints, and the child records (pan-tilt presets, volume, calibration, battery, associated
 * devices, cell connector). Fields the server leaves out keep the parser's defaults.
 */
public class CameraListItem implements Parcelable {
    /**
     * Capability flags, paths and endpoints are filled in through the setters below. Until then
     * they hold Java's defaults (false, 0, null). The Parcel constructor overwrites each of them
     * from the parcel.
     */
    private boolean supportsPanTilt;
    private String videoEncoding;
    private String location;
    private String path;
    private boolean supportsRemoteNotifications;
    private boolean supportsCloudConnect;
    private int unitId;
    private String sessionId;
    private String regionEndpoint;
    private String uaeEndpoint;
    private boolean supportsRtspTransport;
    private boolean supportsMjpeg;
    private boolean isDoorbellCamera;
    private String cameraStatusEventType;
    private boolean supportsDualStreamAudio;
    private boolean supportsUserSelectedAudio;
    /**
     * An int rather than a boolean like its neighbours. It is parceled with writeInt as is, so any
     * value survives a round trip, while the boolean fields travel folded to 1 or 0.
     */
    private int supportsCaptureTime;
    private boolean supportsClientLiveVideoRotation;
    private String deviceEndpoint;
    private String deviceRegionEndpoint;
    private String deviceUaeEndpoint;
    private boolean supportsEmergencyMode;
    /**
     * Boxed so that null can stand for no timeout given. It travels through writeValue and
     * readValue, which keep a null, rather than writeDouble, which cannot.
     */
    private Double emergencyZoneTimeout;
    private boolean isInEmergencyMode;
    private boolean supportsSnapshotOnBoot;
    private boolean hasLiveFootage;
    private String liveFootageUrl;
    private boolean supportsFirmwareDownload;
    private boolean isNestCamera;
    private String thirdPartyDeviceId;
    private boolean supportsWebRtc;
    private boolean supportsZalnoZa;
    private boolean shouldDisplayTimestamp;
    private boolean isLightGuardDevice;
    private boolean hasSignalStrength;
    private boolean supportsPrivacyZones;
    private boolean supportsOnboardRecording;
    private boolean hasRecordingDevice;
    private String model;
    private String modelForDisplay;
    private boolean isDroneCamera;
    private String firmware;
    private boolean supportsPrivacyMode;
    private boolean supportsBleDeviceRecovery;
    private boolean isAudioOnly;
    /**
     * The device-derived getters read from this object. While it is null they return -1 for the
     * id, null for the MAC address and description, false for the direct-connection flag, 0 for
     * the buffers and -1 for the VPN delay.
     */
    private VideoDeviceInfo videoDeviceInfo;
    /**
     * Null when no preset was set. getPanTiltPresets hides that null from callers;
     * getPanTiltPreset returns it as is.
     */
    private ArrayList<PanTiltPreset> panTiltPreset;
    /**
     * These child records double as capability flags. supportsVolumeAdjustment and
     * supportsCameraCalibration are true exactly when their record is non-null.
     */
    private CameraVolumeInformation volumeInformation;
    private CameraCalibrationInfo cameraCalibrationInfo;
    private BatteryInformation batteryInformation;
    private ArrayList<AssociatedDeviceItem> associatedDeviceItems;
    private CellConnectorInformation cellConnectorInformation;
    /**
     * Kept as the raw code: getStreamProtocol converts it on each read, and the parcel carries the
     * code itself.
     */
    private int streamProtocol;
    /** The direct (RTSP) stream's endpoint parts and credentials, and the camera's state flags (attributes named as the newer ones are, e.g. "SupportsPrivacyMode"). */
    private String ipAddress;
    private String host;
    private String rtspPath;
    private String rtspQuery;
    private String upstreamAudioPath;
    private String upstreamAudioQuery;
    private String username;
    private String password;
    private String serialNumber;
    private double frameRate;
    /** The enhanced-mode zoom past which touch zoom locks; 5 (a pinch scale of 10) when absent. */
    private float maxZoom = 5f;
    /**
     * Online, active and enabled start true. So a default-constructed item counts as available,
     * and as streamable if it has a transport flag, until a setter turns them false.
     */
    private boolean online = true;
    private boolean active = true;
    private boolean enabled = true;
    private boolean recording;
    private boolean recordingEnabled;
    private boolean motionDetectionEnabled;
    private boolean snapshotCapable;
    private boolean streamActive;
    private boolean fullDuplex;
    private boolean highResolution;
    private boolean cloudConnected;
    private boolean resolutionSetting;
    private boolean shared;
    /**
     * Screen state, not sent by the server: the live view marks a camera it could not connect to
     * (playbackEnabled) and one that is online but not enabled (onlineStatusShown false).
     */
    private boolean playbackEnabled;
    /**
     * Starts true, unlike the other screen-state flags beside it, so the online status is shown
     * until the live view turns it off.
     */
    private boolean onlineStatusShown = true;
    private boolean audioEnabled;
    private boolean privacyEnabled;
    /**
     * The TV screens' stream details: the MJPEG stream's URLs (through the service, and on the
     * camera's own network), whether the picture is square, and when the camera's session token
     * expires (a GMT XML date; the stream starts only before it).
     */
    private String mjpegStreamUrl;
    private String localStreamUrl;
    private boolean squareAspectRatio;
    private String cameraSessionTokenExpirationTimeUtc;
    /** Screen state: how the stream last connected (VPN or direct), or that it failed. */
    private NetworkType networkType = NetworkType.TYPE_NONE;

    /**
     * isPanTiltCapable returns this same flag.
     */
    public boolean getSupportsPanTilt() {
        return supportsPanTilt;
    }

    public void setSupportsPanTilt(boolean supportsPanTilt) {
        this.supportsPanTilt = supportsPanTilt;
    }

    public String getVideoEncoding() {
        return videoEncoding;
    }

    public void setVideoEncoding(String videoEncoding) {
        this.videoEncoding = videoEncoding;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getSupportsRemoteNotifications() {
        return supportsRemoteNotifications;
    }

    public void setSupportsRemoteNotifications(boolean supportsRemoteNotifications) {
        this.supportsRemoteNotifications = supportsRemoteNotifications;
    }

    public boolean getSupportsCloudConnect() {
        return supportsCloudConnect;
    }

    public void setSupportsCloudConnect(boolean supportsCloudConnect) {
        this.supportsCloudConnect = supportsCloudConnect;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRegionEndpoint() {
        return regionEndpoint;
    }

    public void setRegionEndpoint(String regionEndpoint) {
        this.regionEndpoint = regionEndpoint;
    }

    public String getUaeEndpoint() {
        return uaeEndpoint;
    }

    public void setUaeEndpoint(String uaeEndpoint) {
        this.uaeEndpoint = uaeEndpoint;
    }

    public boolean getSupportsRtspTransport() {
        return supportsRtspTransport;
    }

    public void setSupportsRtspTransport(boolean supportsRtspTransport) {
        this.supportsRtspTransport = supportsRtspTransport;
    }

    public boolean getSupportsMjpeg() {
        return supportsMjpeg;
    }

    public void setSupportsMjpeg(boolean supportsMjpeg) {
        this.supportsMjpeg = supportsMjpeg;
    }

    public boolean isDoorbellCamera() {
        return isDoorbellCamera;
    }

    /**
     * Also decides getCameraType: true gives DOORBELL.
     */
    public void setIsDoorbellCamera(boolean isDoorbellCamera) {
        this.isDoorbellCamera = isDoorbellCamera;
    }

    public String getCameraStatusEventType() {
        return cameraStatusEventType;
    }

    public void setCameraStatusEventType(String cameraStatusEventType) {
        this.cameraStatusEventType = cameraStatusEventType;
    }

    public boolean getSupportsDualStreamAudio() {
        return supportsDualStreamAudio;
    }

    public void setSupportsDualStreamAudio(boolean supportsDualStreamAudio) {
        this.supportsDualStreamAudio = supportsDualStreamAudio;
    }

    public boolean getSupportsUserSelectedAudio() {
        return supportsUserSelectedAudio;
    }

    public void setSupportsUserSelectedAudio(boolean supportsUserSelectedAudio) {
        this.supportsUserSelectedAudio = supportsUserSelectedAudio;
    }

    public int getSupportsCaptureTime() {
        return supportsCaptureTime;
    }

    public void setSupportsCaptureTime(int supportsCaptureTime) {
        this.supportsCaptureTime = supportsCaptureTime;
    }

    public boolean getSupportsClientLiveVideoRotation() {
        return supportsClientLiveVideoRotation;
    }

    public void setSupportsClientLiveVideoRotation(boolean supportsClientLiveVideoRotation) {
        this.supportsClientLiveVideoRotation = supportsClientLiveVideoRotation;
    }

    public String getDeviceEndpoint() {
        return deviceEndpoint;
    }

    public void setDeviceEndpoint(String deviceEndpoint) {
        this.deviceEndpoint = deviceEndpoint;
    }

    public String getDeviceRegionEndpoint() {
        return deviceRegionEndpoint;
    }

    public void setDeviceRegionEndpoint(String deviceRegionEndpoint) {
        this.deviceRegionEndpoint = deviceRegionEndpoint;
    }

    public String getDeviceUaeEndpoint() {
        return deviceUaeEndpoint;
    }

    public void setDeviceUaeEndpoint(String deviceUaeEndpoint) {
        this.deviceUaeEndpoint = deviceUaeEndpoint;
    }

    public boolean getSupportsEmergencyMode() {
        return supportsEmergencyMode;
    }

    public void setSupportsEmergencyMode(boolean supportsEmergencyMode) {
        this.supportsEmergencyMode = supportsEmergencyMode;
    }

    /**
     * Null when no timeout was given, so a caller that unboxes it to a double must check for null
     * first.
     */
    public Double getEmergencyZoneTimeout() {
        return emergencyZoneTimeout;
    }

    public void setEmergencyZoneTimeout(Double emergencyZoneTimeout) {
        this.emergencyZoneTimeout = emergencyZoneTimeout;
    }

    public boolean isInEmergencyMode() {
        return isInEmergencyMode;
    }

    public void setIsInEmergencyMode(boolean isInEmergencyMode) {
        this.isInEmergencyMode = isInEmergencyMode;
    }

    public boolean getSupportsSnapshotOnBoot() {
        return supportsSnapshotOnBoot;
    }

    public void setSupportsSnapshotOnBoot(boolean supportsSnapshotOnBoot) {
        this.supportsSnapshotOnBoot = supportsSnapshotOnBoot;
    }

    public boolean getHasLiveFootage() {
        return hasLiveFootage;
    }

    public void setHasLiveFootage(boolean hasLiveFootage) {
        this.hasLiveFootage = hasLiveFootage;
    }

    public String getLiveFootageUrl() {
        return liveFootageUrl;
    }

    public void setLiveFootageUrl(String liveFootageUrl) {
        this.liveFootageUrl = liveFootageUrl;
    }

    public boolean getSupportsFirmwareDownload() {
        return supportsFirmwareDownload;
    }

    public void setSupportsFirmwareDownload(boolean supportsFirmwareDownload) {
        this.supportsFirmwareDownload = supportsFirmwareDownload;
    }

    public boolean isNestCamera() {
        return isNestCamera;
    }

    public void setIsNestCamera(boolean isNestCamera) {
        this.isNestCamera = isNestCamera;
    }

    public String getThirdPartyDeviceId() {
        return thirdPartyDeviceId;
    }

    public void setThirdPartyDeviceId(String thirdPartyDeviceId) {
        this.thirdPartyDeviceId = thirdPartyDeviceId;
    }

    public boolean getSupportsWebRtc() {
        return supportsWebRtc;
    }

    public void setSupportsWebRtc(boolean supportsWebRtc) {
        this.supportsWebRtc = supportsWebRtc;
    }

    public boolean getSupportsZalnoZa() {
        return supportsZalnoZa;
    }

    public void setSupportsZalnoZa(boolean supportsZalnoZa) {
        this.supportsZalnoZa = supportsZalnoZa;
    }

    public boolean getShouldDisplayTimestamp() {
        return shouldDisplayTimestamp;
    }

    public void setShouldDisplayTimestamp(boolean shouldDisplayTimestamp) {
        this.shouldDisplayTimestamp = shouldDisplayTimestamp;
    }

    public boolean isLightGuardDevice() {
        return isLightGuardDevice;
    }

    public void setIsLightGuardDevice(boolean isLightGuardDevice) {
        this.isLightGuardDevice = isLightGuardDevice;
    }

    public boolean getHasSignalStrength() {
        return hasSignalStrength;
    }

    public void setHasSignalStrength(boolean hasSignalStrength) {
        this.hasSignalStrength = hasSignalStrength;
    }

    public boolean getSupportsPrivacyZones() {
        return supportsPrivacyZones;
    }

    public void setSupportsPrivacyZones(boolean supportsPrivacyZones) {
        this.supportsPrivacyZones = supportsPrivacyZones;
    }

    /**
     * supportsSdCardInfo and isRecordingAvailable both read this flag too.
     */
    public boolean getSupportsOnboardRecording() {
        return supportsOnboardRecording;
    }

    public void setSupportsOnboardRecording(boolean supportsOnboardRecording) {
        this.supportsOnboardRecording = supportsOnboardRecording;
    }

    /**
     * Combined with onboard recording in isRecordingAvailable. For example, no recording device
     * but onboard recording true still gives true.
     */
    public boolean getHasRecordingDevice() {
        return hasRecordingDevice;
    }

    public void setHasRecordingDevice(boolean hasRecordingDevice) {
        this.hasRecordingDevice = hasRecordingDevice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelForDisplay() {
        return modelForDisplay;
    }

    public void setModelForDisplay(String modelForDisplay) {
        this.modelForDisplay = modelForDisplay;
    }

    public boolean isDroneCamera() {
        return isDroneCamera;
    }

    public void setIsDroneCamera(boolean isDroneCamera) {
        this.isDroneCamera = isDroneCamera;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public boolean getSupportsPrivacyMode() {
        return supportsPrivacyMode;
    }

    public void setSupportsPrivacyMode(boolean supportsPrivacyMode) {
        this.supportsPrivacyMode = supportsPrivacyMode;
    }

    public boolean getSupportsBleDeviceRecovery() {
        return supportsBleDeviceRecovery;
    }

    public void setSupportsBleDeviceRecovery(boolean supportsBleDeviceRecovery) {
        this.supportsBleDeviceRecovery = supportsBleDeviceRecovery;
    }

    /**
     * hasVideo and isVisible are the negation of this flag, so both are false for an audio-only
     * camera.
     */
    public boolean isAudioOnly() {
        return isAudioOnly;
    }

    public void setIsAudioOnly(boolean isAudioOnly) {
        this.isAudioOnly = isAudioOnly;
    }

    /**
     * May be null until it is set. Every device-derived getter below checks for that before
     * calling into it.
     */
    public VideoDeviceInfo getVideoDeviceInfo() {
        return videoDeviceInfo;
    }

    public void setVideoDeviceInfo(VideoDeviceInfo videoDeviceInfo) {
        this.videoDeviceInfo = videoDeviceInfo;
    }

    public ArrayList<PanTiltPreset> getPanTiltPreset() {
        return panTiltPreset;
    }

    public void setPanTiltPreset(ArrayList<PanTiltPreset> panTiltPreset) {
        this.panTiltPreset = panTiltPreset;
    }

    public CameraVolumeInformation getVolumeInformation() {
        return volumeInformation;
    }

    public void setVolumeInformation(CameraVolumeInformation volumeInformation) {
        this.volumeInformation = volumeInformation;
    }

    public CameraCalibrationInfo getCameraCalibrationInfo() {
        return cameraCalibrationInfo;
    }

    public void setCameraCalibrationInfo(CameraCalibrationInfo cameraCalibrationInfo) {
        this.cameraCalibrationInfo = cameraCalibrationInfo;
    }

    public BatteryInformation getBatteryInformation() {
        return batteryInformation;
    }

    public void setBatteryInformation(BatteryInformation batteryInformation) {
        this.batteryInformation = batteryInformation;
    }

    public ArrayList<AssociatedDeviceItem> getAssociatedDeviceItems() {
        return associatedDeviceItems;
    }

    public void setAssociatedDeviceItems(ArrayList<AssociatedDeviceItem> associatedDeviceItems) {
        this.associatedDeviceItems = associatedDeviceItems;
    }

    public CellConnectorInformation getCellConnectorInformation() {
        return cellConnectorInformation;
    }

    public void setCellConnectorInformation(CellConnectorInformation cellConnectorInformation) {
        this.cellConnectorInformation = cellConnectorInformation;
    }

    /**
     * The stream protocol code as the server sends it (0 RTSP when absent).
     */
    public void setStreamProtocol(int streamProtocol) {
        this.streamProtocol = streamProtocol;
    }

    /**
     * Converts the stored code on every call, with no cache. A later setStreamProtocol changes the
     * very next result.
     */
    public StreamProtocol getStreamProtocol() {
        return StreamProtocol.Companion.fromValue(streamProtocol);
    }

    /**
     * The video device id, or -1 before the device info is read.
     */
    public int getDeviceId() {
        return videoDeviceInfo != null ? videoDeviceInfo.getDeviceId() : -1;
    }

    /**
     * Null without device info, which also makes getCameraKey null. Callers comparing keys must
     * allow for a null key.
     */
    public String getMacAddress() {
        return videoDeviceInfo != null ? videoDeviceInfo.getMacAddress() : null;
    }

    public String getCameraDescription() {
        return videoDeviceInfo != null ? videoDeviceInfo.getCameraDescription() : null;
    }

    /**
     * The camera's name is its description.
     */
    public String getName() {
        return getCameraDescription();
    }

    /**
     * getName, getDescription and getDisplayName all return this same description, null when there
     * is no device info.
     */
    public String getDescription() {
        return getCameraDescription();
    }

    public boolean getDirectConnectionMayWork() {
        // The && stops before the device call, so the result is false rather than an exception
        // when there is no device info.
        return videoDeviceInfo != null && videoDeviceInfo.getDirectConnectionMayWork();
    }

    public int getBufferForMobileRtspVpnStreamingInMs() {
        // Both stream buffers fall back to 0 ms without device info.
        return videoDeviceInfo != null ? videoDeviceInfo.getBufferForMobileRtspVpnStreamingInMs() : 0;
    }

    public int getBufferForMobileRtspDirectStreamingInMs() {
        return videoDeviceInfo != null ? videoDeviceInfo.getBufferForMobileRtspDirectStreamingInMs() : 0;
    }

    /**
     * Same field as getSupportsPanTilt, under a second name.
     */
    public boolean isPanTiltCapable() {
        return supportsPanTilt;
    }

    /** The presets, or none when the list has no preset child. */
    public ArrayList<PanTiltPreset> getPanTiltPresets() {
        // The empty list is created fresh on each call and not stored. Adding presets to it leaves
        // the item unchanged; setPanTiltPreset is the way to store a list.
        return panTiltPreset != null ? panTiltPreset : new ArrayList<>();
    }

    /**
     * getSupportsLightGuard and getSupportsSignalStrength return the same fields as
     * isLightGuardDevice and getHasSignalStrength.
     */
    public boolean getSupportsLightGuard() {
        return isLightGuardDevice;
    }

    public boolean getSupportsSignalStrength() {
        return hasSignalStrength;
    }

    public boolean supportsVolumeAdjustment() {
        // True as soon as any volume record is set, whatever it contains. Setting the record to
        // null turns the capability off.
        return volumeInformation != null;
    }

    public boolean supportsCameraCalibration() {
        return cameraCalibrationInfo != null;
    }

    /** The SD card is the camera's onboard recording storage. */
    public boolean supportsSdCardInfo() {
        return getSupportsOnboardRecording();
    }

    public boolean supportsResolutionSetting() {
        // Comes from its own field, set through setResolutionSetting. It is not derived from the
        // transport flags.
        return resolutionSetting;
    }

    /**
     * The "sdsa" and "susa" flags under the names their stream callers use (the OpenEye and WebRTC
     * audio parameters): the camera sends audio to the viewer, and takes audio from the viewer.
     */
    public boolean supportsDownstreamAudio() {
        return supportsDualStreamAudio;
    }

    public boolean supportsUpstreamAudio() {
        return supportsUserSelectedAudio;
    }

    public boolean isPlaybackEnabled() {
        return playbackEnabled;
    }

    public void setPlaybackEnabled(boolean playbackEnabled) {
        this.playbackEnabled = playbackEnabled;
    }

    public boolean isOnlineStatusShown() {
        return onlineStatusShown;
    }

    public void setOnlineStatusShown(boolean onlineStatusShown) {
        this.onlineStatusShown = onlineStatusShown;
    }
    /** The camera's key is its MAC address (callers match it against MAC addresses). */
    public String getCameraKey() {
        return getMacAddress();
    }

    public DeviceKind getCameraType() {
        // isDoorbellCamera picks the kind: true gives DOORBELL, and false, the default, gives
        // CAMERA.
        return isDoorbellCamera ? DeviceKind.DOORBELL : DeviceKind.CAMERA;
    }

    public boolean hasVideo() {
        return !isAudioOnly;
    }

    public int getVpnForcedDelayMs() {
        // Falls back to -1 without device info, unlike the stream buffers, which fall back to 0.
        return videoDeviceInfo != null ? videoDeviceInfo.getVpnForcedDelayMs() : -1;
    }

    /** What the live view has set for this camera; the server sends none of them. */
    public void setAudioEnabled(boolean audioEnabled) { this.audioEnabled = audioEnabled; }
    /**
     * Both values are written to and read from the parcel, so a restored copy keeps what the live
     * view set.
     */
    public void setPrivacyEnabled(boolean privacyEnabled) { this.privacyEnabled = privacyEnabled; }

    // What CameraMember and the stream properties read: the attributes that CameraListItemParser2 reads
    // for them, or what the fields above already say.
    public String getIpAddress() { return ipAddress; }
    /**
     * These return the stored values exactly as set, null until set. No default is filled in.
     */
    public String getHost() { return host; }
    public String getRtspPath() { return rtspPath; }
    public String getRtspQuery() { return rtspQuery; }
    public String getUpstreamAudioPath() { return upstreamAudioPath; }
    public String getUpstreamAudioQuery() { return upstreamAudioQuery; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getSerialNumber() { return serialNumber; }
    /** The name the camera is shown under: its description, as getName. */
    public String getDisplayName() { return getCameraDescription(); }
    /**
     * 0 until set; there is no fallback rate.
     */
    public double getFrameRate() { return frameRate; }
    public float getMaxZoom() { return maxZoom; }
    /**
     * The flags are independent of one another. active feeds none of the combined checks, while
     * online feeds both isAvailable and isStreamable.
     */
    public boolean isOnline() { return online; }
    public boolean isActive() { return active; }
    public boolean isRecording() { return recording; }
    public boolean isRecordingEnabled() { return recordingEnabled; }
    /** A camera records to a recording device or to its onboard storage. */
    public boolean isRecordingAvailable() { return hasRecordingDevice || supportsOnboardRecording; }
    public boolean isMotionDetectionEnabled() { return motionDetectionEnabled; }
    /** The camera sends audio to the viewer ("sdsa"). */
    public boolean isAudioCapable() { return supportsDownstreamAudio(); }
    public boolean isSnapshotCapable() { return snapshotCapable; }
    public boolean isStreamActive() { return streamActive; }
    /** The camera streams over one of the transports the app plays: RTSP, MJPEG or WebRTC. */
    public boolean isStreamSupported() { return supportsRtspTransport || supportsMjpeg || supportsWebRtc; }
    /** Audio both ways: the camera sends audio and takes the viewer's. */
    public boolean hasTwoWayAudio() { return supportsDownstreamAudio() && supportsUpstreamAudio(); }
    /**
     * Reads only fullDuplex, apart from hasTwoWayAudio. A camera with both audio flags true but
     * fullDuplex false has two-way audio yet is not duplex.
     */
    public boolean supportsDuplexAudio() { return supportsFullDuplex(); }
    public boolean supportsFullDuplex() { return fullDuplex; }
    public boolean hasHighResolution() { return highResolution; }
    /**
     * Reads the supportsCloudConnect capability, while isCloudConnected reads its own
     * cloudConnected field, so the two can disagree.
     */
    public boolean hasCloudAccess() { return supportsCloudConnect; }
    public boolean isCloudConnected() { return cloudConnected; }
    // What app.camera.presentation's list helpers (hasAnyEnabled, ...) read.
    public boolean isEnabled() { return enabled; }
    /**
     * Same as isStreamSupported. For example, only supportsWebRtc true already gives true.
     */
    public boolean isSupported() { return isStreamSupported(); }
    /**
     * Example: online true and enabled false gives false. With the default true for both it gives
     * true.
     */
    public boolean isAvailable() { return online && enabled; }
    /**
     * Same as hasVideo: false only for an audio-only camera.
     */
    public boolean isVisible() { return hasVideo(); }
    /** Configured once its video device is known (the device info carries an id). */
    public boolean isConfigured() { return getDeviceId() != -1; }
    public boolean isShared() { return shared; }
    /** The server selects no camera; the list screens keep their own selection. */
    public boolean isSelected() { return false; }
    /**
     * Unlike isAvailable, this ignores enabled. Online, not enabled and MJPEG-capable gives true
     * here but false from isAvailable.
     */
    public boolean isStreamable() { return online && isStreamSupported(); }

    // Set by CameraListItemParser2 from the attributes named beside each field's reader there.
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setHost(String host) { this.host = host; }
    public void setRtspPath(String rtspPath) { this.rtspPath = rtspPath; }
    public void setRtspQuery(String rtspQuery) { this.rtspQuery = rtspQuery; }
    public void setUpstreamAudioPath(String upstreamAudioPath) { this.upstreamAudioPath = upstreamAudioPath; }
    public void setUpstreamAudioQuery(String upstreamAudioQuery) { this.upstreamAudioQuery = upstreamAudioQuery; }
    public void setUsername(String username) { this.username = username; }
    public void setPassword(String password) { this.password = password; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public void setFrameRate(double frameRate) { this.frameRate = frameRate; }
    /**
     * No range check: whatever is set replaces the default 5 and is parceled as given.
     */
    public void setMaxZoom(float maxZoom) { this.maxZoom = maxZoom; }
    /**
     * Setting this false makes both isAvailable and isStreamable false.
     */
    public void setOnline(boolean online) { this.online = online; }
    public void setActive(boolean active) { this.active = active; }
    /**
     * Feeds isAvailable only; isStreamable ignores it.
     */
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setRecording(boolean recording) { this.recording = recording; }
    public void setRecordingEnabled(boolean recordingEnabled) { this.recordingEnabled = recordingEnabled; }
    public void setMotionDetectionEnabled(boolean motionDetectionEnabled) { this.motionDetectionEnabled = motionDetectionEnabled; }
    public void setSnapshotCapable(boolean snapshotCapable) { this.snapshotCapable = snapshotCapable; }
    public void setStreamActive(boolean streamActive) { this.streamActive = streamActive; }
    public void setFullDuplex(boolean fullDuplex) { this.fullDuplex = fullDuplex; }
    public void setHighResolution(boolean highResolution) { this.highResolution = highResolution; }
    public void setCloudConnected(boolean cloudConnected) { this.cloudConnected = cloudConnected; }
    /**
     * Drives supportsResolutionSetting.
     */
    public void setResolutionSetting(boolean resolutionSetting) { this.resolutionSetting = resolutionSetting; }
    public void setShared(boolean shared) { this.shared = shared; }

    public String getMjpegStreamUrl() { return mjpegStreamUrl; }
    public String getLocalStreamUrl() { return localStreamUrl; }
    public boolean hasSquareAspectRatio() { return squareAspectRatio; }
    public String getCameraSessionTokenExpirationTimeUtc() { return cameraSessionTokenExpirationTimeUtc; }
    /**
     * TYPE_NONE until the live view records how the stream connected.
     */
    public NetworkType getNetworkType() { return networkType; }
    public void setMjpegStreamUrl(String mjpegStreamUrl) { this.mjpegStreamUrl = mjpegStreamUrl; }
    public void setLocalStreamUrl(String localStreamUrl) { this.localStreamUrl = localStreamUrl; }
    public void setSquareAspectRatio(boolean squareAspectRatio) { this.squareAspectRatio = squareAspectRatio; }
    public void setCameraSessionTokenExpirationTimeUtc(String expirationTimeUtc) { this.cameraSessionTokenExpirationTimeUtc = expirationTimeUtc; }
    public void setNetworkType(NetworkType networkType) { this.networkType = networkType; }

    /** A camera streamed over RTSP through the video streamer, rather than as MJPEG frames. */
    public boolean isRemoteCamera() { return supportsRtspTransport; }

    /** The kind of list (cameras or doorbells) the camera came in; its response sets it. */
    private DeviceKind cameraContext;

    public void setCameraContext(DeviceKind cameraContext) {
        this.cameraContext = cameraContext;
    }

    // Parcelable: InstallingCamera parcels the item with the installation (its child records are
    // Parcelable too); every field is written in declaration order and read back in the same order.
    public CameraListItem() {
    }

    /**
     * Needed because readArrayList returns an untyped list, which is assigned to the typed preset
     * and associated-device lists.
     */
    @SuppressWarnings("unchecked")
    protected CameraListItem(Parcel in) {
        // Booleans come back from the 1 or 0 ints that writeToParcel writes; any non-zero int
        // counts as true.
        supportsPanTilt = in.readInt() != 0;
        videoEncoding = in.readString();
        location = in.readString();
        path = in.readString();
        supportsRemoteNotifications = in.readInt() != 0;
        supportsCloudConnect = in.readInt() != 0;
        unitId = in.readInt();
        sessionId = in.readString();
        regionEndpoint = in.readString();
        uaeEndpoint = in.readString();
        supportsRtspTransport = in.readInt() != 0;
        supportsMjpeg = in.readInt() != 0;
        isDoorbellCamera = in.readInt() != 0;
        cameraStatusEventType = in.readString();
        supportsDualStreamAudio = in.readInt() != 0;
        supportsUserSelectedAudio = in.readInt() != 0;
        supportsCaptureTime = in.readInt();
        supportsClientLiveVideoRotation = in.readInt() != 0;
        deviceEndpoint = in.readString();
        deviceRegionEndpoint = in.readString();
        deviceUaeEndpoint = in.readString();
        supportsEmergencyMode = in.readInt() != 0;
        // readValue returns Object, so the cast is needed. A null written by writeValue reads back
        // as null.
        emergencyZoneTimeout = (Double) in.readValue(Double.class.getClassLoader());
        isInEmergencyMode = in.readInt() != 0;
        supportsSnapshotOnBoot = in.readInt() != 0;
        hasLiveFootage = in.readInt() != 0;
        liveFootageUrl = in.readString();
        supportsFirmwareDownload = in.readInt() != 0;
        isNestCamera = in.readInt() != 0;
        thirdPartyDeviceId = in.readString();
        supportsWebRtc = in.readInt() != 0;
        supportsZalnoZa = in.readInt() != 0;
        shouldDisplayTimestamp = in.readInt() != 0;
        isLightGuardDevice = in.readInt() != 0;
        hasSignalStrength = in.readInt() != 0;
        supportsPrivacyZones = in.readInt() != 0;
        supportsOnboardRecording = in.readInt() != 0;
        hasRecordingDevice = in.readInt() != 0;
        model = in.readString();
        modelForDisplay = in.readString();
        isDroneCamera = in.readInt() != 0;
        firmware = in.readString();
        supportsPrivacyMode = in.readInt() != 0;
        supportsBleDeviceRecovery = in.readInt() != 0;
        isAudioOnly = in.readInt() != 0;
        // Each child record is read with its own class's loader so its Parcelable creator can be
        // found. A null written by writeParcelable reads back as null.
        videoDeviceInfo = in.readParcelable(VideoDeviceInfo.class.getClassLoader());
        // A list written with writeList comes back as an ArrayList of its items, or as null if
        // null was written.
        panTiltPreset = in.readArrayList(PanTiltPreset.class.getClassLoader());
        volumeInformation = in.readParcelable(CameraVolumeInformation.class.getClassLoader());
        cameraCalibrationInfo = in.readParcelable(CameraCalibrationInfo.class.getClassLoader());
        batteryInformation = in.readParcelable(BatteryInformation.class.getClassLoader());
        associatedDeviceItems = in.readArrayList(AssociatedDeviceItem.class.getClassLoader());
        cellConnectorInformation = in.readParcelable(CellConnectorInformation.class.getClassLoader());
        // The raw code comes back as written, so getStreamProtocol maps it again after the round
        // trip.
        streamProtocol = in.readInt();
        // Screen state follows the server fields, so a parceled copy keeps the live view's marks.
        playbackEnabled = in.readInt() != 0;
        onlineStatusShown = in.readInt() != 0;
        audioEnabled = in.readInt() != 0;
        privacyEnabled = in.readInt() != 0;
        ipAddress = in.readString();
        host = in.readString();
        rtspPath = in.readString();
        rtspQuery = in.readString();
        upstreamAudioPath = in.readString();
        upstreamAudioQuery = in.readString();
        username = in.readString();
        password = in.readString();
        serialNumber = in.readString();
        // Each value is read with the width it was written in: a double for frameRate and a float
        // for maxZoom. Reading the wrong width would shift every later field.
        frameRate = in.readDouble();
        maxZoom = in.readFloat();
        online = in.readInt() != 0;
        active = in.readInt() != 0;
        enabled = in.readInt() != 0;
        recording = in.readInt() != 0;
        recordingEnabled = in.readInt() != 0;
        motionDetectionEnabled = in.readInt() != 0;
        snapshotCapable = in.readInt() != 0;
        streamActive = in.readInt() != 0;
        fullDuplex = in.readInt() != 0;
        highResolution = in.readInt() != 0;
        cloudConnected = in.readInt() != 0;
        resolutionSetting = in.readInt() != 0;
        shared = in.readInt() != 0;
        mjpegStreamUrl = in.readString();
        localStreamUrl = in.readString();
        squareAspectRatio = in.readInt() != 0;
        cameraSessionTokenExpirationTimeUtc = in.readString();
        // Rebuilt by indexing values() with the written ordinal; for example, ordinal 0 gives the
        // enum's first constant. This holds while the writer and reader use the same NetworkType.
        networkType = NetworkType.values()[in.readInt()];
    }

    /**
     * Must write exactly the sequence the Parcel constructor reads. If a string is added here
     * without its readString there, every later read takes a value meant for a different field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes 1 and false 0, matching the != 0 reads.
        dest.writeInt(supportsPanTilt ? 1 : 0);
        dest.writeString(videoEncoding);
        dest.writeString(location);
        dest.writeString(path);
        dest.writeInt(supportsRemoteNotifications ? 1 : 0);
        dest.writeInt(supportsCloudConnect ? 1 : 0);
        dest.writeInt(unitId);
        dest.writeString(sessionId);
        dest.writeString(regionEndpoint);
        dest.writeString(uaeEndpoint);
        dest.writeInt(supportsRtspTransport ? 1 : 0);
        dest.writeInt(supportsMjpeg ? 1 : 0);
        dest.writeInt(isDoorbellCamera ? 1 : 0);
        dest.writeString(cameraStatusEventType);
        dest.writeInt(supportsDualStreamAudio ? 1 : 0);
        dest.writeInt(supportsUserSelectedAudio ? 1 : 0);
        dest.writeInt(supportsCaptureTime);
        dest.writeInt(supportsClientLiveVideoRotation ? 1 : 0);
        dest.writeString(deviceEndpoint);
        dest.writeString(deviceRegionEndpoint);
        dest.writeString(deviceUaeEndpoint);
        dest.writeInt(supportsEmergencyMode ? 1 : 0);
        // writeValue rather than writeDouble, so a null timeout can be written and read back as
        // null.
        dest.writeValue(emergencyZoneTimeout);
        dest.writeInt(isInEmergencyMode ? 1 : 0);
        dest.writeInt(supportsSnapshotOnBoot ? 1 : 0);
        dest.writeInt(hasLiveFootage ? 1 : 0);
        dest.writeString(liveFootageUrl);
        dest.writeInt(supportsFirmwareDownload ? 1 : 0);
        dest.writeInt(isNestCamera ? 1 : 0);
        dest.writeString(thirdPartyDeviceId);
        dest.writeInt(supportsWebRtc ? 1 : 0);
        dest.writeInt(supportsZalnoZa ? 1 : 0);
        dest.writeInt(shouldDisplayTimestamp ? 1 : 0);
        dest.writeInt(isLightGuardDevice ? 1 : 0);
        dest.writeInt(hasSignalStrength ? 1 : 0);
        dest.writeInt(supportsPrivacyZones ? 1 : 0);
        dest.writeInt(supportsOnboardRecording ? 1 : 0);
        dest.writeInt(hasRecordingDevice ? 1 : 0);
        dest.writeString(model);
        dest.writeString(modelForDisplay);
        dest.writeInt(isDroneCamera ? 1 : 0);
        dest.writeString(firmware);
        dest.writeInt(supportsPrivacyMode ? 1 : 0);
        dest.writeInt(supportsBleDeviceRecovery ? 1 : 0);
        dest.writeInt(isAudioOnly ? 1 : 0);
        // The flags are passed on to each child record's own writeToParcel.
        dest.writeParcelable(videoDeviceInfo, flags);
        // A null list is written as such, and readArrayList returns null for it.
        dest.writeList(panTiltPreset);
        dest.writeParcelable(volumeInformation, flags);
        dest.writeParcelable(cameraCalibrationInfo, flags);
        dest.writeParcelable(batteryInformation, flags);
        dest.writeList(associatedDeviceItems);
        dest.writeParcelable(cellConnectorInformation, flags);
        dest.writeInt(streamProtocol);
        dest.writeInt(playbackEnabled ? 1 : 0);
        dest.writeInt(onlineStatusShown ? 1 : 0);
        dest.writeInt(audioEnabled ? 1 : 0);
        dest.writeInt(privacyEnabled ? 1 : 0);
        dest.writeString(ipAddress);
        dest.writeString(host);
        dest.writeString(rtspPath);
        dest.writeString(rtspQuery);
        dest.writeString(upstreamAudioPath);
        dest.writeString(upstreamAudioQuery);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(serialNumber);
        dest.writeDouble(frameRate);
        // maxZoom keeps its set value or its default 5, so a parceled copy has the same zoom
        // limit.
        dest.writeFloat(maxZoom);
        dest.writeInt(online ? 1 : 0);
        dest.writeInt(active ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(recording ? 1 : 0);
        dest.writeInt(recordingEnabled ? 1 : 0);
        dest.writeInt(motionDetectionEnabled ? 1 : 0);
        dest.writeInt(snapshotCapable ? 1 : 0);
        dest.writeInt(streamActive ? 1 : 0);
        dest.writeInt(fullDuplex ? 1 : 0);
        dest.writeInt(highResolution ? 1 : 0);
        dest.writeInt(cloudConnected ? 1 : 0);
        dest.writeInt(resolutionSetting ? 1 : 0);
        dest.writeInt(shared ? 1 : 0);
        dest.writeString(mjpegStreamUrl);
        dest.writeString(localStreamUrl);
        dest.writeInt(squareAspectRatio ? 1 : 0);
        dest.writeString(cameraSessionTokenExpirationTimeUtc);
        // ordinal() throws on a null networkType. The field's TYPE_NONE default must not be
        // replaced with null before the item is parceled.
        dest.writeInt(networkType.ordinal());
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android reads a CameraListItem back through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Creator<CameraListItem> CREATOR = new Creator<CameraListItem>() {
        @Override
        public CameraListItem createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the order they were
            // written.
            return new CameraListItem(in);
        }

        @Override
        public CameraListItem[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new CameraListItem[size];
        }
    };
}
