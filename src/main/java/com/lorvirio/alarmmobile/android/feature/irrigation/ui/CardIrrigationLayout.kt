/*
 * Drives a dashboard card that shows the irrigation controllers of an account, the state of the
 * selected controller's current zone and a status row for standby, rain delay or seasonal
 * adjustment. bindContent must run first, because every other method uses the lateinit binding and
 * adapter it creates. refreshCard sends a details request, and the response callbacks call hasData
 * to copy the cached GetIrrigationDetailsResponse into a field. They then call refreshContent,
 * which chooses between the controller view, a no-controller polling view and setup instructions.
 * showControllerDetails reads flags from IrrigationUiUtils to pick a starting, stopping,
 * refreshing or plain zone display, and each display writes the shared zoneState that the card's
 * click listener uses to decide where a tap goes.
 */
package com.lorvirio.alarmmobile.android.feature.irrigation.ui

import app.ui.controls.IrrigationControllerAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import app.animation.resize.ViewFader
import compat.ContextColors
import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem
import com.lorvirio.alarmmobile.android.fragment.IrrigationCardDefinition
import com.lorvirio.alarmmobile.android.fragment.IrrigationRunZonesFragment
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.commonui.view.ActionButton
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.ui.binding2.IrrigationCardBinding
import app.ui.binding2.SetupInstructionsBinding
import app.events.model.IconIds
import com.lorvirio.alarmmobile.android.permission.IrrigationRunZonesPermissionsChecker
import app.util2.DateTimeUtils
import app.util2.IrrigationUiUtils
import app.dashboard.card.DashboardHostListener
import app.http.HttpException2
import app.irrigation.Irrigation
import app.teldezo.MwsRequest
import app.security.WebRequest
import app.webservice.request.GetIrrigationDetailsRequest
import app.webservice.request.InitializeAllIrrigationControllersRequest
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.util4.DateUtils2
import app.util4.Logger2
import app.util4.StringUtils
import app.webservice.coroutine.ResponseBase
import java.util.Date

/**
 * A card for viewing irrigation status.
 */
@SuppressLint("ViewConstructor")
class CardIrrigationLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: IrrigationCardDefinition
) : AlarmCardLayout<IrrigationCardDefinition>(activity, dashboardHost, alarmApplication, dashboardCard), DashboardHostListener {
    /**
     * View binding for the card content; assigned in bindContent and used by nearly every method,
     * so none of them may run before bindContent.
     */
    private lateinit var cardIrrigationLayoutBinding: IrrigationCardBinding
    /**
     * Spinner adapter for the controller list; created in bindContent and attached to the spinner
     * the first time setupControllerSpinner runs.
     */
    private lateinit var irrigationControllerListAdapter: IrrigationControllerAdapter
    /**
     * Inflated on first access without attaching to the card root; only showSetupInstructions adds
     * it to the view tree, and only once, by checking that it has no parent.
     */
    private val setupInstructionsBinding by lazy { SetupInstructionsBinding.inflate(LayoutInflater.from(context), cardIrrigationLayoutBinding.root, false) }
    /**
     * Controller whose zone is displayed; set from controllerItems at selectedControllerIndex in
     * showControllerDetails and read by the click listener, findZone and isControllerRunning.
     */
    private var selectedController: IrrigationControllerItem? = null
    /**
     * Position of the displayed controller; restored from typeIndexProvider in showControllers,
     * clamped to the list bounds, and updated when the user picks a spinner item.
     */
    private var selectedControllerIndex: Int = 0
    /**
     * One of the ZONE_* constants, written by whichever display method last ran; the click
     * listener opens run-zones only for ZONE_IDLE and the stop dialog only for ZONE_WATERING.
     */
    private var zoneState: Int = ZONE_IDLE
    /**
     * Progress animation for a watering zone; cancelled before every redraw and on detach so only
     * one animation drives the progress wheel at a time.
     */
    private var wateringAnimator: ObjectAnimator? = null
    /**
     * Last details response copied from the cache by hasData; refreshContent draws nothing while
     * it is null.
     */
    private var irrigationDetailsResponse: GetIrrigationDetailsResponse? = null
    /**
     * Controller list currently shown; starts as the adapter's list in bindContent and is replaced
     * by the response's list in refreshContent.
     */
    private var controllerItems: ArrayList<IrrigationControllerItem>? = null
    /**
     * Mirrors isArmed from the cached dashboard response; hasData compares against it so a change
     * in that flag counts as an update.
     */
    private var rainDelayActive = false

    /**
     * The zone details area, the start ring and the progress wheel share one listener, so a tap
     * anywhere on the zone display follows the same routing.
     */
    private fun bindClickListeners() {
        val listener = createCardClickListener()

        // Watering zone status click listeners
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsLayout.setOnClickListener(listener)
        cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root.setOnClickListener(listener)
        cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root.setOnClickListener(listener)
    }

    /**
     * Routes a tap. With no selected controller nothing happens; with no zones, without the
     * run-zones permission, or in any state other than idle or watering, the card's own fragment
     * opens. Otherwise an idle zone opens the run-zones screen and a watering zone asks to confirm
     * a stop.
     */
    private fun createCardClickListener() = View.OnClickListener {
        val controller = selectedController ?: return@OnClickListener

        val cardFragment = this.dashboardCard.getFragment()

        // This early return is what lets showRunZonesFragment index zones[0] without checking for
        // an empty list.
        if (controller.zones.isNullOrEmpty()) {
            openFragmentFromCard(cardFragment, true)
            return@OnClickListener
        }

        // The permission is checked on every tap rather than once, so a change in permissions
        // takes effect on the next tap.
        val permitted = hasPermission(IrrigationRunZonesPermissionsChecker())
        if (permitted && zoneState == ZONE_IDLE) {
            showRunZonesFragment(controller)
        } else if (permitted && zoneState == ZONE_WATERING) {
            showStopConfirmation(controller)
        } else {
            openFragmentFromCard(cardFragment, true)
        }
    }

    /**
     * Shows an idle zone with its schedule: the ring replaces the progress wheel and the three
     * lines show a schedule label, the capitalised zone name and a watering status, all derived
     * from zone.endTime.
     */
    private fun showNextRunDetails(zone: IrrigationZoneItem, shouldDisplayFutureRunText: Boolean) {
        val currentDate = Date()
        val nextRun = zone.endTime

        cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.visibility = VISIBLE
        // The same currentDate is passed to both formatters, so the label and the status line are
        // computed against one instant.
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.text = IrrigationUiUtils.getScheduleLabel(nextRun, context, shouldDisplayFutureRunText, currentDate)
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.text = StringUtils.capitalize(zone.zoneName)
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.text = IrrigationUiUtils.formatWateringStatus(activity, nextRun, currentDate, false)
    }

    /**
     * Hides the zone details and status row and shows the offline layout instead; a tap on that
     * layout opens the card's fragment.
     */
    private fun showRunButton() {
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsLayout.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfo.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationOfflineLayout.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationOfflineLayout.setOnClickListener { this.openFragmentFromCard(this.dashboardCard.getFragment(), true) }
    }

    /**
     * Used when the response has no controllers but the polling manager reports that controllers
     * are being initialised; it shows the provisioning polling layout and keeps the header arrow
     * usable.
     */
    private fun showNoControllerState() {
        setupInstructionsBinding.setupButton.visibility = GONE
        setupInstructionsBinding.setupInstructions.visibility = GONE
        cardIrrigationLayoutBinding.irrigationDetailsLayout.visibility = GONE
        cardIrrigationLayoutBinding.irrigationConnectAccountButton.visibility = GONE
        cardIrrigationLayoutBinding.irrigationProvisioningPollingLayout.visibility = VISIBLE
        setArrowEnabled(true)
    }

    /**
     * Show or hide the header arrow and make the header clickable only while the arrow is shown.
     *
     * @param isEnabled true to display the arrow and make the header clickable; otherwise hide the arrow and make it unclickable.
     */
    private fun setArrowEnabled(isEnabled: Boolean) {
        // Does nothing when the header binding is not available.
        val dashboardCardBinding = headerBinding ?: return
        dashboardCardBinding.root.isClickable = isEnabled
        dashboardCardBinding.cardArrow.visibility = if (isEnabled) VISIBLE else GONE
    }

    /**
     * Lookup the zone associated with the given zoneId.
     *
     * @param zoneId The id of the zone to lookup.
     * @return The zone or null if not found,
     */
    private fun findZone(zoneId: Int): IrrigationZoneItem? {
        return IrrigationUiUtils.findZone(selectedController, zoneId)
    }

    /**
     * Shown when the response has no controllers and no initialisation is running: it fills in the
     * connect instructions and button, disables the header arrow, and adds the instructions view
     * to the card the first time.
     */
    private fun showSetupInstructions() {
        cardIrrigationLayoutBinding.irrigationProvisioningPollingLayout.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationOfflineLayout.visibility = GONE
        setupInstructionsBinding.setupInstructions.text = getStringRes(StringResources.irrigation_connect_to_account_instructions)
        setupInstructionsBinding.setupInstructions.visibility = VISIBLE
        setupConnectButton(setupInstructionsBinding.setupButton)
        setArrowEnabled(false)
        // Without this check a second call would try to add a view that already has a parent.
        if (setupInstructionsBinding.root.parent == null) {
            cardIrrigationLayoutBinding.root.addView(setupInstructionsBinding.root)
        }
    }

    /**
     * Redraws the selected controller. The transitional checks run in a fixed order, so a pending
     * start takes precedence over a pending stop, and both over a pending refresh, before falling
     * back to the plain zone display.
     */
    private fun showControllerDetails(irrigationControllerItems: ArrayList<IrrigationControllerItem>) {
        // Stop all animations if card is refreshing.
        if (wateringAnimator != null) {
            wateringAnimator!!.cancel()
        }
        cardIrrigationLayoutBinding.cardIrrigationOfflineLayout.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsLayout.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfo.visibility = VISIBLE
        // The index is clamped in showControllers and comes from the spinner otherwise, so it must
        // stay within the list passed here.
        selectedController = irrigationControllerItems[selectedControllerIndex]

        val controller = selectedController ?: return
        if (IrrigationUiUtils.hasListMapping(controller.id)) {
            // A zone start was recently requested, so show the "Starting" state.
            showZoneStarting(controller)
        } else if (IrrigationUiUtils.isStopping(controller.id)) {
            // A zone stop was recently requested, so show the "Stopping" state.
            showZoneStopping(controller)
        } else if (IrrigationUiUtils.isPendingDevice(controller.id)) {
            // The latest status of the controller is uncertain, so show the "Refreshing" state.
            showZoneRefreshing(controller)
        } else {
            // Just show the currently running zone (if any)
            showSelectedZone(controller)
        }
        // The status row is updated after the zone display so that the zone methods cannot
        // overwrite it.
        updateStatus(controller)
        // When the controller's status code is 13, the zone details just drawn are replaced by the
        // offline layout.
        if (isControllerRunning) {
            showRunButton()
        }
    }

    /**
     * True only when a controller is selected and its status code equals 13.
     */
    private val isControllerRunning: Boolean
        get() {
            return selectedController != null && selectedController!!.statusCode == 13
        }

    private fun showStopConfirmation(controllerItem: IrrigationControllerItem) {
        // The dialog is created with this card's listener tag and REQUEST_STOP_ZONE_CONFIRM, so
        // its result can be matched back to this card and controller id.
        val df: AlarmDialogFragmentNew = IrrigationUiUtils.createStopWateringDialog(this.listenerTag, REQUEST_STOP_ZONE_CONFIRM, controllerItem.id)
        showDialog(df)
    }

    /**
     * Show the current zone and its status
     *
     * @param controllerItem the controller that the zone belongs to
     */
    private fun showSelectedZone(controllerItem: IrrigationControllerItem) {
        // Update the zone information
        val id = controllerItem.zoneId
        // The zone is looked up by id within the selected controller, not the one passed in;
        // showControllerDetails sets the two to the same controller before calling here.
        val zone = findZone(id)

        // Show zone status.
        if (zone != null) {
            showZoneInfo(zone, controllerItem)
        } else {
            // An unknown zone id falls back to the idle display and makes taps open the run-zones
            // screen.
            zoneState = ZONE_IDLE
            showIdleZone()
            Logger2.logVerbose("Invalid zone to show with id: " + controllerItem.zoneId)
        }
    }

    /**
     * Display the fragment for running zones: the current zone if there is one,
     * otherwise all zones of a ready controller or else its first zone.
     *
     * @param controllerItem the controller to run zones from
     */
    private fun showRunZonesFragment(controllerItem: IrrigationControllerItem) {
        // The fragment receives one zone id when a zone is current or the controller is not ready,
        // and every zone id when the controller is ready and no zone is current.
        val zoneIds = ArrayList<Int>()
        val currentZone = findZone(controllerItem.zoneId)
        if (currentZone == null) {
            // The click listener has already routed empty zone lists elsewhere, so at least one
            // zone exists in either branch.
            if (controllerItem.isReady) {
                // Offer every zone of the controller.
                val zones = controllerItem.zones
                zoneIds.addAll(zones.map { zone -> zone.zoneId })
            } else {
                // Controller not ready so choose the first zone.
                val zones = controllerItem.zones
                zoneIds.add(zones[0].zoneId)
            }
        } else {
            zoneIds.add(currentZone.zoneId)
        }
        val runZoneFragment = IrrigationRunZonesFragment.newInstance(
            controllerItem, zoneIds,
            true
        )
        openFragmentFromCard(runZoneFragment, true)
    }

    /**
     * Consider cached polling data usable if the controller is online and either not X0
     * or X0 with a remaining rain delay.
     *
     * @param controllerItem The controller in question.
     */
    private fun isPollingUsable(controllerItem: IrrigationControllerItem): Boolean {
        // Cached polling data is usable only for an online controller. It is also required that no
        // rain delay change is pending, or that the polling manager holds a non-zero desired
        // duration for it; a pending change with a desired duration of 0 makes the data unusable.
        return controllerItem.isOnline && (
                !IrrigationUiUtils.isRainDelayChanging(controllerItem.id)
                        || uberPollingManager.getDesiredIrrigationRainDelayDuration(controllerItem.id) != 0)
    }

    /**
     * show the layout that the selected zone is empty, ready for
     * selection
     */
    private fun showIdleZone() {
        // Show the "start watering" ring
        cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.text = getStringRes(StringResources.irrigation_press_to_start)
    }

    /**
     * Sets ZONE_WATERING, fades in the progress wheel and, when the zone has a start time,
     * animates progress from that time using zone.priority as the length value passed to
     * animateProgress.
     */
    private fun showWateringZone(zone: IrrigationZoneItem) {
        zoneState = ZONE_WATERING
        // Show the watering animation ring and start it.
        cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root.visibility = GONE
        IrrigationUiUtils.showWithFade(cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root)
        val startingTime = zone.startTime
        // Without a start time no animation starts and the third line keeps whatever text it had
        // before.
        if (startingTime != null) {
            wateringAnimator = IrrigationUiUtils.animateProgress(
                cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.progressView, startingTime,
                zone.priority.toLong()
            )
            if (wateringAnimator != null) {
                // The end callback switches the card to the finished state; this is the only place
                // ZONE_FINISHED is set.
                wateringAnimator!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        this@CardIrrigationLayout.onZoneWateringFinished(zone.zoneName)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            wateringAnimator?.start()
            // The third line shows the formatted clock time of startingTime, inserted into the
            // irrigation_started_at string.
            cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.text = String.format(
                getStringRes(StringResources.irrigation_started_at),
                DateTimeUtils.formatClockTime(activity, startingTime.time)
            )
        }
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.text = getStringRes(StringResources.irrigation_watering_now)
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.text = zone.zoneName
    }

    /**
     * A seasonal adjustment is shown only when the controller is active, paused and has a non-zero
     * priority; the sign of priority picks the positive or negative text.
     */
    private fun hasSeasonalAdjust(controllerItem: IrrigationControllerItem): Boolean {
        return controllerItem.isActive
                && controllerItem.isPaused
                && controllerItem.priority != 0
    }

    /**
     * Used while the controller's state is uncertain: it sets ZONE_REFRESHING and shows the zone's
     * schedule with fading views, or the idle display if the zone id is not found.
     */
    private fun showZoneRefreshing(controllerItem: IrrigationControllerItem) {
        zoneState = ZONE_REFRESHING
        // The state we have for the controller is uncertain.
        val zone = findZone(controllerItem.zoneId)
        if (zone != null) {
            updateZoneDetails(controllerItem, zone)
        } else {
            // Restore the zone's normal status of non-watering so it seems
            // more intuitive to users.
            showIdleZone()
            Logger2.logError("Zone(" + controllerItem.zoneId + " expected to refresh for latest status is not in the controller: " + controllerItem.id)
        }
    }

    /**
     * While a standby change is pending, the desired state from the polling manager replaces the
     * controller's reported status code. That value is what this method tests against 30 to show
     * standby instead of rain delay or seasonal adjustment.
     */
    private fun updateStatus(controllerItem: IrrigationControllerItem) {
        val statusCode = if (IrrigationUiUtils.isStandbyChanging(controllerItem.id)) uberPollingManager.getDesiredIrrigationControllerState(
            controllerItem.id
        ) else controllerItem.statusCode
        // For status 30, a pending change shows text with a spinning progress bar; a settled
        // standby shows the yellow power icon.
        if (statusCode == 30) {
            if (IrrigationUiUtils.isStandbyChanging(controllerItem.id)) {
                showTextStatus(getStringRes(StringResources.irrigation_standby_mode))
            } else {
                showImageStatus(
                    IconIds.power, ColorResources.system_online_yellow,
                    getStringRes(StringResources.irrigation_standby_mode)
                )
            }
        } else {
            updateRainDelayStatus(controllerItem)
        }
    }

    /**
     * Sets ZONE_STOPPING before updateZoneDetails, which chooses its layout from zoneState, so the
     * assignment must come first.
     */
    private fun showZoneStopping(controllerItem: IrrigationControllerItem) {
        zoneState = ZONE_STOPPING
        // The controller is "stopping" the zone -- give a
        // brief indication of that.
        val zone = findZone(controllerItem.zoneId)
        if (zone != null) {
            updateZoneDetails(controllerItem, zone)
        } else {
            showIdleZone()
            Logger2.logError("Zone(" + controllerItem.zoneId + ") expected to stop is not found in the controller: " + controllerItem.id)
        }
    }

    /**
     * @param imageResourceId A resource id of the image to show.
     * @param imageTintResourceId A resource id of the color to apply to the image.
     * @param textToShow The text to show.
     */
    private fun showImageStatus(imageResourceId: Int, imageTintResourceId: Int, textToShow: String) {
        // Shows the status row with an icon and hides the progress bar; the tint is resolved from
        // the color resource id against this view's context.
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfo.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyIcon.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyProgressBar.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyIcon.setImageResource(imageResourceId)
        setGlyphTintColor(cardIrrigationLayoutBinding.cardIrrigationControllerPropertyIcon, ContextColors.getColor(context, imageTintResourceId))
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfoText.text = textToShow
    }

    /**
     * @param textToShow The text to show.
     */
    private fun showTextStatus(textToShow: String) {
        // Shows the status row with the progress bar in place of the icon, which is how pending
        // changes are told apart from settled ones.
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfo.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyIcon.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyProgressBar.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfoText.text = textToShow
    }

    /**
     * Display zone details.
     *
     * @param zone           zone/station object, should not be null
     * @param controllerItem Irrigation Controller that contains zone, should not be null
     */
    private fun showZoneInfo(zone: IrrigationZoneItem, controllerItem: IrrigationControllerItem) {
        // Makes all three lines visible and re-enables the progress wheel before choosing between
        // the watering and the idle display.
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root.isEnabled = true
        // Ends any pulse registered for this controller while a start or stop was polled.
        stopAnimation(controllerItem.id)
        // An enabled zone is drawn as watering; otherwise zoneState becomes idle and the schedule
        // is shown, with the controller's isWatering flag selecting the future-run wording.
        if (zone.isEnabled) {
            showWateringZone(zone)
        } else {
            zoneState = ZONE_IDLE
            showNextRunDetails(zone, controllerItem.isWatering)
        }
    }

    /**
     * Setup controller connection button.
     */
    private fun setupConnectButton(setupButton: ActionButton) {
        // Sets the button's label and click action and makes it visible; each call replaces the
        // previous click listener.
        setupButton.text = setupButton.context.getString(StringResources.irrigation_connect_button)
        setupButton.setOnClickListener { this.connectToAccount() }
        setupButton.visibility = VISIBLE
    }

    /**
     * Launch controller provisioning wizard at Brand selection step.
     */
    private fun connectToAccount() {
        // The card name is passed under "TARGET_DASHBOARD_CARD" so the opened wizard knows which
        // card started it.
        val fragment = IrrigationBrandSelectionFragment()
        val args = Bundle()
        args.putString("TARGET_DASHBOARD_CARD", dashboardCard.getCardName())
        fragment.setArgumentsBundle(args)
        openFragmentFromCard(fragment, true)
    }

    /**
     * Display rain delay information, otherwise the seasonal adjustment. For X0 controllers the
     * polling value of the remaining rain delay has priority. Hides the status row if nothing is shown.
     *
     * @param controllerItem is an IrrigationControllerItem object which is used to get rainDelay data
     */
    private fun updateRainDelayStatus(controllerItem: IrrigationControllerItem) {
        // Tracks whether anything was put in the status row; if nothing was, the row is hidden at
        // the end.
        var rainDelayIndicated = false
        if (controllerItem.isRunning) {
            var lastUpdated = controllerItem.lastUpdated
            // For a pending rain delay change with a positive desired duration, dividing by 86400
            // yields whole days; for example 172800 gives 2, so the shown end date is two days
            // from now, drawn as text with a progress bar.
            if (IrrigationUiUtils.isRainDelayChanging(controllerItem.id) && uberPollingManager.getDesiredIrrigationRainDelayDuration(controllerItem.id) > 0) {
                // X0 rain delay remaining days has priority over polling reponse value.
                lastUpdated = DateUtils2.daysFromNow(uberPollingManager.getDesiredIrrigationRainDelayDuration(controllerItem.id) / 86400)
                val rainDelayText = IrrigationUiUtils.formatRainDelayUntil(context, lastUpdated, controllerItem.isConnected)
                showTextStatus(rainDelayText)
                rainDelayIndicated = true
            } else if (lastUpdated != null && isPollingUsable(controllerItem)) {
                rainDelayIndicated = true
                val text = IrrigationUiUtils.formatRainDelayUntil(context, lastUpdated, controllerItem.isConnected)
                showImageStatus(IconIds.rainDelay, ColorResources.active_blue, text)
            }
        }
        // The seasonal adjustment is shown only when no rain delay was shown; priority is passed
        // into the string, so for example 10 uses the positive text and -10 the negative one.
        if (!rainDelayIndicated && hasSeasonalAdjust(controllerItem)) {
            val text: String = if (controllerItem.priority > 0) {
                getFormattedString(StringResources.irrigation_positive_seasonal_adjust, controllerItem.priority)
            } else {
                getFormattedString(StringResources.irrigation_negative_seasonal_adjust, controllerItem.priority)
            }
            showImageStatus(IconIds.seasonalAdjust, ColorResources.active_blue, text)
            rainDelayIndicated = true
        }
        // Hiding the row here keeps status text from a previously selected controller from staying
        // visible.
        if (!rainDelayIndicated) {
            cardIrrigationLayoutBinding.cardIrrigationControllerPropertyInfo.visibility = GONE
        }
    }

    /**
     * Set up controller spinner with controller ids and names.
     *
     * @param irrigationControllerItems the list of controller ids and names
     */
    private fun setupControllerSpinner(irrigationControllerItems: ArrayList<IrrigationControllerItem>) {
        // Shows the spinner for two or more controllers; the adapter and selection listener are
        // attached only the first time, and later calls just refresh the adapter's data.
        val spinner = cardIrrigationLayoutBinding.dynamicSpinner
        spinner.visibility = VISIBLE
        // The saved index is applied before the listener is attached, and the listener is
        // installed only once, so repeated refreshes do not stack listeners.
        if (spinner.adapter == null) {
            spinner.adapter = irrigationControllerListAdapter
            // Set to the previously saved selection
            spinner.setSelection(selectedControllerIndex)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View, position: Int, id: Long
                ) {
                    // Storing the position in typeIndexProvider lets showControllers restore the
                    // same controller on the next refresh.
                    selectedControllerIndex = position
                    typeIndexProvider.setTypeIndex(IrrigationControllerItem::class.java, position)
                    controllerItems?.let { this@CardIrrigationLayout.showControllerDetails(it) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op, required by implementation
                }
            }
        }
        // The adapter data is replaced on every call so the spinner matches the latest response.
        irrigationControllerListAdapter.clear()
        irrigationControllerListAdapter.addAll(irrigationControllerItems)
        irrigationControllerListAdapter.notifyDataSetChanged()
        showControllerDetails(irrigationControllerItems)
    }

    /**
     * Show the zone of the selected controller that is starting to water.
     *
     * @param controllerItem The controller to check.
     */
    private fun showZoneStarting(controllerItem: IrrigationControllerItem) {
        // The zone being started is the first id that IrrigationUiUtils maps to this controller;
        // showControllerDetails only comes here after hasListMapping returned true for the
        // controller.
        zoneState = ZONE_STARTING
        // Find which zone we're starting
        val id = IrrigationUiUtils.getListMapping(controllerItem.id)[0]
        val zone = findZone(id)
        if (zone != null) {
            updateZoneDetails(controllerItem, zone)
        } else {
            // Restore the zone's normal status of non-watering so it seems
            // more intuitive to users.
            showIdleZone()
            Logger2.logError("Zone(" + id + ") expected to start is not found in the controller: " + controllerItem.id)
        }
    }

    /**
     * Show the transitional state (starting, stopping or refreshing) of the zone
     * and register the fading views for the controller.
     */
    private fun updateZoneDetails(controllerItem: IrrigationControllerItem, zone: IrrigationZoneItem) {
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.visibility = GONE
        // Chooses the layout from zoneState, so callers set the state first; for any other state
        // only the line visibilities above are changed.
        when (zoneState) {
            ZONE_STARTING -> {
                IrrigationUiUtils.showWithFade(cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root)
                cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root.visibility = GONE
                cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.progressView.visibility = GONE
                cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.text = zone.zoneName
                cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.setText(StringResources.irrigation_starting)
                // Each transitional state registers its fader under the controller id, so
                // showZoneInfo can end it with stopAnimation once a settled status is drawn.
                val fader = ViewFader(arrayOf<View>(cardIrrigationLayoutBinding.cardIrrigationZoneDetailsLayout))
                startAnimation(controllerItem.id, fader)
                fader.startAnimations()
            }
            ZONE_STOPPING -> {
                cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root.visibility = VISIBLE
                cardIrrigationLayoutBinding.cardIrrigationWateringProgressWheel.root.visibility = GONE
                cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.text = zone.zoneName
                cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.setText(StringResources.irrigation_stopping)
                val fader = ViewFader(arrayOf<View>(cardIrrigationLayoutBinding.cardIrrigationZoneDetailsLayout))
                startAnimation(controllerItem.id, fader)
                fader.startAnimations()
            }
            // Refreshing reuses the schedule display and fades the ring and the two lower lines
            // instead of the whole details layout.
            ZONE_REFRESHING -> {
                showNextRunDetails(zone, controllerItem.isWatering)
                val fader = ViewFader(
                    arrayOf<View>(
                        cardIrrigationLayoutBinding.cardIrrigationStartWateringRing.root,
                        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2,
                        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3
                    )
                )
                startAnimation(controllerItem.id, fader)
                fader.startAnimations()
            }
        }
    }

    /**
     * Hides setup and polling views, shows the details layout, restores the saved controller index
     * and either hides the spinner for a single controller or sets it up for several.
     */
    private fun showControllers(irrigationControllerItems: ArrayList<IrrigationControllerItem>) {
        setupInstructionsBinding.setupButton.visibility = GONE
        setupInstructionsBinding.setupInstructions.visibility = GONE
        setArrowEnabled(true)
        cardIrrigationLayoutBinding.irrigationProvisioningPollingLayout.visibility = GONE
        cardIrrigationLayoutBinding.irrigationConnectAccountButton.visibility = GONE
        cardIrrigationLayoutBinding.irrigationDetailsLayout.visibility = VISIBLE
        // refreshContent calls this only with a non-empty list, so the upper bound is at least 0;
        // for example a saved index of 3 with two controllers becomes 1.
        selectedControllerIndex = typeIndexProvider.getTypeIndex(IrrigationControllerItem::class.java)
            .coerceIn(0, irrigationControllerItems.size - 1)
        // With one controller the adapter is cleared and the spinner hidden, so only that
        // controller's details are shown.
        if (irrigationControllerItems.size == 1) {
            cardIrrigationLayoutBinding.dynamicSpinner.visibility = GONE
            irrigationControllerListAdapter.clear()
            showControllerDetails(irrigationControllerItems)
        } else {
            setupControllerSpinner(irrigationControllerItems)
        }
    }

    /**
     * @return true if the host background polling has started.
     */
    private val isPollingStarted: Boolean
        get() = uberPollingManager.getIsInitializingIrrigationControllers()

    /**
     * Called when the watering animation ends; shows that the zone has finished watering.
     *
     * @param zoneName The name of the zone that the animation is showing now.
     */
    private fun onZoneWateringFinished(zoneName: String) {
        // Marks the zone as finished; in this state taps open the card's fragment instead of
        // run-zones or the stop dialog.
        zoneState = ZONE_FINISHED
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.visibility = VISIBLE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText3.visibility = GONE
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText1.setText(StringResources.irrigation_finished_watering)
        cardIrrigationLayoutBinding.cardIrrigationZoneDetailsText2.text = zoneName
    }

    override fun bindContent(content: View) {
        // Creates the binding and adapter that every other method relies on, resets the stored
        // response so refreshContent waits for hasData, and wires the zone click listener.
        cardIrrigationLayoutBinding = IrrigationCardBinding.bind(content)
        val zoneList = ArrayList<IrrigationControllerItem>()
        irrigationControllerListAdapter = IrrigationControllerAdapter(
            context, LayoutIds.irrigation_controller_list_item, zoneList,
            application.accountInfo.getToolbarTextColor()
        )
        // The adapter and controllerItems start out sharing the same empty list until
        // refreshContent assigns the response's list.
        this.controllerItems = zoneList
        irrigationDetailsResponse = null
        bindClickListeners()
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun supportsPolling(): Boolean {
        return true
    }

    /**
     * A failed request hides the card rather than drawing stale or partial content.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        this.onDashboardHidden()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    /**
     * A completed InitializeAllIrrigationControllersRequest, named by "PROPERTY_REQUEST_CLASS",
     * redraws the whole card; otherwise a "COMPLETED_ID" equal to the selected controller's id
     * redraws only that controller's details.
     */
    override fun onExtraDataReceived(extraData: Bundle?) {
        var completedClassName: String? = null
        var completedId: Int? = null
        if (extraData != null) {
            completedClassName = extraData.getString("PROPERTY_REQUEST_CLASS")
            completedId = extraData.getInt("COMPLETED_ID")
        }
        // The class name is compared with the canonical name of the request class, so the sender
        // must use the same form of the name.
        if ((completedClassName != null)
            && (completedClassName == InitializeAllIrrigationControllersRequest::class.java.canonicalName)
        ) {
            this.refreshContent()
        } else if ((completedId == selectedController?.id)
            && (controllerItems != null)
        ) {
            showControllerDetails(controllerItems!!)
        }
    }

    /**
     * hasData copies the cached response into the field before refreshContent reads it, so their
     * order matters; the timestamp here is recorded only for an already loaded card, while
     * refreshContent records it for one that is not yet loaded.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        if (response is GetIrrigationDetailsResponse) {
            hasData()
            refreshContent()
            restoreIncrementalMetric(extraData)
            if (this.dashboardCard.isLoaded()) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    /**
     * Same path as onResponseReceived but without restoring the incremental metric or recording a
     * timestamp.
     */
    override fun <T : ResponseBase> onMwsResponseReceived(response: T?, extraData: Bundle?) {
        if (response is GetIrrigationDetailsResponse) {
            hasData()
            refreshContent()
        }
    }

    override fun getContentLayoutResource(): Int = LayoutIds.card_irrigation_layout

    public override val metricId: String get() {
        return Irrigation.metricId()
    }

    override fun usesLayoutHost(): Boolean = false

    /**
     * Builds a details request for the customer, passing whether the card's cache is valid, and
     * sets an MwsRequest listener carrying a new incremental metric bundle before sending it.
     */
    override fun refreshCard() {
        super.refreshCard()
        val irrigationDetailsRequest = GetIrrigationDetailsRequest(
            application.customerId, true, dashboardCard.isCacheValid()
        )
        irrigationDetailsRequest.setListener(MwsRequest(irrigationDetailsRequest, application, createIncrementalMetricBundle()))
        sendRequest(irrigationDetailsRequest)
    }

    /**
     * Draws nothing until hasData has stored a response. A non-empty controller list shows the
     * controllers; an empty or null list shows the polling view while controllers are being
     * initialised and the setup instructions otherwise.
     */
    override fun refreshContent() {
        if (irrigationDetailsResponse != null) {
            // Set up list of controllers
            controllerItems = irrigationDetailsResponse!!.irrigationControllerItems
            if (controllerItems != null && !controllerItems!!.isEmpty()) {
                showControllers(controllerItems!!)
            } else {
                if (isPollingStarted) {
                    showNoControllerState()
                } else {
                    showSetupInstructions()
                }
            }
            this.onDashboardShown()
            // The timestamp is recorded only while the card is not yet loaded, which complements
            // the loaded-only recording in onResponseReceived.
            if (!dashboardCard.isLoaded()) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    /**
     * Returns false when no irrigation response is cached. Otherwise it stores the cached response
     * and returns true when it is the first one, when it differs by equality from the stored one,
     * or when the dashboard isArmed flag changed.
     */
    override fun hasData(): Boolean {
        val dashboardResponse = getCachedResponse(GetDashboardResponse::class.java)
        val irrigationResponse = getCachedResponse(
            GetIrrigationDetailsResponse::class.java
        ) ?: return false
        var update = false
        // A missing dashboard response leaves rainDelayActive unchanged and does not count as an
        // update.
        if (dashboardResponse != null && rainDelayActive != dashboardResponse.isArmed) {
            rainDelayActive = dashboardResponse.isArmed
            update = true
        }

        // The first response is always stored and reported as an update; later ones only when they
        // are not equal to the stored one.
        if (irrigationDetailsResponse == null) {
            irrigationDetailsResponse = irrigationResponse
            update = true
        } else if (irrigationDetailsResponse != irrigationResponse) {
            irrigationDetailsResponse = irrigationResponse
            update = true
        }
        return update
    }

    /**
     * Claims only requests whose class name matches GetIrrigationDetailsRequest's canonical name.
     */
    override fun isRequestHandled(requestClass: String): Boolean {
        return GetIrrigationDetailsRequest::class.java.canonicalName == requestClass
    }

    /**
     * Cancelling and dropping the animator on detach keeps it from running or holding the card's
     * views after the card leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
        if (wateringAnimator != null) {
            wateringAnimator!!.cancel()
        }
        wateringAnimator = null
    }

    companion object {
        /**
         * Request code passed to the stop watering dialog so its result can be matched to this
         * card.
         */
        private const val REQUEST_STOP_ZONE_CONFIRM = 10014

        // Display states of the selected zone
        private const val ZONE_IDLE = 0
        /**
         * ZONE_STARTING, ZONE_STOPPING and ZONE_REFRESHING select branches in updateZoneDetails;
         * ZONE_FINISHED is set only when the watering animation ends.
         */
        private const val ZONE_STARTING = 1
        private const val ZONE_WATERING = 2
        private const val ZONE_STOPPING = 3
        private const val ZONE_FINISHED = 4
        private const val ZONE_REFRESHING = 5
    }
}
