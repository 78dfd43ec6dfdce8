/*
 * Keeps the list of cameras the customer may view and a per-camera cache of recording events,
 * reporting both to a CameraHistoryListener. Cameras come either from a camera response the
 * application already holds (loadCameras) or from a fetch whose answer reaches showResultWithState
 * and then setCameras; both paths filter by the customer's SD and SVR read permissions. Recording
 * events are served from the cache when present, otherwise requested through the delegate and
 * cached when the response arrives. Only the events cache survives saveState and restoreState.
 */
package app.video.history

import android.os.Bundle

import androidx.core.os.BundleCompat

import ambient.base.DelegatingPresenter

import app.camera.presentation.StreamType
import app.camera.recording.RecordingRequestClient
import app.camera.recording.RecordingRequestListener
import app.core2.AlarmAppContract
import app.modules.factories.StreamerFactory
import app.playback.PlaybackUtils
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousCamerasResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousRecordingEventsResponse
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import java.util.HashMap

import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent

/**
 * Retrieves recordings from the webservice and handles some of the logic required to retrieve it
 *
 */
class CameraHistoryPresenter(
	private val alarmApplication: AlarmAppContract,
	private val cameraRepositoryListener: CameraHistoryListener,
	private val dependencyProvider: StreamerFactory = StreamerFactory(),
	private val extraProperties: ActivityHistoryExtraProperties,
) : DelegatingPresenter<RecordingRequestListener>() {

	/**
	 * Created on first use; answers the SD and SVR read-permission checks for the customer.
	 */
	private val repository by lazy { dependencyProvider.createCoordinator() }

	private val cameras: MutableList<ContinuousCamera> = mutableListOf()

	/**
	 * A var because restoreState replaces it. Entries are written under buildIdentifier(deviceId,
	 * type) but read under buildCameraIdentifier(camera), so a cache hit needs both to give equal
	 * identifiers for the same camera.
	 */
	private var recordingIntervalsMap: HashMap<Identifier<String>, List<ContinuousRecordingEvent>> = hashMapOf()

	override fun createDelegate(): RecordingRequestClient {
		return dependencyProvider.createStreamer(alarmApplication, this)
	}

	override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {
		super.showDialogWithCallback(request)

		// After the base handling, any non-null request is also handed to the listener.
		request?.let { cameraRepositoryListener.sendRequest(it) }
	}

	fun selectCamera(selectedCameraIdentifier: Identifier<String>) {
		// An empty list is first refilled from the application's stored response; if there is
		// none, or the camera is filtered out, the listener gets onNoRecordings.
		if (cameras.isEmpty()) {
			loadCameras()
		}

		val camera = cameras.find { it.getIdentifier() == selectedCameraIdentifier }
		if (camera != null) {
			cameraRepositoryListener.onCameraSelected(camera)
		}
		else {
			cameraRepositoryListener.onNoRecordings()
		}
	}

	/**
	 * extraData carries the device id and type of the camera the request was for, which keys the
	 * events cache.
	 */
	override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {

		when (response) {
			is GetContinuousCamerasResponse -> {
				setCameras(response.getCameraSummaries())
			}
			is GetContinuousRecordingEventsResponse -> {

				cacheRecordingIntervals(
					PlaybackUtils.getCameraDeviceId(extraData),
					PlaybackUtils.getRecordingDeviceType(extraData),
					response.getRecordingEventSummaries()
				)
			}
			else -> {
				// do nothing
			}
		}
	}

	fun findCamera(selectedCameraIdentifier: Identifier<String>): ContinuousCamera? {
		if (cameras.isEmpty()) {
			loadCameras()
		}

		return cameras.find { it.getIdentifier() == selectedCameraIdentifier }
	}

	/**
	 * Tries the stored response first and fetches only when that leaves the list empty; the
	 * fetched answer later arrives through showResultWithState and setCameras, which reports
	 * onCamerasUpdated.
	 */
	fun refreshCameras() {
		loadCameras()

		if (cameras.isEmpty()) {
			// no cameras and no cache: perform a request
			delegate.fetchRecordingDevices(
				customerId = extraProperties.customerId,
				shouldSkipCache = extraProperties.shouldSkipCache
			)
		}
		else {
			cameraRepositoryListener.onCamerasUpdated(cameras)
		}
	}

	/**
	 * Leaves the current list untouched when there is no stored response or it has no summaries;
	 * otherwise replaces the list with the filtered summaries.
	 */
	private fun loadCameras() {
		alarmApplication.getResponse(GetContinuousCamerasResponse::class.java)?.let { response ->
			response.getCameraSummaries()?.let { newCameraList ->

				cameras.clear()
				cameras.addAll(
					PlaybackUtils.filterCameras(
						newCameraList,
						canViewSd = repository.canViewSdRead(extraProperties.customerId),
						canViewSvr = repository.canViewSvrClipsRead(extraProperties.customerId),
					)
				)
			}
		}
	}

	/**
	 * Gated by the same read permissions as the filtering. Without them nothing is called back.
	 * Cached intervals are reused; otherwise they are requested.
	 */
	fun showRecordings(camera: ContinuousCamera) {
		if (PlaybackUtils.hasPermission(
				camera,
				canViewSd = repository.canViewSdRead(extraProperties.customerId),
				canViewSvr = repository.canViewSvrClipsRead(extraProperties.customerId),
			)
		) {
			// A cached list is reported at once; a miss sends a request whose response is stored
			// by cacheRecordingIntervals.
			recordingIntervalsMap[PlaybackUtils.buildCameraIdentifier(camera)]?.let { recordingIntervals ->
				cameraRepositoryListener.onRecordingEvents(recordingIntervals)
			} ?: run {
				delegate.updateRecordingDevice(
					customerId = extraProperties.customerId,
					deviceId = camera.deviceId,
					recordingDeviceType = camera.recordingDeviceType
				)
			}
		}
	}

	fun cacheRecordingIntervals(
		deviceId: Int,
		recordingDeviceType: StreamType,
		recordingIntervals: List<ContinuousRecordingEvent>
	) {
		// An invalid device id or type caches nothing and reports onNoRecordings instead.
		if (PlaybackUtils.isValidDevice(deviceId, recordingDeviceType)) {
			recordingIntervalsMap[PlaybackUtils.buildIdentifier(deviceId, recordingDeviceType)] =
				recordingIntervals
			cameraRepositoryListener.onRecordingEvents(recordingIntervals)
		}
		else {
			cameraRepositoryListener.onNoRecordings()
		}
	}

	fun setCameras(cameraList: List<ContinuousCamera>) {
		cameras.clear()
		cameras.addAll(
			PlaybackUtils.filterCameras(
				cameraList,
				canViewSd = repository.canViewSdRead(extraProperties.customerId),
				canViewSvr = repository.canViewSvrClipsRead(extraProperties.customerId),
			)
		)
		cameraRepositoryListener.onCamerasUpdated(cameras)
	}

	fun saveState(outState: Bundle) {
		// The camera list is not saved; loadCameras rebuilds it from the stored response when
		// needed.
		outState.putSerializable(RECORDING_INTERVALS_MAP, recordingIntervalsMap)
	}

	override fun restoreState(savedInstanceState: Bundle?) {
		savedInstanceState ?: return
		// A missing key keeps the current map, while a value that is not a HashMap resets it to an
		// empty one.
		if (savedInstanceState.containsKey(RECORDING_INTERVALS_MAP)) {
			@Suppress("UNCHECKED_CAST")
			recordingIntervalsMap = BundleCompat.getSerializable(
				savedInstanceState,
				RECORDING_INTERVALS_MAP,
				HashMap::class.java
			) as? HashMap<Identifier<String>, List<ContinuousRecordingEvent>>
				?: hashMapOf()
		}
	}

	companion object {
		private const val RECORDING_INTERVALS_MAP = "RECORDING_INTERVALS_MAP"
	}
}
