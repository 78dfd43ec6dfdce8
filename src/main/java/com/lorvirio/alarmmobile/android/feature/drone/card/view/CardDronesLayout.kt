/*
 * Dashboard card that shows the user's drones in a ViewPager2, one page per DroneUiModel, and
 * opens action sheets for picking a POI, picking a mission or controlling a drone.
 * CardDronePresenterImpl pushes drone lists into showDrones and asks for sheets through the
 * CardDroneView methods. Taps on a page go back to the presenter with that page's deviceId. Each
 * sheet is opened with its own request code and listenerTag. onDialogFinished sends the returned
 * Intent, by request code, to a handler that reads the deviceId and the chosen item or result and
 * reports them to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.drone.card.view

import app.core2.AlarmAppContract
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.controldrone.ControlDroneActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission.DroneMission
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission.DroneSelectMissionActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi.DronePoi
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi.DroneSelectPoiActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.drone.card.presenter.CardDronePresenter
import com.lorvirio.alarmmobile.android.feature.drone.card.presenter.CardDronePresenterImpl
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.bumptech.glide.Glide
import drone.ListenerDialogArgs
import dashboard5.DashboardCard
import app.ui.binding2.CardDronePagerBinding
import app.ui.binding2.DronePagerPageBinding
import app.res.ColorRes
import dronecard.DashboardCardData
import dronecard.DroneDiffCallback
import app.drone.DroneCardClient
import drones.DronesCard
import app.drone.status.DroneUiModel
import app.drone.permission.VideoDronePermissionCheck
import app.drone2.DroneStateRequest
import dronestatus.DroneFlightState
import app.list.adapter.ItemAdapter
import app.alarm.fragment.AlarmListenerFragmentArgs
import poiargs.DroneSelectPoiArgs
import compat.ContextColors
import app.ui.tintDrawableFromResource
import app.ui.contract.ViewBinder

/**
 * The lint check is suppressed because this view is built only in code, with these card arguments
 * instead of the standard View constructors.
 */
@SuppressLint("ViewConstructor")
class CardDronesLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: DashboardCardData
) : AlarmMvpCardLayout<DroneCardClient, CardDroneView, CardDronePresenter, DashboardCardData>(activity, dashboardHost, alarmApplication, dashboardCard), CardDroneView {

    private val contentLayoutRes = LayoutIds.card_drones_layout

    private val cardMetricId = DronesCard.metricId()

    override fun createPresenter(): CardDronePresenterImpl {
        return CardDronePresenterImpl(alarmApplication)
    }

    /**
     * The presenter is told it is ready after every refresh, so each refresh makes it load or push
     * drone data again.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun getContentLayoutResource(): Int {
        return contentLayoutRes
    }

    override val metricId: String get() {
        return cardMetricId
    }

    /**
     * Only responses to DroneStateRequest belong to this card; the check compares class names as
     * strings.
     */
    override fun isAcceptedRequestClass(requestClass: String): Boolean {
        return DroneStateRequest::class.java.canonicalName == requestClass
    }

    override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        cardHeader?.contentDescription = getStringRes(dashboardCard.titleRes)
    }

    /**
     * The card counts as having data only when the presenter holds at least one drone item.
     */
    override fun hasData(): Boolean {
        return presenter.hasDroneItems()
    }

    override fun showsEmptyView(): Boolean {
        return false
    }

    override fun showsFooter(): Boolean {
        return false
    }

    /**
     * Moves accessibility focus onto the page that has just been selected, so a screen reader
     * announces the drone that is now showing.
     */
    override fun onPageViewSelected(viewPagerPage: View) {
        viewPagerPage.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks for drone state through the incremental card request path each time the card is
        // attached, if the card data marks it as incremental.
        makeIncrementalCardRequestIfNeeded(dashboardCard.isIncremental(), GetDroneStateResponse::class.java)
    }

    override fun showDrones(droneItems: List<DroneUiModel>) {
        // viewPager is set in bindContent, so a call that comes before it does nothing.
        viewPager?.let { pager: ViewPager2 ->
            val currentAdapter = pager.adapter
            // An existing adapter is kept and diffed, which keeps the current page. The first call
            // instead installs a new adapter and sets offscreenPageLimit to the drone count but
            // never below 1, because ViewPager2 rejects 0. For example, 3 drones keep 3 pages
            // built on each side of the current one, and an empty list still sets 1.
            if (currentAdapter is DroneItemAdapter) {
                currentAdapter.updateDrones(droneItems)
            } else {
                setPagerAdapter(DroneItemAdapter(droneItems))
                pager.offscreenPageLimit = droneItems.size.coerceAtLeast(1)
            }
        }
    }

    /**
     * Both the pager and its page indicator come from the inflated card content, and they must be
     * set before showDrones can draw anything.
     */
    override fun bindContent(content: View) {
        val cardBinding = CardDronePagerBinding.bind(content)
        viewPager = cardBinding.cardDronePager
        tabMediatorLayout = cardBinding.cardDronePageIndicator
    }

    /**
     * deviceId goes into the dialog args; handlePoiResult expects it back under deviceId inside
     * the extra_args bundle of the result.
     */
    override fun showPoiSelection(deviceId: Int, pois: List<DronePoi>) {
        val presenter = DroneSelectPoiActionSheetPresenter(
            alarmApplication, 
            pois = pois
        )
        val dialogArgs = DroneSelectPoiArgs(alarmApplication, listenerTag, SELECT_POI_REQUEST_CODE, deviceId)
        showDialog(dialogArgs.createDialog(presenter))
    }

    override fun showMissionSelection(deviceId: Int, missions: List<DroneMission>) {
        val presenter = DroneSelectMissionActionSheetPresenter(
            alarmApplication, 
            missions = missions
        )
        val dialogArgs = AlarmListenerFragmentArgs(alarmApplication, listenerTag, SELECT_MISSION_REQUEST_CODE, deviceId)
        showDialog(dialogArgs.createDialog(presenter))
    }

    /**
     * The control sheet gets no deviceId in its args; handleControlResult reads deviceId as a
     * top-level extra of the result instead.
     */
    override fun showControlSheet(drones: List<DroneUiModel>, selectedDroneIdx: Int) {
        val presenter = ControlDroneActionSheetPresenter(
            alarmApplication, 
            drones = drones, 
            selectedDroneIdx = selectedDroneIdx,
            videoDronePermissionCheck = VideoDronePermissionCheck()
        )
        val dialogArgs = ListenerDialogArgs(alarmApplication, listenerTag, CONTROL_DRONE_REQUEST_CODE)
        showDialog(dialogArgs.createDialog(presenter))
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogFinished(requestCode, resultCode, data)
        // super runs first for every result. A result with no Intent reaches no handler, even for
        // a request code listed below.
        val intent = data ?: return
        when (requestCode) {
            SELECT_POI_REQUEST_CODE -> {
                handlePoiResult(resultCode, intent)
            }
            SELECT_MISSION_REQUEST_CODE -> {
                handleMissionResult(resultCode, intent)
            }
            CONTROL_DRONE_REQUEST_CODE -> {
                handleControlResult(resultCode, intent)
            }
        }
    }

    private fun handleControlResult(resultCode: Int, intent: Intent) {
        // The pager jumps to the page the control sheet ended on, and this happens even when the
        // deviceId check below fails. For example, an extra of 2 shows the third drone.
        if (intent.hasExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE")) {
            viewPager?.currentItem = intent.getIntExtra("EXTRA_ACTION_SHEET_CURRENT_PAGE", 0)
        }
        // -1 is the fallback for a missing extra, so a missing deviceId and a deviceId of -1 are
        // both dropped.
        val deviceId = intent.getIntExtra("deviceId", -1).takeIf { it != -1 }
        if (deviceId == null) {
            return
        }
        // Result code 10 reports the sheet as dismissed and 12 reports an action as taken; any
        // other code is ignored.
        when (resultCode) {
            10 -> {
                presenter.onControlSheetDismissed(deviceId)
            }
            12 -> {
                presenter.onControlActionTaken(deviceId)
            }
        }
    }

    private fun handleMissionResult(resultCode: Int, intent: Intent) {
        // Only result code 1 carries a selection; every other code is ignored.
        if (resultCode == 1) {
            val bundle = intent.getBundleExtra("extra_args")
            // If the bundle is missing, the safe call gives null, and takeIf on null also gives
            // null, so a missing bundle, a missing key and -1 all stop here.
            val deviceId = bundle?.getInt("deviceId", -1).takeIf { it != -1 }
            if (deviceId == null) {
                return
            }
            val mission = intent.getParcelableExtra<DroneMission>("selectedItem")
            // If selectedItem is missing or is not a DroneMission, the presenter is not called.
            mission?.let { presenter.onMissionSelected(deviceId, it) }
        }
    }

    private fun handlePoiResult(resultCode: Int, intent: Intent) {
        if (resultCode == 1) {
            val bundle = intent.getBundleExtra("extra_args")
            val deviceId = bundle?.getInt("deviceId", -1).takeIf { it != -1 }
            if (deviceId == null) {
                return
            }
            val poi = intent.getParcelableExtra<DronePoi>("selectedItem")
            // The presenter only hears about a POI when both the deviceId and the parcelled
            // DronePoi came back.
            poi?.let { presenter.onPoiSelected(deviceId, it) }
        }
    }

    /**
     * Pager adapter that builds one DroneItemViewHolder for each drone and can take a new list in
     * place.
     */
    private inner class DroneItemAdapter(
        items: List<DroneUiModel>
    ) : ItemAdapter<DroneItemViewHolder, DroneUiModel>(items) {

        override fun createBinding(context: Context, item: DroneUiModel): DroneItemViewHolder {
            return DroneItemViewHolder(item)
        }

        fun updateDrones(newItems: List<DroneUiModel>) {
            // The diff has to be computed against the old items before items is replaced, or it
            // would compare the new list with itself.
            val diffResult = DiffUtil.calculateDiff(DroneDiffCallback(items, newItems))
            items = newItems
            // Cached entries are dropped before updates are dispatched, so no entry built for the
            // old list is reused for a row of the new one.
            cache.clear()
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Holds the views of one pager page. droneItem is replaced by updateItem and drawn into the
     * views by release.
     */
    private inner class DroneItemViewHolder(droneItem: DroneUiModel) : ViewBinder<DroneUiModel> {
        private var droneItem: DroneUiModel = droneItem
        /**
         * Inflated against viewPager for layout parameters but not attached, since the adapter
         * adds the view itself.
         */
        private val binding = DronePagerPageBinding.inflate(LayoutInflater.from(context), viewPager, false)

        /**
         * Reads thisBinder.droneItem when the click happens, so after updateItem the click uses
         * the new drone's deviceId.
         */
        private fun onFirstButtonClick(thisBinder: CardDronesLayout.DroneItemViewHolder, v: View) {
            presenter.onPoiClicked(thisBinder.droneItem.deviceId)
        }

        private fun onSecondButtonClick(thisBinder: CardDronesLayout.DroneItemViewHolder, v: View) {
            presenter.onMissionClicked(thisBinder.droneItem.deviceId)
        }

        private fun onThirdButtonClick(thisBinder: CardDronesLayout.DroneItemViewHolder, v: View) {
            presenter.onControlClicked(thisBinder.droneItem.deviceId)
        }

        init {
            // uppercase() works the same in every locale, so the name looks the same whatever the
            // device language.
            binding.droneName.text = droneItem.name.uppercase()
            // Both button containers start GONE here, while their click listeners are still
            // attached below.
            binding.lastMissionButtonContainer.visibility = View.GONE
            binding.liveViewButtonContainer.visibility = View.GONE
            
            // The last-mission container opens POI selection, the live-view container opens
            // mission selection, and the status area opens the control sheet.
            binding.lastMissionButtonContainer.setOnClickListener { v: View -> onFirstButtonClick(this, v) }
            binding.liveViewButtonContainer.setOnClickListener { v: View -> onSecondButtonClick(this, v) }
            binding.droneStatusVisualsContainer.setOnClickListener { v: View -> onThirdButtonClick(this, v) }
        }

        override fun updateItem(item: DroneUiModel) {
            // Only stores the item; the views change on the next release() call.
            droneItem = item
        }

        /**
         * Fills the page from the current droneItem: the drone image through Glide with a
         * placeholder while it loads, then the last-mission icon, status text and colour, the
         * live-view icon, the status row and the battery icon.
         */
        override fun release() {
            val caratState = droneItem.lastMissionButtonState
            Glide.with(binding.root.context)
                .load(droneItem.imageUrl)
                .placeholder(DrawableResources.icn_drone_image_placeholder)
                .into(binding.droneImage)
            
            binding.cardDroneItemLastMissionIcon.setImageDrawable(
                ContextColors.getDrawable(context, caratState.getIconRes())
            )
            tintDrawableFromResource(binding.cardDroneItemLastMissionIcon, caratState.getIconColorRes())
            
            binding.lastMissionStatus.setText(caratState.getStatusRes())
            binding.lastMissionStatus.setTextColor(ContextColors.getColor(context, caratState.getIconColorRes()))
            
            // Active sets the icon as the view's background and leaves it untinted. Inactive and
            // Loading set it as the image, tinted accent blue or gray_60.
            when (droneItem.liveViewButtonState) {
                DroneFlightState.Active -> {
                    binding.cardDroneItemDroneLiveViewIcon.background = ContextColors.getDrawable(context, droneItem.liveViewButtonState.iconRes)
                }
                DroneFlightState.Inactive -> {
                    binding.cardDroneItemDroneLiveViewIcon.setImageDrawable(ContextColors.getDrawable(context, droneItem.liveViewButtonState.iconRes))
                    tintDrawableFromResource(binding.cardDroneItemDroneLiveViewIcon, ColorResources.adc_accent_blue)
                }
                DroneFlightState.Loading -> {
                    binding.cardDroneItemDroneLiveViewIcon.setImageDrawable(ContextColors.getDrawable(context, droneItem.liveViewButtonState.iconRes))
                    tintDrawableFromResource(binding.cardDroneItemDroneLiveViewIcon, ColorRes.gray_60)
                }
            }
            
            binding.droneStatusText.setText(droneItem.status.text)
            binding.droneStatusText.setTextColor(ContextColors.getColor(context, droneItem.status.colorRes))
            binding.cardDroneItemDroneStatus.setImageDrawable(ContextColors.getDrawable(context, droneItem.status.iconRes))
            // The status icon is tinted with the same colour as the status text, so the two always
            // match.
            tintDrawableFromResource(binding.cardDroneItemDroneStatus, droneItem.status.colorRes)
            
            binding.cardDroneItemBattery.setImageDrawable(ContextColors.getDrawable(context, droneItem.batteryLevel.iconRes))
            tintDrawableFromResource(binding.cardDroneItemBattery, droneItem.batteryLevel.colorRes)
            // The battery level is formatted into an accessibility string, so screen readers
            // announce the level that the icon shows only as a picture.
            binding.cardDroneItemBattery.contentDescription = getFormattedString(
                StringResources.accessibility_drone_battery_level,
                droneItem.batteryLevel.level
            )
        }

        override fun getView(): View {
            return binding.root
        }
    }

    /**
     * Each sheet has its own request code, so onDialogFinished can tell which sheet a result came
     * from.
     */
    companion object {
        private const val CONTROL_DRONE_REQUEST_CODE = 10008
        private const val SELECT_POI_REQUEST_CODE = 10009
        private const val SELECT_MISSION_REQUEST_CODE = 10011
    }
}
