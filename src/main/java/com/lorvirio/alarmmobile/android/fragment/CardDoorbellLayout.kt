/*
 * Shows doorbell cameras on a dashboard card as a horizontally swiping, page-snapping list that
 * stays in step with a camera spinner. refreshCard sends a camera-list request, and
 * onResponseReceived or hasData stores the response. refreshContent then pushes its cameras into
 * the pager, the spinner and the recovery button. lastPosition and selectedCameraItem are shared
 * state: a settled swipe or a spinner pick changes the selection, and the primary, secondary and
 * recovery buttons act on it. bindContent must run before any refresh that has cameras, because
 * the pager, spinner, adapters and indicator it sets up are late-initialized.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import trouble.sheet.ListenerArgsProvider
import app.analytics4.UiEvent
import app.core2.AlarmAppContract
import compat.ContextColors
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.ui.binding2.CameraRecoveryBinding2
import app.devices.ui.BatteryStatus
import doorbell2.Doorbell
import app.permissions.gates.LiveVideoFeatureGate
import app.permissions.gates.StateOfChargeGate
import app.permissions.gates.VideoBatteryStatusGate
import app.permissions.gates.VideoMenuItemConfig
import app.permissions.gates.VideoSettingsRedesignGate
import app.dashboard4.IntentReceiver
import app.http.HttpException2
import app.teldezo.MwsRequest
import app.util4.Logger2
import app.security.WebRequest
import video.paging.PageIndicatorDecoration
import video.paging.VideoFeedPagingSelector
import app.camera.presentation.CameraListItemPresentable
import app.webservice.request.GetDoorbellCameraListRequest
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.webservice.coroutine.ResponseBase
import app.screen2.ScreenId
import app.ambient.data2.SessionManager2
import app.ui.doorbell.VideoSpinnerAdapter
import app.ambient.data.SystemGroupStoreDelegate
import app.threading.MainThreadHandler2
import app.video.clips.TroubleMapper
import app.ui.DarkThemeState
import app.ui.addScrollForwardAction
import app.util2.AnalyticsEvents
import app.util2.DebouncedScrollListener
import dialogs.DialogFactory
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity
import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner
import com.lorvirio.alarmmobile.android.feature.video.live.actionsheet.TroubleItemActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellRecoveryHelper
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Acts as the DoorbellListener for its own page adapter, which is built in setupRecyclerView with
 * this as its first argument, and as the recovery callback that onInfoUpdated serves.
 */
@SuppressLint("ViewConstructor")
class CardDoorbellLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: DoorbellDashboardCard
) : AlarmCardLayout<DoorbellDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
),
    DoorbellListener,
    DoorbellRecoveryHelper.RecoveryCallback {

    private lateinit var binding: CameraRecoveryBinding2
    private lateinit var swipeDoorbellPageAdapter: DoorbellAdapter
    private lateinit var pagerIndicator: RecyclerView.ItemDecoration
    /**
     * Kept so that onDestroy can detach the listener it registered on the pager. It stays null
     * until setupPageScrollListener runs.
     */
    private var pageScrollListener: DebouncedScrollListener? = null
    /**
     * Index of the last page that fully settled in the pager. It starts at 0. onPageSettled moves
     * it, and updateCameraList uses it to restore the selection after new data arrives. Spinner
     * picks do not change it.
     */
    private var lastPosition = 0

    private lateinit var lazyVideoSpinner: LazyVideoSpinner
    private lateinit var doorbellSpinnerAdapter: VideoSpinnerAdapter

    private var doorbellCameraListResponse: GetDoorbellCameraListResponse? = null
    /**
     * Camera that the buttons act on. setCameraItem writes it, and it is null when the stored
     * index was out of range.
     */
    private var selectedCameraItem: CameraListItem? = null

    /**
     * Replaced as a whole by refreshContent with the response's cameras, so indexes into it are
     * only valid for the latest response.
     */
    private var cameraItems = ArrayList<CameraListItem>()
    private val doorbellPresenter = DoorbellRecoveryHelper()

    /**
     * Captured once, when the layout is built. If the current fragment is not an IntentReceiver,
     * onPrimaryButtonClick has no target and does nothing.
     */
    private val videoFragmentCallback = activity.getCurrentFragment() as? IntentReceiver

    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // Starts at -1 so the first selection reported by the spinner is always applied.
        private var lastSelectedPosition = -1

        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // A repeated report of the same position is ignored, so the pager is not scrolled
            // again and the selection is not reset.
            if (position == lastSelectedPosition) return
            recyclerView.scrollToPosition(position)
            lastSelectedPosition = position
            val selectedCameraItem = getCameraItem(position)
            setCameraItem(selectedCameraItem)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private val layoutResource = LayoutIds.doorbell_card_layout
    private val cardMetricId = Doorbell.metricId()

    override fun bindContent(content: View) {
        // Order matters here. The recycler view and its adapter must exist before the scroll
        // listener is added, and the spinner adapter must exist before updateCameraList feeds it
        // items.
        binding = CameraRecoveryBinding2.bind(content)

        setupRecyclerView()
        createPagerIndicator()
        setupSpinner()
        bindClickListeners()
    }

    /** Gets the associated [RecyclerView]. */
    private val recyclerView: RecyclerView
        get() = binding.pager

    /** Gets the associated [Spinner]. */
    private val doorbellSpinner: Spinner
        get() = binding.videoOverlay.spinner

    /**
     * Keeps the layout's selection and the dashboard card's selectedCamera in step. Null clears
     * both.
     */
    private fun setCameraItem(camera: CameraListItem?) {
        selectedCameraItem = camera
        dashboardCard.selectedCamera = camera
    }

    private fun setCameraItemsSelector(cameraList: List<CameraListItem>) {
        // Selection is turned off only for exactly one camera. For example, three cameras give
        // true and one camera gives false.
        val selectionEnabled = cameraList.size != 1
        doorbellSpinnerAdapter.setSelectionEnabled(selectionEnabled)
        doorbellSpinnerAdapter.setMultiLine(false)
        // Labels come from cameraItems rather than the cameraList argument. Callers pass the same
        // list, so the two match.
        lazyVideoSpinner.updateCameras(doorbellSpinnerAdapter.createItems(cameraDescriptionList), selectionEnabled)
    }

    private val cameraDescriptionList: List<String>
        get() = cameraItems.map { it.description ?: "" }

    /** Returns the doorbell camera at [position], or null if the position is out of range. */
    private fun getCameraItem(position: Int): CameraListItem? {
        // For example, with 3 cameras, positions 0 to 2 return an item. Position 3 or -1 logs an
        // error and returns null.
        if (position >= 0 && position < cameraItems.size) {
            return cameraItems[position]
        }
        Logger2.logError("Doorbell camera at position: " + position
                + " is null Doorbell camera list size: " + cameraItems.size)
        return null
    }

    override fun getContentLayoutResource(): Int = layoutResource
    override val metricId: String get() = cardMetricId
    override fun usesLayoutHost() = false

    override fun hasData(): Boolean {
        // With no cached response the card reports no data. The first cached response is always
        // taken as new data.
        val updatedResponse = getCachedResponse(GetDoorbellCameraListResponse::class.java) ?: return false
        val currentResponse = doorbellCameraListResponse
        return if (currentResponse == null) {
            doorbellCameraListResponse = updatedResponse
            true
        } else {
            hasUpdatedResponse(updatedResponse)
        }
    }

    /**
     * Whether the card is updated with new response data.
     *
     * @param updatedResponse Cached data response.
     */
    private fun hasUpdatedResponse(updatedResponse: GetDoorbellCameraListResponse): Boolean {
        // Uses equals, so an equal cached response counts as unchanged. The stored response is
        // replaced in both cases.
        return (doorbellCameraListResponse != updatedResponse).also { doorbellCameraListResponse = updatedResponse }
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extra: Bundle?) {
        if (response !is GetDoorbellCameraListResponse) return
        // A card that is already loaded and receives an empty list hands off to the fragment host
        // and keeps its previous response.
        val wasLoaded = dashboardCard.isLoaded()
        if (wasLoaded && response.cameraList.isEmpty()) {
            notifyFragmentHost()
        } else {
            this.doorbellCameraListResponse = response
            refreshContent()
            // The bundle passed in refreshCard returns here as extra, so the incremental metric is
            // picked up again.
            restoreIncrementalMetric(extra)
        }
        // A card that was not yet loaded has its timestamp recorded inside refreshContent instead.
        // That way each response records at most one timestamp.
        if (wasLoaded && isAttachedToWindow) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun refreshContent() {
        doorbellCameraListResponse?.apply {
            cameraItems = cameras
            // With no cameras, the pager and spinner keep their old contents, but the card is
            // still shown.
            if (cameraItems.isNotEmpty()) {
                updateCameraList(cameraItems, doorbellRecovery)
            }
            showCard()
            if (!dashboardCard.isLoaded()) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    override fun refreshCard() {
        super.refreshCard()
        // The third argument comes from dashboardCard.isCacheValid(). The MwsRequest listener
        // carries the incremental metric bundle that onResponseReceived later restores.
        GetDoorbellCameraListRequest(alarmApplication.customerId, true, dashboardCard.isCacheValid()).also {
            it.setListener(MwsRequest(it, alarmApplication, createIncrementalMetricBundle()))
            sendRequest(it)
        }
    }

    override fun isRequestHandled(requestClass: String): Boolean {
        // Only the camera-list request belongs to this card. It is matched by its canonical class
        // name.
        return GetDoorbellCameraListRequest::class.java.canonicalName == requestClass
    }

    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        // Any failure of the request hides the whole card, whatever the HTTP error.
        hideCard()
    }

    override fun onCameraClick(deviceId: Int) {
        // Passes the device id as a string extra under "SELECTED_CAMERA_IDENTIFIER".
        activity.startActivity(Intent(activity, VideoModalActivity::class.java)
            .putExtra("SELECTED_CAMERA_IDENTIFIER", deviceId.toString()))
    }

    override fun onPrimaryButtonClick() {
        // Without the live video permission, a message is shown and no intent is sent.
        if (!hasStreamingPermission()) {
            showMessageResource(StringResources.streaming_insufficient_permissions)
            return
        }
        selectedCameraItem?.let {
            videoFragmentCallback?.onNewIntent(
                VelnoDexActivity.getVelnoDexIntent(activity, false, it.deviceId, "Dashboard")
            )
        } ?: run {
            Logger2.logDebug("Camera item is null")
        }
    }

    override fun onSecondaryButtonClick() {
        val trouble = getCachedResponse(BrivoFenResponse::class.java)
            ?.troubleItems
            .orEmpty()
        // -1 marks "no camera selected". Together with an empty trouble list, it ends the click
        // with no dialog.
        val id = selectedCameraItem?.deviceId ?: -1
        if (id == -1 || trouble.isEmpty()) {
            return
        }
        // The dialog opens only when the mapper finds a trouble entry for this device. Its result
        // comes back through onActivityResult under REQUEST_TROUBLE_ACTION_SHEET.
        val troubleCameraItem = TroubleMapper.getTroubleDisplay(trouble, id)
        if (troubleCameraItem != null) {
            showDialog(
                ListenerArgsProvider(alarmApplication, listenerTag, REQUEST_TROUBLE_ACTION_SHEET)
                    .createDialog(
                        TroubleItemActionSheetPresenter(
                            alarmApplication,
                            SystemGroupStoreDelegate(),
                            SessionManager2(),
                            troubleCameraItem
                        )
                    )
            )
        }
    }

    override fun onInfoUpdated(info: DoorbellRecoveryInfo) {
        showDialog(DialogFactory.createDoorbellRecoveryDialog(this, info))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters the pager scroll listener before the base class is destroyed.
        pageScrollListener?.also {
            recyclerView.removeOnScrollListener(it)
            it.start()
        }
        super.onDestroy(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tells the dashboard card that its view left the window.
        dashboardCard.onCardDetached()
    }

    override fun isStateOfChargeVisible() = hasPermission(StateOfChargeGate())
    // The pages show their cameras (not the placeholder) while live video may be streamed.
    override val enabled: Boolean get() = hasStreamingPermission()
    private fun hasStreamingPermission() = hasPermission(LiveVideoFeatureGate())

    override fun openFragmentFromCard(fragment: AlarmFragment, addToBackStack: Boolean) {
        val menuItemConfig = VideoMenuItemConfig(SystemGroupStoreDelegate())
        // Only when all three hold is a DoorbellTabsFragment shown through the menu at
        // nav_video_doorbell. Every other case opens normally.
        if (DarkThemeState.isDarkThemeActive() && menuItemConfig.showVideoItem && fragment is DoorbellTabsFragment) {
            backStackController.showMenu(fragment, ViewIds.nav_video_doorbell)
        } else {
            super.openFragmentFromCard(fragment, addToBackStack)
        }
    }

    private fun updateRecoveryInfo(shouldShow: Boolean, info: DoorbellRecoveryInfo?) {
        if (shouldShow) {
            binding.button.visibility = View.VISIBLE
            // A null info or summary keeps whatever text was shown before. Only the button's
            // visibility always changes.
            info?.messageSummary?.let { binding.text.text = it }
        } else {
            binding.button.visibility = View.GONE
        }
    }

    private fun updateCameraList(cameraList: List<CameraListItem>, info: DoorbellRecoveryInfo?) {
        // Restores the selection at lastPosition. If the new list is shorter, for example
        // lastPosition 2 with 2 cameras, the selection becomes null and an error is logged.
        setCameraItem(getCameraItem(lastPosition))

        setCameraItemsSelector(cameraList)
        lazyVideoSpinner.setPosition(lastPosition, UiEvent.SWIPE)

        // Removing the decoration before adding it keeps the pager from drawing two indicators
        // after repeated refreshes.
        updateItemDecoration()

        val troubleItems = getCachedResponse(BrivoFenResponse::class.java)
            ?.troubleItems
            .orEmpty()
        val pageStates = cameraItems.map { cameraItem ->
            val troubleType = TroubleMapper.buildTroubleState(troubleItems, cameraItems, cameraItem.deviceId)
            // A camera with no trouble state is shown with BatteryStatus.NONE.
            val batteryState = troubleType?.troubleConditionResource ?: BatteryStatus.NONE
            CameraListItemPresentable(cameraItem, batteryState)
        }
        swipeDoorbellPageAdapter.submitList(pageStates)

        // The button shows only when info is non-null and isShowRecoveryInfo is true. A null info
        // hides it.
        updateRecoveryInfo(info?.isShowRecoveryInfo == true, info)
    }

    /** Re-adds the pager indicator as the item decoration. */
    private fun updateItemDecoration() {
        recyclerView.apply {
            removeItemDecoration(pagerIndicator)
            addItemDecoration(pagerIndicator)
        }
    }

    /** Binds click listeners to the layout. */
    private fun bindClickListeners() {
        binding.button.setOnClickListener(::onDoorbellClick)
    }

    private fun onDoorbellClick(view: View) {
        // Hands the latest response and the current selection to the recovery helper, which this
        // layout serves as the callback.
        doorbellPresenter.applyCameraItem(this, doorbellCameraListResponse, selectedCameraItem)
    }

    private fun setupSpinner() {
        val spinner = doorbellSpinner
        doorbellSpinnerAdapter = VideoSpinnerAdapter(
            alarmApplication.accountInfo.getAccentColor(spinner.context),
            ColorResources.video_dashboard_spinner_color, spinner, false
        )
        lazyVideoSpinner = binding.videoOverlay
        lazyVideoSpinner.cameraSpinnerAdapter = doorbellSpinnerAdapter
        // Spinner picks go through itemSelectedListener, which scrolls the pager and changes the
        // selection.
        spinner.onItemSelectedListener = itemSelectedListener
        spinner.context?.let {
            doorbellSpinner.setBackgroundColor(
                ContextColors.getColor(it, ColorResources.video_camera_spinner_background)
            )
        }
    }

    /** Sets up the scroll listener to handle page scrolls. */
    private fun setupPageScrollListener() {
        val scrollListener = object : DebouncedScrollListener(MainThreadHandler2()) {
            // Only onPositionChanged does work. The other two callbacks are left empty.
            override fun onPositionFound() { }
            override fun onPositionChanged(page: View, newPosition: Int) {
                // Does nothing once the layout has no context.
                context?.let { onPageSettled(page) } ?: return
            }
            override fun onScrollStarted() { }
        }
        recyclerView.addOnScrollListener(scrollListener)
        pageScrollListener = scrollListener
    }

    /**
     * Checks whether the associated [RecyclerView] for the page adapter has a new position.
     */
    private fun RecyclerView.hasPositionChanged(lastPosition: Int): Boolean {
        return (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?.let {
            // findFirstCompletelyVisibleItemPosition gives -1 while no page is fully shown, so a
            // scroll in progress never counts. For example, last 0 and next 1 gives true, while
            // last 0 and next -1 gives false.
            nextPosition -> lastPosition != -1 && nextPosition != -1 && lastPosition != nextPosition
        } ?: false
    }

    /** Handles when a page has settled after a scroll from the associated [RecyclerView]. */
    private fun onPageSettled(view: View?) {
        // An empty list never moves the selection, even if the pager reports a new page.
        if (cameraItems.isNotEmpty() && recyclerView.hasPositionChanged(lastPosition)) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                // Reads the settled page again and stores it, so the next check compares against
                // this page.
                lastPosition = it.findFirstCompletelyVisibleItemPosition()
                AnalyticsEvents.trackDoorbellSwipe("Dashboard")
                setCameraItem(getCameraItem(lastPosition))
                lazyVideoSpinner.setPosition(lastPosition, UiEvent.SWIPE)
                // Moves TalkBack focus to the page that just settled.
                view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /** Creates a page indicator to be used as a decoration for the associated recycler view pager. */
    private fun createPagerIndicator() {
        // pagerIndicator is assigned only when a context exists, and updateItemDecoration relies
        // on it having been set.
        context?.let {
            val colorizer = VideoFeedPagingSelector(it)
            pagerIndicator = PageIndicatorDecoration(colorizer.activeColor, colorizer.inactiveColor)
        }
    }

    /** Sets up the [RecyclerView] for use. */
    private fun setupRecyclerView() {
        recyclerView.apply {
            // A horizontal, non-reversed layout together with PagerSnapHelper makes each camera
            // snap into place as one full page.
            layoutManager = LinearLayoutManager(this@CardDoorbellLayout.context, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            swipeDoorbellPageAdapter =
                DoorbellAdapter(this@CardDoorbellLayout, LayoutIds.doorbell_item, dashboardCard.cardHelper)
            adapter = swipeDoorbellPageAdapter
            // No item animator, so pages are not animated when the list is resubmitted.
            itemAnimator = null
            // Add the scroll forward accessibility action for TalkBack.
            addScrollForwardAction()
        }
        setupPageScrollListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Opens settings only for the trouble action sheet's result with the GO_TO_SETTINGS flag
        // set, and only while a camera is selected. The fragment is added to the back stack.
        if (requestCode == REQUEST_TROUBLE_ACTION_SHEET && data.getBooleanExtra(GO_TO_SETTINGS, false)) {
            selectedCameraItem
                ?.let(::createCameraFragment)
                ?.let { openFragment(it, true, true) }
        }
    }

    private fun createCameraFragment(item: CameraListItem): AlarmFragment {
        // Picks one of three settings screens. With both gates on, the device overview is shown.
        // With only the redesign gate, the web view is shown. Otherwise the older doorbell
        // settings screen is shown with the camera's fields.
        return if (hasPermission(VideoSettingsRedesignGate())) {
            if (hasPermission(VideoBatteryStatusGate())) {
                VideoSettingsDeviceOverviewFragment.createForDevice(item.deviceId)
            } else {
                EmberWebViewFragment.newInstance(
                    ScreenId.EMBER_VIDEO_CONFIGURATION_SETTINGS,
                    item.deviceId.toString(),
                    StringResources.video_settings_device_overview_settings_video_title,
                    "",
                    cardTitleResource,
                    true,
                    false,
                    true
                )
            }
        } else {
            DoorbellSettingsFragment.newInstance(
                DoorbellSettingsConfig(
                    item.unitId,
                    item.deviceId,
                    item.macAddress,
                    item.isNestCamera,
                    item.description,
                    item.supportsSignalStrength,
                )
            )
        }
    }

    companion object {

        /**
         * Request code that tags the trouble action-sheet dialog and is matched again in
         * onActivityResult.
         */
        private const val REQUEST_TROUBLE_ACTION_SHEET = 303

        /**
         * Extra key whose boolean value tells onActivityResult to open the camera's settings.
         */
        private const val GO_TO_SETTINGS = "GO_TO_SETTINGS_CLICKED"
    }

}
