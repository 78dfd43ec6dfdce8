/*
 * Connects a video modal view to a set of helper controllers built from the dependency module: a
 * camera store, a player presenter, a recording presenter, a timeline controller, an access
 * checker and a controls debouncer. Each helper is created lazily on first use and, where its
 * factory takes one, receives this presenter as its callback target. Most callbacks either forward
 * to the view, doing nothing while no view is attached, or forward to one or two helpers. The
 * lifecycle entry points (loadArguments, onReady2, saveState, restoreState,
 * onConfigurationChanged) first ask the access checker whether all permissions hold for the
 * customer id. When they do, only the camera menu is shown and the helpers are left alone.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter

import android.content.Context
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalView
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import video.controls.SoundToggleState
import app.core2.AlarmAppContract
import dateformat.DateFormatPatterns
import app.permissions.gates.CameraSettingsViewGate
import app.permissions.gates.SecondaryAccessGate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.modules.factories.AppModule
import activityhistory.permissions.ThumbnailSearchPermission
import app.playback.CameraManagerListener
import app.playback.PlaybackDelegate
import app.playback.PlaybackPresenter
import app.playback.PlaybackTimeListener
import app.playback.PlaybackUtils
import app.playback.PlaybackView
import video.playback.CameraIdentity
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent
import video.playback.StreamSource2
import video.playback.CameraPlaybackProperties
import app.security.WebRequest
import app.camera.presentation.StreamType
import app.util3.ControlVisibilityTimer
import app.devices.ui.TextViewUtils
import app.util2.DateTimeUtils

/**
 * Takes the application contract, the dependency module and the extra properties. The module
 * supplies the playback client and service handed to the superclass, and the companion factories
 * use the same module to build every helper.
 */
open class BaseVideoModalPresenterImpl(
  alarmApplication: AlarmAppContract,
  dependencyProvider: AppModule,
  private val extraProperties: ActivityHistoryExtraProperties
) : AlarmPresenterImpl<BaseVideoModalView, LoginCommandHandler>(
  alarmApplication,
  dependencyProvider.createPlaybackClient(),
  dependencyProvider.createService()
), BaseVideoModalPresenter, CameraManagerListener, PlaybackDelegate, PlaybackView,
  PlaybackTimeListener,
  ControlVisibilityTimer.DebounceListener<Boolean> {

  /**
   * Factory helpers, one per lazy helper. Each reads extraProperties through the presenter
   * argument, because the companion has no instance of its own.
   */
  companion object {
    /**
     * The activity history manager gets this presenter, the application and the same extra
     * properties; it backs the camera store getter.
     */
    private fun createCameraStore(
      dependencyProvider: AppModule,
      presenter: BaseVideoModalPresenterImpl,
      alarmApplication: AlarmAppContract
    ) = dependencyProvider.createActivityHistoryManager(
      presenter, alarmApplication, presenter.extraProperties
    )

    /**
     * Builds the access checker. It is the only helper built without a presenter reference.
     */
    private fun createAccessChecker(dependencyProvider: AppModule) =
      dependencyProvider.createCoordinator()

    /**
     * The live controller gets only the supportsGotoLive flag from the extra properties, not the
     * whole object.
     */
    private fun createRecordingPresenter(
      dependencyProvider: AppModule,
      presenter: BaseVideoModalPresenterImpl,
      alarmApplication: AlarmAppContract
    ) = dependencyProvider.createLiveController(
      presenter, alarmApplication, presenter.extraProperties.supportsGotoLive
    )

    private fun createTimelineController(
      dependencyProvider: AppModule,
      presenter: BaseVideoModalPresenterImpl
    ): PlaybackPresenter {
      // An unrecognised zone id makes TimeZone.getTimeZone return GMT, so the schedule controller
      // always receives a zone.
      val timeZone = TimeZone.getTimeZone(presenter.extraProperties.unitTimeZoneId)
      return dependencyProvider.createScheduleController(presenter, timeZone)
    }

    private fun createPlayerPresenter(
      dependencyProvider: AppModule,
      presenter: BaseVideoModalPresenterImpl,
      alarmApplication: AlarmAppContract
    ) = dependencyProvider.createHistoryController(
      presenter, alarmApplication, presenter.extraProperties
    )

    /**
     * The debouncer is given this presenter, and its DebounceListener callbacks land in onDebounce
     * and onScheduled below.
     */
    private fun createControlsPresenter(
      dependencyProvider: AppModule,
      presenter: BaseVideoModalPresenterImpl
    ) = dependencyProvider.createDebouncer(presenter)
  }

  /**
   * Creation is deferred until the first getter call, so `this` reaches each factory only after
   * construction has finished. Kotlin's default lazy is synchronized, so each helper is built
   * once.
   */
  private val cameraStoreLazy = lazy {
    createCameraStore(
      dependencyProvider, this, alarmApplication
    )
  }

  private val playerPresenterLazy = lazy {
    createPlayerPresenter(
      dependencyProvider, this, alarmApplication
    )
  }

  private val recordingPresenterLazy = lazy {
    createRecordingPresenter(
      dependencyProvider, this, alarmApplication
    )
  }

  private val timelineControllerLazy = lazy {
    createTimelineController(
      dependencyProvider, this
    )
  }

  private val accessCheckerLazy = lazy {
    createAccessChecker(dependencyProvider)
  }

  private val controlsPresenterLazy = lazy {
    createControlsPresenter(
      dependencyProvider, this
    )
  }

  /**
   * Empty until loadArguments fills it from PlaybackUtils.getAllCameras. onCameraSelected passes
   * it to the cell data limit check, so a selection made before loadArguments is checked against
   * an empty list.
   */
  protected var cameraList: List<CameraListItem> = emptyList()
    private set

  /**
   * These getters unwrap the lazies; the protected ones let subclasses reach the recording
   * presenter, timeline controller and access checker.
   */
  private val cameraStore get() = cameraStoreLazy.value
  private val playerPresenter get() = playerPresenterLazy.value
  protected val recordingPresenter get() = recordingPresenterLazy.value
  protected val timelineController get() = timelineControllerLazy.value
  protected val accessChecker get() = accessCheckerLazy.value
  private val controlsPresenter get() = controlsPresenterLazy.value

  override fun setPlaybackState(newState: SoundToggleState) {
    view?.showState(newState)
  }

  /**
   * Returns a new NoOpCommandHandler on every call.
   */
  override fun createComponent(): NoOpCommandHandler {
    return NoOpCommandHandler()
  }

  override fun showPlaybackControls() {
    //no-op
  }

  /**
   * showPlaybackDate does the same: both only move the timeline controller's selected date.
   */
  override fun showPlayingDate(currentPlayingDate: Date) {
    timelineController.setSelectedDate(currentPlayingDate)
  }

  /**
   * Stops the debouncer's updates. setControlsVisible then does nothing, because it requires
   * sendingActive.
   */
  override fun disableControls() {
    controlsPresenter.stopSendingUpdates()
  }

  override fun showLoading2() {
    recordingPresenter.fastForward()
  }

  /**
   * Turns off delivery before cancelling any pending value. onCameraListLoaded turns delivery back
   * on.
   */
  override fun hideLoading() {
    controlsPresenter.disableDelivery()
    controlsPresenter.cancel()
  }

  override fun onCamerasChanged(cameraNameAndTypeList: List<CameraIdentity>) {
    view?.showCameras(cameraNameAndTypeList)
  }

  override fun hideSpinner() {
    view?.hideProgress15()
  }

  override fun showPlayButton() {
    view?.showPlayButton()
  }

  override fun showRecordingUnavailable() {
    view?.showNoVideo()
  }

  /**
   * The same stream properties go to the timeline and the recording presenter, so both work from
   * one source.
   */
  override fun setStreamProperties(streamProperties: StreamSource2) {
    timelineController.setStreamProperties(streamProperties)
    recordingPresenter.setStreamProperties(streamProperties)
  }

  /**
   * Uses the superclass permission check with the customer id: without the camera settings gate
   * the error is hidden, otherwise the timeline is shown.
   */
  override fun refreshCameras() {
    if (!hasPermission(CameraSettingsViewGate(), extraProperties.customerId)) {
      view?.hideError()
    } else {
      view?.showTimeline()
    }
  }

  override fun saveViewState() {
    //no-op
  }

  override fun clearPlayback() {
    view?.showChangeCamera()
  }

  override fun showArtificialGaps(artificialGaps: List<ContinuousRecordingEvent>) {
    //no-op
  }

  override fun showError() {
    recordingPresenter.rewindPlayback()
  }

  override fun onSelectionCleared() {
    view?.stopPlayback()
  }

  override fun showLiveButton() {
    //no-op
  }

  override fun showEmptyState() {
    view?.clearSelection()
  }

  override fun setCameraName(cameraName: String) {
    view?.setCameraName(cameraName)
  }

  override fun setPlaceholderImage(imgSrc: Int) {
    view?.setPlayIcon(imgSrc)
  }

  override fun onSingleCameraSelected() {
    view?.showPlaybackControls()
  }

  override fun showInvalidDate(invalidDateString: String) {
    view?.showInvalidDate(invalidDateString)
  }

  override fun hideControls() {
    view?.showLoadingIndicator()
  }

  override fun onPlaybackStopped() {
    view?.resetPlayer()
  }

  override fun hidePlayer() {
    view?.enableSpeedSelection()
  }

  override fun showLiveDate(liveDateString: String, cameraIdentifier: String) {
    view?.showLiveDate(liveDateString, cameraIdentifier)
  }

  override fun onSpeedsLoaded(speedList: List<SupportedPlaybackSpeed>, selectedSpeed: SupportedPlaybackSpeed?) {
    view?.setPlaybackSpeeds(speedList, selectedSpeed)
  }

  /**
   * Calls reset with true as its second argument, unlike onCameraSelected, which uses the
   * one-argument form.
   */
  override fun showCamera(camera: ContinuousCamera) {
    playerPresenter.reset(camera, true)
  }

  /**
   * Formats the epoch millis of the date in Locale.US, using the date-time-with-seconds pattern
   * supplied for the app context.
   */
  override fun showSelectedDate(dateTime: Date) {
    view?.run {
      setCurrentDateTime(
        TextViewUtils.formatDate(
          dateTime.time,
          Locale.US,
          DateFormatPatterns.getDateTimeWithSecondsFormat(mAlarmApplication.context)
        )
      )
    }
  }

  /**
   * Like setStreamProperties, one properties object is fanned out to both the timeline and the
   * recording presenter.
   */
  override fun setPlaybackProperties(playbackProperties: CameraPlaybackProperties) {
    timelineController.updatePlaybackProperties(playbackProperties)
    recordingPresenter.applyCameraProperties(playbackProperties)
  }

  /**
   * The default onAccessibilityChanged ignores the value and enables the speed menu through
   * showAccessibilityControls; subclasses can override it.
   */
  override fun onDebounce(value: Boolean) {
    onAccessibilityChanged(value)
  }

  override fun showFatalError() {
    view?.showRefresh()
  }

  override fun selectCamera(spinnerCamera: CameraIdentity) {
    view?.setSpinnerCamera(spinnerCamera)
  }

  override fun onPlayClicked() {
    recordingPresenter.cancelStreamController()
  }

  override fun showSpinner() {
    view?.showSpinner()
  }

  override fun toggleSpeaker() {
    recordingPresenter.toggleSpeaker()
  }

  override fun onPauseClicked() {
    recordingPresenter.seekToEarliest()
  }

  override fun enableControls() {
    controlsPresenter.startSendingUpdates()
  }

  /**
   * A null camera makes requireNotNull throw IllegalArgumentException. The camera is handed to the
   * recording presenter and the view before any limit or permission check, so the title and aspect
   * ratio update even when playback is refused.
   */
  override fun onCameraSelected(camera: ContinuousCamera?) {
    requireNotNull(camera)
    recordingPresenter.setCamera(camera)
    view?.run {
      setCameraTitle(camera.getName())
      setAspectRatio(camera.aspectRatio)
    }
    // Checks the camera against cameraList. When the limit is reached, the error text falls back
    // to an empty string if there is no cell connector information or message, and the method
    // returns before any playback starts.
    val cellDataLimitCheckResult = PlaybackUtils.buildCameraInfo(camera, cameraList)
    if (cellDataLimitCheckResult.hasReachedLimit) {
      recordingPresenter.reportError(
        cellDataLimitCheckResult.cellConnectorInformation?.cellDataLimitReachedErrorMessage
          ?: ""
      )
      return
    }
    // Grants playback from the camera plus the two read rights (SVR clips and SD) for this
    // customer. On success the player is reset to the camera; otherwise the recording presenter
    // reloads its state.
    if (PlaybackUtils.hasPermission(
        camera,
        accessChecker.canViewSvrClipsRead(extraProperties.customerId),
        accessChecker.canViewSdRead(extraProperties.customerId)
      )
    ) {
      playerPresenter.reset(camera)
    } else {
      recordingPresenter.reloadState()
    }
  }

  override fun showNoRecordings() {
    //no-op
  }

  override fun showControls() {
    timelineController.notifySelectedDate()
  }

  /**
   * Drops null entries before forwarding, so [a, null, b] reaches the recording presenter as [a,
   * b].
   */
  override fun showRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent?>) {
    recordingPresenter.setRecordingIntervals(recordingIntervals.filterNotNull())
  }

  override fun hideSpeedMenu() {
    view?.hideSpeedOptions()
  }

  /**
   * Outside the all-permissions case, the player is paused or released according to the flag, then
   * the camera store stops, then the player presenter clears its state.
   */
  override fun onConfigurationChanged(changingConfigurations: Boolean) {
    if (accessChecker.hasAllPermissions(extraProperties.customerId)) {
      view?.showCameraMenu()
    } else {
      recordingPresenter.pauseOrReleasePlayer(changingConfigurations)
      cameraStore.onStop()
      playerPresenter.clearState()
    }
  }

  override fun showSpeedMenu() {
    view?.showLoading()
  }

  override fun showTimelineDate(liveDateString: String, cameraIdentifier: String) {
    view?.updateLiveDate(liveDateString, cameraIdentifier)
  }

  override fun hideLiveButton() {
    view?.hideLiveIndicator()
  }

  fun updateAccessibilityControls(animated: Boolean) {
    val accessibilityManager =
      mAlarmApplication.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Nothing changes while touch exploration is active.
    if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) return
    // The flag is passed on as the speed menu's enabled state. Every call in this class passes
    // true.
    view?.setSpeedMenuEnabled(animated)
  }

  /**
   * Only the timeline controller sees the arguments here; the camera list and saved state are
   * handled in loadArguments.
   */
  override fun initialize(args: Bundle) {
    timelineController.applyArgs(args)
  }

  override fun showErrorMessage(errorMessage: String) {
    view?.showErrorMessage(errorMessage)
  }

  /**
   * Without the secondary access gate for the customer the date picker is shown; otherwise
   * playback resumes.
   */
  override fun release() {
    if (!hasPermission(SecondaryAccessGate(), extraProperties.customerId)) {
      view?.showDatePicker()
    } else {
      view?.resumePlayback()
    }
  }

  fun showAccessibilityControls() {
    updateAccessibilityControls(true)
  }

  override fun showPauseButton() {
    view?.showPlaybackEnded()
  }

  /**
   * Hook for subclasses, reached through onScheduled; does nothing here.
   */
  open fun onVideoControlsVisibilityChanged(videoControlsVisible: Boolean) {
    //no-op
  }

  open fun onAccessibilityChanged(animated: Boolean) {
    showAccessibilityControls()
  }

  override fun attachSurfaceView(synchronousSurfaceView: SynchronousSurfaceView) {
    view?.setSurfaceView(synchronousSurfaceView)
  }

  override fun startLiveStream() {
    recordingPresenter.resetPlaybackError()
  }


  /**
   * Also called from loadArguments. State is read back in this order: recording presenter,
   * timeline speed, player presenter, then camera store.
   */
  override fun restoreState(savedInstanceState: Bundle) {
    if (savedInstanceState != null) {
      if (accessChecker.hasAllPermissions(extraProperties.customerId)) {
        view?.showCameraMenu()
      } else {
        recordingPresenter.restoreState(savedInstanceState)
        timelineController.restoreSpeed(savedInstanceState)
        playerPresenter.restoreState(savedInstanceState)
        cameraStore.restoreState(savedInstanceState)
      }
    }
  }

  override fun showPlayPauseButton() {
    view?.onPlaybackStarted()
  }

  override fun hideSurface() {
    view?.showFullScreen()
  }

  /**
   * Different from the no-argument hideControls override: this one sets the seekbar's enabled
   * state to the flag, and setControlsVisible passes true.
   */
  fun hideControls(animated: Boolean) {
    view?.setSeekbarEnabled(animated)
  }

  override fun onCameraDeviceChanged(cameraDeviceId: Int) {
    view?.selectCameraDevice(cameraDeviceId)
  }

  override fun dispose() {
    recordingPresenter.seekToLatest()
  }

  /**
   * Moves both the view and the recording presenter to the time; seekToTime reaches the same path,
   * while onTimestampChanged seeks only the recording presenter.
   */
  override fun onTimeChanged(selectedTimeMillis: Long) {
    view?.seekToTime(selectedTimeMillis)
    recordingPresenter.seekToSelectedTime(selectedTimeMillis)
  }

  override fun showLoading() {
    view?.showLiveView()
  }

  override fun clearTimeline() {
    view?.hidePlaybackSpeeds()
  }

  /**
   * Runs the superclass step first. Outside the all-permissions case the camera store is started
   * before the player is released and the store refreshed.
   */
  override fun onReady2() {
    super.onReady2()
    if (accessChecker.hasAllPermissions(extraProperties.customerId)) {
      view?.showCameraMenu()
    } else {
      cameraStore.onStart()
      playerPresenter.release()
      cameraStore.refresh()
    }
  }

  override fun seekToTime(selectedTime: Long) {
    onTimeChanged(selectedTime)
  }

  /**
   * Does nothing unless the debouncer reports sendingActive, and any pending value is cancelled
   * before acting. Visible controls enable the speed menu, which is skipped during touch
   * exploration; hidden controls call setSeekbarEnabled(true) and submit false to the debouncer.
   */
  override fun setControlsVisible(controlsVisible: Boolean) {
    if (!controlsPresenter.sendingActive) return
    controlsPresenter.cancel()
    if (controlsVisible) {
      updateAccessibilityControls(true)
    } else {
      hideControls(true)
      controlsPresenter.submit(false)
    }
  }

  override fun showPlaybackDate(currentPlayingDate: Date) {
    timelineController.setSelectedDate(currentPlayingDate)
  }

  /**
   * With no matching camera the view is configured with device id -1, isSd false and thumbnails
   * unsupported. The debouncer, timeline and playback are cleared before the camera store is told
   * of the new selection.
   */
  override fun selectCamera(selectedCameraIdentifier: Identifier<String>) {
    val camera = cameraStore.getPresenter().findCamera(selectedCameraIdentifier)
    val isSd = camera?.recordingDeviceType == StreamType.SD
    val supportsThumbnails = camera?.supportsDownloadingThumbnails ?: false
    val cameraDeviceId = camera?.deviceId ?: -1
    view?.configureCamera(selectedCameraIdentifier, cameraDeviceId, isSd, supportsThumbnails)
    controlsPresenter.cancel()
    timelineController.reset()
    recordingPresenter.stopPlayback()
    cameraStore.selectCamera(selectedCameraIdentifier)
  }

  override fun clearView() {
    view?.showChangeCamera()
  }

  /**
   * Same permission gate as restoreState. The recording presenter, player presenter and camera
   * store each write into the one bundle.
   */
  override fun saveState(outState: Bundle) {
    if (accessChecker.hasAllPermissions(extraProperties.customerId)) {
      view?.showCameraMenu()
    } else {
      recordingPresenter.saveState(outState)
      playerPresenter.saveState(outState)
      cameraStore.saveState(outState)
    }
  }

  override fun toggleFullscreen() {
    recordingPresenter.refreshPlayback()
  }

  override fun showTimeline() {
    recordingPresenter.resetPlaybackError()
  }

  override fun showPauseIcon() {
    view?.hideDatePicker()
  }

  override fun <T : WebRequest<*>> startRequest(request: T) {
    view?.showRequest(request)
  }

  /**
   * Both the day check and the title use the unit's zone. A time outside the day that
   * DateTimeUtils matches shows a title such as "Mar 5" for 5 March; a new formatter is built on
   * each call, so none is shared.
   */
  override fun onTimeSelected(selectedTimeMillis: Long) {
    val timeZone = TimeZone.getTimeZone(extraProperties.unitTimeZoneId)
    if (DateTimeUtils.isSameDayMillis(selectedTimeMillis, timeZone)) {
      view?.showSpinner()
    } else {
      val format: DateFormat = SimpleDateFormat("MMM d", Locale.US)
      format.setTimeZone(timeZone)
      view?.showTitle(format.format(Date(selectedTimeMillis)))
    }
  }

  override fun hideTimeline() {
    view?.hideTimeline()
  }

  override fun resetTimeline() {
    recordingPresenter.seekToLatest()
  }

  override fun showStopped() {
    view?.enablePlayback()
  }

  override fun showFullscreen() {
    view?.disablePlayback()
  }

  override fun enableLiveMode() {
    view?.showNoVideo()
  }

  /**
   * In the non-permission case the camera list is cached before restoreState runs, and
   * restoreState repeats the same permission check.
   */
  override fun loadArguments(args: Bundle) {
    if (accessChecker.hasAllPermissions(extraProperties.customerId)) {
      view?.showCameraMenu()
    } else {
      cameraList = PlaybackUtils.getAllCameras(mAlarmApplication)
      args?.let { restoreState(it) }
    }
  }

  override fun showNoPermission() {
    view?.hideLiveView()
  }

  override fun showVideoTime(videoPlaybackTime: String) {
    view?.setVideoPlaybackTime(videoPlaybackTime)
  }

  override fun startLive() {
    view?.clearSelection()
  }

  override fun setCameraDeviceId(cameraDeviceId: Int) {
    view?.switchCameraDevice(cameraDeviceId)
  }

  override fun hideRecordingInfo() {
    view?.showPlayer()
  }

  override fun hideDatePicker() {
    view?.hidePlayer()
  }

  override fun showDatePicker() {
    view?.showSpeedMenu()
  }

  override fun onRecordingRangeChanged(
    earliestRecordingDate: Date, latestRecordingDate: Date, currentSelectedDate: Date
  ) {
    view?.setDateRange(earliestRecordingDate, latestRecordingDate, currentSelectedDate)
  }

  override fun showPermissionRationale(permissionRes: Int) {
    view?.showPermissionRationale(permissionRes)
  }

  /**
   * Unlike the no-argument overload, this one also shows the rationale text after hiding the live
   * view.
   */
  override fun showNoPermission(noPermissionRes: Int) {
    view?.hideLiveView()
    view?.showPermissionRationale(noPermissionRes)
  }

  /**
   * Sets the date text before showing the no-video state; the camera identifier is not passed to
   * the view.
   */
  override fun showNoRecordings(dateString: String, cameraIdentifier: String) {
    view?.setDateText(dateString)
    view?.showNoVideo()
  }

  override fun showMessageOverlay() {
    view?.showNoVideo()
  }

  /**
   * This and the next three hide calls all clear the view's single error display.
   */
  override fun hideErrorMessage() {
    view?.hideError()
  }

  override fun hideNoPermissionMessage() {
    view?.hideError()
  }

  override fun hideNoRecordingsMessage() {
    view?.hideError()
  }

  override fun hideInvalidDateMessage() {
    view?.hideError()
  }

  override fun showScrubbingIndicator() {
    view?.showLoadingIndicator()
  }

  override fun refreshControls() {
    view?.showPlaybackControls()
  }

  /**
   * This modal's view has no invalid-date title, error icon, time label, play/pause, seek or volume
   * controls or recording navigation of its own: the message and controls calls above cover them.
   */
  override fun showInvalidDateTitle() {}

  override fun showErrorIcon() {}

  override fun hideTimeLabel() {}

  override fun hidePlayPauseButton() {}

  override fun hideSeekControls() {}

  override fun hideVolumeButton() {}

  override fun showRecordingNavigation() {}

  override fun hideNextRecordingButton() {}

  override fun hidePreviousRecordingButton() {}

  override fun enableNextRecordingButton() {}

  override fun disableNextRecordingButton() {}

  override fun enablePreviousRecordingButton() {}

  override fun disablePreviousRecordingButton() {}

  /**
   * Re-enables delivery that hideLoading turned off and submits false as the first debounced
   * value.
   */
  override fun onCameraListLoaded() {
    controlsPresenter.enableDelivery()
    controlsPresenter.submit(false)
  }

  /**
   * If the thumbnail search permission fails, the camera picker is shown. Otherwise the view gets
   * the recording presenter's playback date, and a null date leaves the view unchanged.
   */
  override fun retryPlayback() {
    if (!validate(ThumbnailSearchPermission())) {
      view?.showCameraPicker()
    } else {
      recordingPresenter.getPlaybackDate()?.run { view?.setSelectedDate(this) }
    }
  }

  override fun showTimePicker() {
    view?.hideFullScreen()
  }

  override fun hideTimePicker() {
    view?.pausePlayback()
  }

  /**
   * The speed reaches the recording presenter only when the timeline controller's isSpeedSelected
   * returns true for it.
   */
  override fun selectPlaybackSpeed(selectedPlaybackSpeed: SupportedPlaybackSpeed) {
    if (timelineController.isSpeedSelected(selectedPlaybackSpeed)) {
      recordingPresenter.setPlaybackSpeed(selectedPlaybackSpeed)
    }
  }

  override fun onResume() {
    view?.showRefresh()
  }

  override fun detachSurfaceView(synchronousSurfaceView: SynchronousSurfaceView) {
    view?.attachSurface(synchronousSurfaceView)
  }

  /**
   * Debouncer callback that forwards to the onVideoControlsVisibilityChanged hook.
   */
  override fun onScheduled(value: Boolean) {
    onVideoControlsVisibilityChanged(value)
  }

  override fun showRetry() {
    view?.hideSurface()
  }

  override fun setImageResource(imgSrc: Int) {
    view?.setPlaybackIcon(imgSrc)
  }

  override fun onCameraIdentifierChanged(cameraIdentifier: String) {
    view?.selectCamera(cameraIdentifier)
  }

  override fun <T : WebRequest<*>> showRequest(request: T) {
    view?.showRequest(request)
  }

  override fun hideRetry() {
    view?.hideCameraMenu()
  }

  /**
   * Seeks only the recording presenter; onTimeChanged also moves the view.
   */
  override fun onTimestampChanged(timestamp: Long) {
    recordingPresenter.seekToSelectedTime(timestamp)
  }

  /**
   * When scrubbing starts, the recording presenter's onPlayButtonClick runs.
   */
  override fun onScrubStarted() {
    recordingPresenter.onPlayButtonClick()
  }

  override fun enableSpeedSelect() {
    view?.hideMenu()
  }

  /**
   * Left empty, so scrolled time strings are not shown anywhere.
   */
  override fun showScrolledTime(scrolledTime: String) {

  }

  override fun disableSpeedSelect() {
  }

  /**
   * When scrubbing ends, the recording presenter retries playback if it needs to.
   */
  override fun onScrubEnded() {
    recordingPresenter.retryPlaybackIfNeeded()
  }

  /**
   * Sets only the date text, unlike showNoRecordings, which also shows the no-video state.
   */
  override fun showDate(dateString: String) {
    view?.setDateText(dateString)
  }
}
