/*
 * Wraps one CameraListItem from the camera list and exposes its fields, mostly by direct
 * delegation, as the capabilities and settings the camera screens use. On top of that it builds
 * streaming inputs: RTSP stream properties with VPN and direct endpoints, single-camera TileStream
 * groups, and the live-video wrapper config. Two values are held here rather than on the list
 * item, the stream source and the privacy mode info, and both stay null until their setters run.
 * Equality and hashing both use the camera key, so two members wrapping different list item
 * objects for the same camera are equal.
 */
package app.camera2;

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.AssociatedDeviceItem;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CellConnectorInformation;
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamerUtils;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import app.camera.presentation.StreamProtocol;
import app.devices.ui.DeviceKind;
import app.util4.Logger2;
import app.video.clips.ClipStorageDirectory;
import sytator.SytaTor;

import java.util.ArrayList;
import java.util.List;

public class CameraMember implements StreamCapabilities {

	/**
	 * The wrapped list item; most getters and setters read or write it directly, so a setter such
	 * as setAudioEnabled changes the item itself rather than a value held on this member.
	 */
	private final CameraListItem camera;
	/**
	 * Held only on this member, not on the list item; null until setStreamSource is called.
	 */
	private SytaTor streamSource = null;
	/**
	 * Null until setPrivacyModeInfo is called.
	 */
	private TalteRixModeInfo privacyModeInfo = null;

	public CameraMember(CameraListItem camera) {
		this.camera = camera;
	}

	/**
	 * Builds one endpoint of the given type. The RTSP URL and the upstream audio URL both use
	 * hostName when it is given and the camera's IP address when hostName is null, and the given
	 * port is attached to both.
	 */
	private EndPointUrl buildEndpoint(StreamEndpointEnum streamType, int port, String hostName) {
		return new EndPointUrl(
				streamType,
				buildRtspEndpoint(streamType, hostName),
				StreamerUtils.getUpstreamAudioEndpoint(camera.getUpstreamAudioPath(), camera.getUpstreamAudioQuery(), hostName == null ? camera.getIpAddress() : hostName, streamType),
				port
		);
	}

	/**
	 * Builds the RTSP URL from the camera's RTSP path and query. A null hostName falls back to the
	 * camera's IP address, the same rule buildEndpoint uses for the audio URL.
	 */
	private String buildRtspEndpoint(StreamEndpointEnum streamType, String hostName) {
		return StreamerUtils.getRtspEndpointForCamera(
				camera.getRtspPath(),
				camera.getRtspQuery(),
				hostName == null ? camera.getIpAddress() : hostName,
				streamType
		);
	}

	public int getChannelIndex() { return camera.getUnitId(); }
	public DeviceKind getCameraType() { return camera.getCameraType(); }
	public String getModelName() { return camera.getModel(); }
	public boolean hasVideo() { return camera.hasVideo(); }
	public boolean isOnline() { return camera.isOnline(); }
	public boolean isPtzCapable() {
		return getCamera().isPanTiltCapable();
	}
	public boolean isRecordingEnabled() { return camera.isRecordingEnabled(); }
	public boolean isAudioCapable() { return camera.isAudioCapable(); }
	public boolean isRecording() { return camera.isRecording(); }
	public boolean isSnapshotCapable() { return camera.isSnapshotCapable(); }
	public void setAudioEnabled(boolean enabled) { camera.setAudioEnabled(enabled); }
	public void setPrivacyEnabled(boolean enabled) { camera.setPrivacyEnabled(enabled); }
	public void setPrivacyModeInfo(TalteRixModeInfo privacyModeInfo) { this.privacyModeInfo = privacyModeInfo; }
	public void setStreamSource(SytaTor streamSource) { this.streamSource = streamSource; }
	public void setPlaybackEnabled(boolean enabled) { camera.setPlaybackEnabled(enabled); }
	public boolean isPlaybackEnabled() { return camera.isPlaybackEnabled(); }
	public boolean isOnlineStatusShown() { return camera.isOnlineStatusShown(); }
	// The capability flags the live presenters read, by their list attributes: "sdsa"/"susa" (downstream/upstream audio),
	// "srn" (record now), "scc" (center camera), "sem" (enhanced mode).
	public boolean supportsDownstreamAudio() { return camera.supportsDownstreamAudio(); }
	public boolean supportsUpstreamAudio() { return camera.supportsUpstreamAudio(); }
	public boolean supportsRecordNow() { return camera.getSupportsRemoteNotifications(); }
	public boolean supportsCenterCamera() { return camera.getSupportsCloudConnect(); }
	public boolean supportsEnhancedMode() { return camera.getSupportsEmergencyMode(); }
	public void setOnlineStatusShown(boolean shown) { camera.setOnlineStatusShown(shown); }
	public boolean isStreamActive() { return camera.isStreamActive(); }
	/**
	 * Each of the protocol checks compares against the list item's single protocol value, so at
	 * most one of isOesp, isRtsp, isRtsps and isWebRtc is true at a time.
	 */
	public boolean isOesp() { return camera.getStreamProtocol() == StreamProtocol.OESP; }
	public boolean isStreamSupported() { return camera.isStreamSupported(); }
	public boolean isActive() { return camera.isActive(); }
	public boolean isStreamable() { return camera.supportsDownstreamAudio(); }
	public boolean hasTwoWayAudio() { return camera.hasTwoWayAudio(); }
	public boolean hasMjpeg() { return camera.getSupportsMjpeg(); }
	public boolean isDirectConnectionAllowed() { return getCamera().getDirectConnectionMayWork(); }
	public boolean isRtsp() { return camera.getStreamProtocol() == StreamProtocol.RTSP; }
	public boolean isRtsps() { return camera.getStreamProtocol() == StreamProtocol.RTSPS; }
	public boolean supportsRtsp() { return camera.getSupportsRtspTransport(); }
	public boolean supportsWebRtc() { return camera.getSupportsWebRtc(); }
	public boolean supportsPrivacyMode() { return camera.getSupportsPrivacyMode(); }
	public boolean supportsRecordings() { return camera.getHasRecordingDevice(); }
	public boolean isNestCamera() { return camera.isNestCamera(); }
	public boolean hasHighResolution() { return camera.hasHighResolution(); }
	@Override
	public int getDeviceId() { return camera.getDeviceId(); }
	public boolean supportsDuplexAudio() { return camera.supportsDuplexAudio(); }
	/** The zoom past which touch zoom locks in enhanced mode, as the camera list gives it. */
	public float getMaxZoom() {
		return camera.getMaxZoom();
	}
	public List<AssociatedDeviceItem> getAssociatedDevices() { return camera.getAssociatedDeviceItems(); }
	public boolean isStreamingRequired() { return camera.supportsUpstreamAudio(); }
	public int getDirectPort() { return camera.getBufferForMobileRtspDirectStreamingInMs(); }
	public boolean isWebRtc() { return camera.getStreamProtocol() == StreamProtocol.WEBRTC; }
	public int getVpnPort() { return camera.getBufferForMobileRtspVpnStreamingInMs(); }
	
	/**
	 * Create a stream for this camera.
	 */
	public CameraGroupModel createMjpegStream() {
		// Builds a single-camera tile (grid false) holding only this member. Unlike createStream,
		// it sets no group id.
		return new TileStream(this, false);
	}

	public String getName() {
		return camera.getName();
	}

	/**
	 * Builds the same single-camera tile as createMjpegStream, but tagged with the given id as its
	 * group id.
	 */
	public CameraGroupModel createStream(long streamId) {
		CameraGroupModel tileStream = new TileStream(this,false);
		tileStream.setGroupId(streamId);
		return tileStream;
	}
	
	@Override
	public boolean equals(Object obj) {
	     // Uses getClass rather than instanceof, so a subclass instance never equals a plain
	     // CameraMember. Otherwise matching camera keys decide equality, which is the rule
	     // hashCode relies on.
	     if (this == obj){
	         return true;
	     }
	     if((obj == null) || (getClass() != obj.getClass())){
	         return false;
	     }
	     CameraMember member = (CameraMember) obj;        
	     return (camera.getCameraKey().equals(member.camera.getCameraKey()));
	}

	public CameraListItem getCamera() { return camera; }
	public CameraListItem getCameraListItem() { return camera; }

	public LiveVideoWrapperConfig createFeedRequest(boolean fetchPresets, boolean isCompact) {

		// The doorbell flag is derived from the camera type alone; every other type gives false.
		final boolean isDoorbell = getCameraType() == DeviceKind.DOORBELL;

		return new LiveVideoWrapperConfig(fetchPresets, getName(), isDoorbell, isCompact);
	}
	
	/**
	 * Get the cell connector info for this camera.
	 */
	public CellConnectorInformation getCellConnectorInfo() {
		return camera.getCellConnectorInformation();
	}

	/**
	 * Answers the a unique identifier for this camera. 
	 */
	public Identifier getIdentifier() {
		// Built from the display name and the name. The identifiers placed in stream properties
		// pair the camera key with the name instead.
		return new Identifier<>(getDisplayName(), getName());
	}

	/**
	 * The camera's device id (callers match it against device ids and log it as one).
	 */
	public int getStreamCount() {
		return camera.getDeviceId();
	}

	/**
	 * Create a stream properties configuration. The StreamProperties contains the parts needed to establish the
	 * RTSP stream. Does not configure a VPN host/ip
	 */
	public RtspStreamProperties createRtspProperties() {
		// A null host makes both endpoints use the camera's IP address.
		return createRtspPropertiesFor(null);
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals, which compares the same key.
		return camera.getCameraKey().hashCode();
	}

	public String getHost() {
		return camera.getHost();
	}


	/**
	 * Create a stream properties configuration. The StreamProperties contains the parts needed to establish the
	 * RTSP stream.
	 * @param hostName
	 * 		host/ip to use rather than that specified in the response for this camera. e.g. specifies VPN host rather than direct.
	 * 		If null then uses the IP from the response is used.
	 */
	public RtspStreamProperties createRtspPropertiesFor(String hostName) {

		// The VPN and direct endpoints follow the same host rule and take their ports from
		// getVpnPort and getDirectPort. A new ClipStorageDirectory is created on each call to
		// supply the clip path.
		return new RtspStreamProperties(
				buildEndpoint(StreamEndpointEnum.VPN, getVpnPort(), hostName),
				buildEndpoint(StreamEndpointEnum.DIRECT, getDirectPort(), hostName),
				new ClipStorageDirectory().getDirectoryPath(),
				camera.getDirectConnectionMayWork(),
				camera.getVpnForcedDelayMs(),
				new Identifier(camera.getCameraKey(), camera.getName()),
				false);
	}

	public double getFrameRate() {
		return camera.getFrameRate();
	}

	/**
	 * Create a stream properties configuration. The StreamProperties contains the parts needed to establish the
	 * RTSP stream.
	 */
	public RtspStreamProperties createStreamProperties(float playbackRate, boolean playbackAudio, boolean recordingEnabled) {
		// Passes a null host, so both endpoints fall back to the camera's IP address.
		return createStreamPropertiesFor(playbackRate, playbackAudio, recordingEnabled, null);
	}

	public String getDisplayName() {
		return camera.getDisplayName();
	}


	/**
	 * Create a stream properties configuration. The StreamProperties contains the parts needed to establish the
	 * RTSP stream.
	 */
	public RtspStreamProperties createStreamPropertiesFor(float playbackRate, boolean playbackAudio, boolean recordingEnabled, String hostName) {

		// Unlike createRtspPropertiesFor, this also passes the camera's username and password, the
		// playback rate and audio flag, the recording flag, full-duplex support and whether the
		// protocol is RTSPS. The endpoint host rule and the identifier are built the same way.
		RtspStreamProperties streamProperties = new RtspStreamProperties(
				true,
				playbackAudio,
				playbackRate,
				new ClipStorageDirectory().getDirectoryPath(),
				camera.getUsername(),
				camera.getPassword(),
				buildEndpoint(StreamEndpointEnum.VPN, getVpnPort(),hostName),
				recordingEnabled,
				buildEndpoint(StreamEndpointEnum.DIRECT, getDirectPort(), hostName),
				camera.getDirectConnectionMayWork(),
				camera.getVpnForcedDelayMs(),
				new Identifier(camera.getCameraKey(), camera.getName()),
				false,
				camera.supportsFullDuplex(),
				isRtsps());
		return streamProperties;
	}

	public String getUsername() { return camera.getUsername(); }
	public String getPassword() { return camera.getPassword(); }
	public String getCameraKey() {
		return camera.getCameraKey();
	}
	public ArrayList<PanTiltPreset> getPresets() { return camera.getPanTiltPresets();
	}
	public String getMacAddress() {
		return camera.getMacAddress();
	}
	public TalteRixModeInfo getPrivacyModeInfo() { return privacyModeInfo; }
	@Override
	public boolean supportsFullDuplex() {
		return camera.supportsFullDuplex();
	}
	public SytaTor getStreamSource() { return streamSource; }

	@Override
	public String toString() {
		// Includes only the camera's name, so the username, password and key are not part of the
		// text.
		return "CameraMemberModel{"
				+ "mCamera="
				+ camera.getName()
				+ '}';
	}

	public StreamProtocol getStreamProtocol() {
		// Checks in a fixed order: WebRTC, OESP, RTSPS, RTSP, then the separate MJPEG support
		// flag. The first four mirror the list item's protocol value, so MJPEG is returned only
		// when that value is none of them and the MJPEG flag is set. For example, a camera listed
		// as RTSP that also supports MJPEG reports RTSP.
		if (isWebRtc()) {
			return StreamProtocol.WEBRTC;
		}
		else if (isOesp()) {
			return StreamProtocol.OESP;
		}
		else if (isRtsps()) {
			return StreamProtocol.RTSPS;
		}
		else if (isRtsp()) {
			return StreamProtocol.RTSP;
		}
		else if (hasMjpeg()) {
			return StreamProtocol.MJPEG;
		}
		else {
			// When there is neither a known protocol nor MJPEG support, the error is logged and
			// UNKNOWN is returned instead of throwing, so callers must handle UNKNOWN.
			Logger2.logError("Camera does not have a supported stream protocol");
			return StreamProtocol.UNKNOWN;
		}
	}

	public boolean isRecordingAvailable() { return camera.isRecordingAvailable(); }
	public boolean hasCloudAccess() { return camera.hasCloudAccess(); }
	public boolean isCloudConnected() { return camera.isCloudConnected(); }
	public boolean isMotionDetectionEnabled() { return camera.isMotionDetectionEnabled(); }
	public String getSerialNumber() { return camera.getSerialNumber(); }
	public String getThirdPartyDeviceID() { return camera.getThirdPartyDeviceId(); }
}
