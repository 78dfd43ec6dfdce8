/*
 * Fetches stream and playback properties for a camera and hands them to a PlaybackStreamListener,
 * keeping both in maps keyed by device id and recording type. loadStream and
 * loadPlaybackProperties answer from these maps when they can and otherwise ask the delegate.
 * Responses return through showResultWithState, which reads the camera from extraData, converts
 * the response and stores it through cacheStreamProperties or cachePlaybackProperties, which also
 * notify the listener. saveState and restoreState carry both maps across recreation.
 */
package app.video.history

import android.os.Bundle

import androidx.core.os.BundleCompat

import ambient.base.DelegatingPresenter

import app.camera.presentation.StreamProtocol
import app.camera.presentation.StreamType
import app.camera.recording.CameraActionClient
import app.camera.recording.CameraActionListener
import app.core2.AlarmAppContract
import app.modules.factories.ClientStreamerFactory
import app.playback.PlaybackUtils
import app.security.WebRequest
import app.token.isNearExpiry
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetCameraPlaybackPropertiesResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetOpenEyeStreamPropertiesV2Response
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetRtspStreamPropertiesResponse
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import java.util.HashMap

import video.playback.CameraPlaybackProperties
import video.playback.ContinuousCamera
import video.playback.StreamSource2

/**
 * Retrieves a stream for the given camera and passes the properties of the source
 * to the listener.
 */
class PlaybackPresenter(
	private val alarmApplication: AlarmAppContract,
	private val repositoryListener: PlaybackStreamListener,
	private val dependencyProvider: ClientStreamerFactory = ClientStreamerFactory(),
	private val extraProperties: ActivityHistoryExtraProperties,
) : DelegatingPresenter<CameraActionListener>() {

	/**
	 * A var, like playbackPropertiesMap, because restoreState replaces it; RTSP and OpenEye
	 * results share this map.
	 */
	private var streamPropertiesMap: HashMap<Identifier<String>, StreamSource2> = hashMapOf()

	private var playbackPropertiesMap: HashMap<Identifier<String>, CameraPlaybackProperties> =
		hashMapOf()

	override fun createDelegate(): CameraActionClient {
		return dependencyProvider.createClientStreamer(alarmApplication, this)
	}

	override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {
		super.showDialogWithCallback(request)

		// After the base handling, any non-null request is also handed to the listener.
		request?.let { repositoryListener.sendRequest(it) }
	}

	override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {

		val deviceId = PlaybackUtils.getCameraDeviceId(extraData)
		val recordingDeviceType = PlaybackUtils.getRecordingDeviceType(extraData)

		// Checked before the response type, so an invalid device id or type gives onNoStream for
		// any response, including types that would otherwise be ignored.
		if (!PlaybackUtils.isValidDevice(deviceId, recordingDeviceType)) {
			repositoryListener.onNoStream()
			return
		}

		when (response) {
			is GetRtspStreamPropertiesResponse -> {
				cacheStreamProperties(
					deviceId,
					recordingDeviceType,
					response.rtspStreamProperties.toStreamProperties()
				)
			}
			is GetOpenEyeStreamPropertiesV2Response -> {
				cacheStreamProperties(
					deviceId,
					recordingDeviceType,
					response.openEyeStreamProperties.toStreamInfo()
				)
			}
			is GetCameraPlaybackPropertiesResponse -> {
				cachePlaybackProperties(
					deviceId,
					recordingDeviceType,
					response.cameraPlaybackProperties.toCameraPlaybackProperties()
				)
			}
			else -> {
				// other responses are ignored
			}
		}
	}

	fun loadPlaybackProperties(camera: ContinuousCamera) {
		val playbackProperties =
			playbackPropertiesMap[PlaybackUtils.buildIdentifier(
				camera.deviceId,
				camera.recordingDeviceType
			)]

		// Once cachePlaybackProperties has stored an entry for this camera, later calls answer
		// from the map and send no request.
		if (playbackProperties == null) {
			delegate.enableDevice(
				customerId = extraProperties.customerId,
				deviceId = camera.deviceId,
				recordingDeviceType = camera.recordingDeviceType
			)
		}
		else {
			repositoryListener.onPlaybackProperties(playbackProperties)
		}
	}

	fun loadStream(camera: ContinuousCamera) {

		val streamProperties = streamPropertiesMap[PlaybackUtils.buildCameraIdentifier(camera)]

		if (streamProperties != null) {
			// A cached stream whose token is near expiry is requested again instead of being
			// passed on.
			if (isNearExpiry(streamProperties.tokenExpirationUtc)) {
				// get a new one
				requestPlayback(camera)
			}
			else {
				repositoryListener.onStreamProperties(streamProperties)
			}
		}
		else {
			// stream properties not loaded yet
			requestPlayback(camera)
		}
	}

	fun requestPlayback(camera: ContinuousCamera) {
		val cameraInfoKey = Pair(camera.recordingDeviceType, camera.streamProtocol)
		// The request depends on the recording type and protocol together: SD or SVR with RTSP or
		// RTSPS calls disableDevice, SD or SVR with OESP calls rebootDevice. For example SD with
		// RTSPS calls disableDevice. Any other pair sends nothing, and the listener gets no
		// callback.
		if (cameraInfoKey == Pair(StreamType.SVR, StreamProtocol.RTSP) ||
			cameraInfoKey == Pair(StreamType.SVR, StreamProtocol.RTSPS) ||
			cameraInfoKey == Pair(StreamType.SD, StreamProtocol.RTSP) ||
			cameraInfoKey == Pair(StreamType.SD, StreamProtocol.RTSPS)
		) {
			delegate.disableDevice(
				customerId = extraProperties.customerId,
				deviceId = camera.deviceId,
				recordingDeviceType = camera.recordingDeviceType
			)
		}
		else if (cameraInfoKey == Pair(StreamType.SVR, StreamProtocol.OESP) ||
			cameraInfoKey == Pair(StreamType.SD, StreamProtocol.OESP)
		) {
			delegate.rebootDevice(
				customerId = extraProperties.customerId,
				deviceId = camera.deviceId,
				recordingDeviceType = camera.recordingDeviceType
			)
		}
	}

	fun cacheStreamProperties(
		deviceId: Int,
		recordingDeviceType: StreamType,
		streamProperties: StreamSource2
	) {
		// Replaces any earlier entry for the same camera, such as one whose token was near expiry.
		streamPropertiesMap[PlaybackUtils.buildIdentifier(deviceId, recordingDeviceType)] =
			streamProperties
		repositoryListener.onStreamProperties(streamProperties)
	}

	fun cachePlaybackProperties(
		deviceId: Int,
		recordingDeviceType: StreamType,
		playbackProperties: CameraPlaybackProperties
	) {
		playbackPropertiesMap[PlaybackUtils.buildIdentifier(deviceId, recordingDeviceType)] =
			playbackProperties
		repositoryListener.onPlaybackProperties(playbackProperties)
	}

	/**
	 * Returns the map itself, so changes made by callers affect the cache.
	 */
	fun getStreamPropertiesMap(): HashMap<Identifier<String>, StreamSource2> {
		return streamPropertiesMap
	}

	fun getPlaybackPropertiesMap(): HashMap<Identifier<String>, CameraPlaybackProperties> {
		return playbackPropertiesMap
	}

	fun saveState(outState: Bundle) {
		// Each map is saved under its own key and restored independently.
		outState.putSerializable(STREAM_PROPERTIES_MAP, streamPropertiesMap)
		outState.putSerializable(PLAYBACK_PROPERTIES_MAP, playbackPropertiesMap)
	}

	override fun restoreState(savedInstanceState: Bundle?) {
		savedInstanceState ?: return
		// A missing key keeps the current map, while a value that is not a HashMap resets it to an
		// empty one.
		if (savedInstanceState.containsKey(STREAM_PROPERTIES_MAP)) {
			@Suppress("UNCHECKED_CAST")
			streamPropertiesMap = BundleCompat.getSerializable(
				savedInstanceState,
				STREAM_PROPERTIES_MAP,
				HashMap::class.java
			) as? HashMap<Identifier<String>, StreamSource2>
				?: hashMapOf()
		}

		if (savedInstanceState.containsKey(PLAYBACK_PROPERTIES_MAP)) {
			@Suppress("UNCHECKED_CAST")
			playbackPropertiesMap = BundleCompat.getSerializable(
				savedInstanceState,
				PLAYBACK_PROPERTIES_MAP,
				HashMap::class.java
			) as? HashMap<Identifier<String>, CameraPlaybackProperties>
				?: hashMapOf()
		}
	}

	companion object {
		private const val STREAM_PROPERTIES_MAP = "STREAM_PROPERTIES_MAP"
		private const val PLAYBACK_PROPERTIES_MAP = "PLAYBACK_PROPERTIES_MAP"
	}
}
