/*
 * Drives a CameraSelectionView alongside the live video grid inherited from
 * MultipleLiveVideoPresenterImpl, using filter settings re-read from CameraFilterStore on each
 * call to pick which camera groups are shown, counted and offered for reordering. showCameraCount
 * writes filtered and total counts into a shared holder that showError, stopCamera and
 * updateSelectionView then read. showCameras builds the reorder config, which stopCamera and
 * showOverlays later update with the current layout and hand to the view. Until attachView stores
 * cameraSelectionView, every call aimed at that view is skipped through safe calls.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter

import app.analytics4.DragAndDropLongPress
import app.analytics4.DragAndDropReorderClick
import app.analytics4.FilterSpinnerClick
import app.analytics4.VideoSection
import app.analytics5.PendoAnalytics
import app.ambient.data.SystemGroupStore
import app.camera.filter.filterCameraMembers
import app.camera.filter.toReorderMembers
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.core2.AlarmAppContract
import app.googlesignin.GoogleSignInManagerApi
import app.layout.LayoutComponentFactory
import app.layout.LayoutDisplay
import app.layout.LayoutManagerState
import app.dranora.ui.CameraSelectionView
import app.permissions.gates.CameraSettingsViewGate
import app.resources2.R2.StringResources
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.StreamResolution
import app.capability.DeviceCapabilities
import camerafilter.CameraFilterStore
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderConfig
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.CameraResolutionInfo
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import di.AppModule
import livevideo.CameraListView
import nest.properties.NestPropertiesSource
import stream.handoff.liveFlow

class MVTUMultipleLiveViewPresenterImpl(
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    googleSignInManagerHelper: GoogleSignInManagerApi,
    nestPropertiesManager: NestPropertiesSource,
    tag: String,
    dependencyProvider: AppModule,
    includeDoorbellCams: Boolean,
    returningToAdtDashboard: Boolean,
    allCamerasDescription: String,
    cachedOpenEyeResponses: Map<CameraMember, GetOpenEyeStreamPropertiesResponse?>?,
    cachedCameraResolutionInfoResponses: Map<String, CameraResolutionInfo?>?,
    enhancedModeAnimColor: Int,
    resolutionCapabilities: StreamResolution,
    cacheDP: LayoutComponentFactory = LayoutComponentFactory(),
) : MultipleLiveVideoPresenterImpl(
    alarmApplication,
    multiSystemAccessManager,
    googleSignInManagerHelper,
    nestPropertiesManager,
    tag,
    dependencyProvider,
    includeDoorbellCams,
    returningToAdtDashboard,
    allCamerasDescription,
    cachedOpenEyeResponses,
    cachedCameraResolutionInfoResponses,
    enhancedModeAnimColor,
    resolutionCapabilities,
    false
),
    CameraListView {
    private val cacheDependencyProvider: LayoutComponentFactory = cacheDP
    private val tutorialPreferences by lazy { cacheDependencyProvider.createLayoutHelper(mAlarmApplication.context) }
    /**
     * Lazily created holder whose filteredCamerasSize and totalCamerasSize are written only in
     * showCameraCount; before that runs, readers see whatever createDefaultSize put there.
     */
    private val cameraNumberHolderPair by lazy { cacheDependencyProvider.createDefaultSize() }

    private var cameraSelectionView: CameraSelectionView? = null

    private var reorderConfig: MVTUReorderConfig? = null
    /**
     * Starts true and is cleared once showError opens the selection view; only showRetry sets it
     * back, so the view opens at most once between retries.
     */
    private var pendingDefaultSelection = true

    /**
     * Records the tutorial as closed for this customer before hiding the selection, so later
     * updateSelectionView calls take their hide branch.
     */
    override fun showLoading() {
        setTutorialClosed()

        cameraSelectionView?.hideCameraSelection()
    }

    override fun hideControls() {
        val filterSettings = getFilterSettings()
        // Primary and filtered groups are both computed from the same filter snapshot taken above,
        // so the two lists cannot disagree on settings.
        cameraSelectionView?.showAllCameras(
            LayoutManagerState.getCurrentLayout().columns,
            LayoutManagerState.getScreenState().getPrimaryGroups(mCameraGroupModelManager, filterSettings),
            LayoutManagerState.getScreenState().getFilteredGroups(mCameraGroupModelManager, filterSettings),
        )
        // In the combo layout the selection view also gets the column count explicitly.
        if (isComboLayout()) {
            cameraSelectionView?.setColumnCount(LayoutManagerState.getCurrentLayout().columns)
        }
        updateSelectionView()
    }

    override fun showError() {
        // With 0 filtered cameras nothing happens; with 3 and the flag set, the event is tracked,
        // the flag cleared and the view opened, and a repeat call does nothing until showRetry.
        if (pendingDefaultSelection && cameraNumberHolderPair().filteredCamerasSize > 0) {
            PendoAnalytics.trackFeatureMenuEvent(VideoSection, FilterSpinnerClick.eventName)
            pendingDefaultSelection = false
            cameraSelectionView?.showCameraSelectionView()
        }
    }

    override fun getRecyclerBriteVio(
        cameraGroup: CameraGroupModel?
    ): List<CameraGroupModel> {
        // The base result is narrowed by the current filter, and that same filtered list is both
        // pushed to the selection view and returned.
        return super.getRecyclerBriteVio(cameraGroup).filterCameraMembers(
            getFilterSettings()
        ).apply {
            cameraSelectionView?.showRecyclerBriteVio(this)
        }
    }

    override fun showRetry() {
        pendingDefaultSelection = true
    }

    override fun showStreamEnded() {
        cameraSelectionView?.run {
            LayoutManagerState.run {
                showCameras(
                    getCurrentLayout().columns,
                    getScreenState().getFilteredGroups(mCameraGroupModelManager, getFilterSettings()),
                )
            }
            showLoading()
        }
        updateSelectionView()
    }

    override fun stopCamera(camera: CameraMember?) {
        // Reordering needs at least two filtered cameras; with one, the long press is ignored, and
        // it is also a no-op while showCameras has not yet built reorderConfig.
        if (cameraNumberHolderPair().filteredCamerasSize > 1) {
            PendoAnalytics.trackFeatureMenuEvent(VideoSection, DragAndDropLongPress.eventName)
            reorderConfig?.apply {
                currentDisplayEnum = LayoutManagerState.getCurrentLayout()
                // The pressed camera's key is stored so the view knows which member started the
                // drag; a null camera leaves it null.
                selectedCameraMac = camera?.cameraKey
                showPermissionDenied()
                cameraSelectionView?.showReorderConfig(this)
            }
        }
    }

    override fun showPermissionDenied() {
        // Each non-null visible presenter receives the shared liveFlow and streamSource; null
        // entries are skipped by the safe call.
        visiblePresenters.forEach {
            it?.updateCameraStatus(
                liveFlow, streamSource
            )
        }
    }

    override fun showCameras(
        topCamera: List<CameraGroupModel>?, cameraList: List<CameraGroupModel>?
    ) {
        // Either list being null throws IllegalArgumentException, leaving the previous
        // reorderConfig in place.
        requireNotNull(topCamera)
        requireNotNull(cameraList)
        // Members keep their order with top cameras first, so 2 top groups and 5 others give 7
        // members, the top two leading.
        reorderConfig = MVTUReorderConfig(
            topCamera.toReorderMembers() + cameraList.toReorderMembers(),
            currentDisplayEnum = LayoutManagerState.getCurrentLayout(),
        )

    }

    override fun showCameraGroup(
        view: MultipleLiveVideoView,
        cameraGroupModels: List<CameraGroupModel>,
        position: Int,
    ) {
        // One snapshot feeds both the grid passed to the base class and the top cameras row, so
        // both reflect the same filter.
        val filterSettings = getFilterSettings()
        LayoutManagerState.run {
            super.showCameraGroup(
                view, getScreenState().getFilteredGroups(mCameraGroupModelManager, filterSettings), position
            )
            cameraSelectionView?.showTopCameras(
                getScreenState().getPrimaryGroups(mCameraGroupModelManager, filterSettings)
            )
        }
    }

    override fun showCameraCount(noCameras: Int) {
        val filterSettings = getFilterSettings()
        // The filtered count comes from the screen state under the current filter, while the total
        // below counts every current group item regardless of filtering.
        cameraNumberHolderPair().filteredCamerasSize = LayoutManagerState.run {
            getScreenState().countGroups(mCameraGroupModelManager, filterSettings)
        }
        cameraNumberHolderPair().totalCamerasSize = mCameraGroupModelManager.currentGroupItems.size

        updateSelectionView()

        if (isComboLayout()) {
            cameraSelectionView?.setColumnCount(LayoutManagerState.getCurrentLayout().columns)
        }

        LayoutManagerState.run {
            cameraSelectionView?.showBriteVio(
                getScreenState().getPrimaryGroups(mCameraGroupModelManager, filterSettings),
                getScreenState().getFilteredGroups(mCameraGroupModelManager, filterSettings)
            )
        }

        // The camera list is visible only when there is more than one camera in total and the gate
        // allows it; a total of 1 hides it whatever the gate says.
        val gateAllowed = multiSystemAccessManager.checkPermission(CameraSettingsViewGate())

        cameraSelectionView?.setCameraListVisible(
            cameraNumberHolderPair().totalCamerasSize > 1 && gateAllowed
        )
    }

    private fun isComboLayout() = LayoutManagerState.getCurrentLayout() == LayoutDisplay.COMBO

    private fun updateSelectionView() {
        cameraSelectionView?.run {
            // Example: tutorial not closed and 4 filtered cameras leads to hideLoading; a closed
            // tutorial or 1 filtered camera hides the selection.
            if (isTutorialClosed() || cameraNumberHolderPair().filteredCamerasSize <= 1) {
                hideCameraSelection()
            } else {
                hideLoading()
            }
        }
    }

    override fun attachView(
        view: MultipleLiveVideoView?, viewProperties: DeviceCapabilities?
    ) {
        super.attachView(view, viewProperties)
        if (view != null) {
            // The attached view must implement CameraSelectionView or this cast throws
            // ClassCastException; a null view keeps the earlier reference.
            cameraSelectionView = view as CameraSelectionView
        }
        showFullscreen()
    }

    override fun showFullscreen() {
        val filterSettings = getFilterSettings()
        // The header is the selected group's name if there is one, otherwise the all-cameras text
        // when all are selected, otherwise a count header built from the number of selected
        // cameras.
        cameraSelectionView?.showMessage(filterSettings.selectedGroup?.groupName ?: if (filterSettings.allCamerasSelected) {
            mAlarmApplication.context.getString(StringResources.camera_group_all_cameras)
        } else {
            mAlarmApplication.context.getString(
                StringResources.mvtu_filtering_groups_camera_count_header,
                filterSettings.selectedCameras?.size
            )
        })
    }

    private fun tutorialPreferences() = tutorialPreferences
    private fun cameraNumberHolderPair() = cameraNumberHolderPair

    fun setTutorialClosed() {
        tutorialPreferences().setTutorialClosedByUser(mAlarmApplication.customerId)
    }

    fun isTutorialClosed() = tutorialPreferences().isTutorialClosedByUser(mAlarmApplication.customerId)

    override fun onReady2() {
        super.onReady2()
        cameraSelectionView?.run {
            // Only a cached, empty camera list hides the list and shows the empty state; when no
            // response is cached nothing changes.
            val cameraList = mAlarmApplication.getResponse(GetCameraListResponse::class.java)?.cameraList
            if (cameraList != null && cameraList.isEmpty()) {
                setCameraListVisible(false)
                showEmptyState()
            }
        }
    }

    override fun showOverlays() {
        PendoAnalytics.trackFeatureMenuEvent(VideoSection, DragAndDropReorderClick.eventName)
        // Same hand-off as a long press in stopCamera, but with no minimum camera count and
        // without setting a selected camera.
        reorderConfig?.apply {
            currentDisplayEnum = LayoutManagerState.getCurrentLayout()
            showPermissionDenied()
            cameraSelectionView?.showReorderConfig(this)
        }
    }

    override fun hideOverlays() {
        // Redraws from the unfiltered current groups at position 0; showCameraGroup reapplies the
        // filter itself.
        view?.let { showCameraGroup(it, mCameraGroupModelManager.currentGroupItems, 0) }
    }

    override fun onConfigurationChange(isChangingConfigurations: Boolean) {
        // Visible presenters are refreshed only when the configuration is actually changing.
        if (isChangingConfigurations) showPermissionDenied()
    }

    /**
     * A new store is built on every call, so each caller sees the latest filter settings rather
     * than a cached copy.
     */
    private fun getFilterSettings() = CameraFilterStore(mAlarmApplication).resolveSettings()
}
