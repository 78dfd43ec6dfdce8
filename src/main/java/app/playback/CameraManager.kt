package app.playback

import android.os.Bundle

import app.core2.AlarmAppContract
import app.modules.factories.ActivityHistoryRepositoryFactory
import app.playback.timeline.getEmptyIdentifier
import app.security.WebRequest
import app.video.history.CameraHistoryListener
import app.video.history.CameraHistoryPresenter

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import video.playback.CameraIdentity
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent

/**
 * Manager responsible for mediating retrieval and processing of data required to retrieve data regarding the Playback Timeline.
 * The manager acts as a data source behind-the-scenes for the playback activity, serving up the appropriately processed,
 * interpreted, and formatted data to the [CameraManagerListener] which it's attached to.
 *
 *
 * The manager listens for data on continuously available Cameras, and passes any retrieved data out to its listener for
 * further processing and display.  The manager is also responsible for saving/restoring state attributable to individual
 * playback data within the parent listener.
 */
class CameraManager internal constructor(
	//The listener to pass any processed data back to for display.
	private val listener: CameraManagerListener,
	
	alarmApplication: AlarmAppContract,
	
	private val dependencyProvider: ActivityHistoryRepositoryFactory = ActivityHistoryRepositoryFactory(),
	
	extraProperties: ActivityHistoryExtraProperties,
) : CameraHistoryListener{
	//The presenter is created lazily on first use.
	private val presenter: Lazy<CameraHistoryPresenter> =
		lazy { dependencyProvider.createRepository(this, alarmApplication, extraProperties) }
	
	//Number of cameras per device id.
	private val cameraCounts: HashMap<Int, Int> = HashMap()
	
	//The data which defines the current camera selection.
	private var selectedIdentifier: Identifier<String> = getEmptyIdentifier()
	
	
	override fun onCamerasUpdated(newCameraList: List<ContinuousCamera>) {
		
		// An empty list goes to the empty state and leaves cameraCounts from the previous list
		// untouched.
		if (newCameraList.isNotEmpty()) {
			// Must run before buildCameraItems, which reads cameraCounts to decide name suffixes.
			countCameras(newCameraList)
			//Transform the cameras into readable CameraNameAndType objects to display.
			
			val cameraNamesAndTypesList: List<CameraIdentity> =
				buildCameraItems(newCameraList)
			
			//Pass the list of cameras to the listener for display.
			listener.onCamerasChanged(cameraNamesAndTypesList)
			//Notify the listener if only one camera exists.
			if (newCameraList.size == 1) {
				// Only a notification; selectCamera is not called here for the single camera.
				listener.onSingleCameraSelected()
			}
			
			// A camera matches when its id starts with the selected id, and the first match wins.
			// The empty identifier is excluded so nothing is selected when no selection was made.
			val matchingCamera : CameraIdentity? = cameraNamesAndTypesList.find {
				it.getIdentifier().id.startsWith(selectedIdentifier.id) && selectedIdentifier != getEmptyIdentifier()
			}
			
			matchingCamera?.let { listener.selectCamera(it) }
		} else {
			onNoRecordings()
		}
	}
	
	override fun onCameraSelected(camera: ContinuousCamera) {
		getPresenter().showRecordings(camera)
		
		// The presenter is asked for recordings before the listener is told of the new camera.
		listener.onCameraSelected(camera)
	}
	
	override fun onRecordingEvents(recordingEvents: List<ContinuousRecordingEvent>) {
		listener.showRecordingIntervals(recordingEvents)
	}
	
	override fun onNoRecordings() {
		//Shows blank view of the activity, so user can select a different option.
		with(listener) {
			// The view is cleared before the empty state is shown.
			clearView()
			showEmptyState()
		}
	}
	
	fun refreshSelection() {
		listener.onSelectionCleared()
		// The listener's selection is cleared first, then the presenter reselects using the stored
		// identifier.
		getPresenter().selectCamera(selectedIdentifier)
	}
	
	/**
	 * Builds a list of [CameraIdentity] from the given cameras. Names of cameras sharing a device id are
	 * suffixed with their recording device type.
	 *
	 * @param newCamerasList
	 * The [List] of [ContinuousCamera] to build the items from.
	 * @return The [List] of [CameraIdentity], which can be used in the display
	 * of the cameras available for selection by the user.
	 */
	fun buildCameraItems(newCamerasList: List<ContinuousCamera>): List<CameraIdentity> {
		val camerasList: MutableList<CameraIdentity> = ArrayList(newCamerasList.size)
		
		for (camera in newCamerasList) {
			val cameraNameAndType = CameraIdentity(
				PlaybackUtils.cameraIdentifier(camera),
				if ((cameraCounts[camera.deviceId] ?: 1) > 1) {
					camera.getName() + " (" + camera.recordingDeviceType.name + ")"
				} else {
					camera.getName()
				}
			)
			camerasList.add(cameraNameAndType)
		}
		return camerasList
	}
	
	
	/**
	 * The first call creates the presenter through the factory, with this manager as its listener.
	 */
	fun getPresenter(): CameraHistoryPresenter = presenter.value
	
	/**
	 * Clears the current selection and refreshes the cameras.
	 */
	fun refresh() {
		listener.onSelectionCleared()
		
		getPresenter().refreshCameras()
	}
	
	fun saveState(outState: Bundle) {
		//Allow the presenter to do it's business with the bundle.
		getPresenter().saveState(outState)
	}
	
	fun selectCamera(selectedIdentifier: Identifier<String>) {
		// Stored before refreshSelection so the presenter receives the new identifier.
		this.selectedIdentifier = selectedIdentifier
		refreshSelection()
	}
	
	/**
	 * Restores the state of the parent Manager listener and the underlying data for the listener.
	 *
	 * @param savedInstanceState
	 * The last saved state of the parent listener's instance variables.
	 */
	fun restoreState(savedInstanceState: Bundle) {
		//Check for a saved camera selection.
		if (savedInstanceState.containsKey("SELECTED_CAMERA_IDENTIFIER")) {
			//Restore camera selection identifier.
			val restoredIdentifier: String = savedInstanceState.getString("SELECTED_CAMERA_IDENTIFIER", "")
			// The saved string fills both Identifier fields, and only its id is used in later
			// prefix matching.
			restoreIdentifier(restoredIdentifier)
		}
		
		// Runs whether or not a saved selection key was found.
		getPresenter().restoreState(savedInstanceState)
	}
	
	fun onStart() {
		getPresenter().onStart()
	}
	
	/**
	 * Restores a camera selection identifier, if one is available.
	 *
	 * @param restoredIdentifier
	 * The [String] containing the identifying value for the restored camera.
	 */
	fun restoreIdentifier(restoredIdentifier: String) {
		//If we retrieved an identifier, set it as the one to watch for.
		selectedIdentifier = Identifier(restoredIdentifier, restoredIdentifier)
	}
	
	/**
	 * Passes the Stop callback to the history presenter.
	 */
	fun onStop() {
		getPresenter().onStop()
	}
	
	/**
	 * Counts the number of each camera in order to know which to postfix names with a recording type string in order to
	 * disambiguate the view for the user.
	 *
	 * @param newCameraList
	 * The [List] of [ContinuousCamera]s which will be added to the view to be chosen by the
	 * user.
	 */
	fun countCameras(newCameraList: List<ContinuousCamera>) {
		// Cleared so counts reflect only the latest list.
		cameraCounts.clear()
		for (camera in newCameraList) {
			// For example, deviceIds 3, 3, 8 give counts 3 to 2 and 8 to 1.
			cameraCounts[camera.deviceId] = 1 + (cameraCounts[camera.deviceId] ?: 0)
		}
	}
	
	override fun <T : WebRequest<*>> sendRequest(request: T) {
		// The view is cleared before the request is shown, so stale content does not remain.
		listener.clearView()
		listener.showRequest(request)
	}
	
	companion object
}
