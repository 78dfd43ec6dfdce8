/*
 * Shows one dashboard card whose body is swapped between several alternative views as the
 * presenter calls the show and hide methods of EldaNixView. Each of those methods sets
 * cardCheckInStatus, updates the header icon stub, and passes one lazily inflated binding to
 * attachCardView along with the shared EldaNixComponents. Most of them then wire click listeners
 * that forward to the presenter. bindContent must run before any lazy binding is read, and
 * onCreate reads five of them to build locationStateUpdateActions. onCreate also registers a
 * location mode receiver that calls presenter.refresh, and onDestroy unregisters it.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LifecycleOwner

import app.welbenor.card.EldaNixDescriptor
import checkin.ActiveCheckInViewBinding
import checkin.CardIconBinding
import app.safety.CheckInCardType
import app.welbenor.client.WelbenorClient
import app.res.ColorRes
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ui.binding2.FrameLayoutBinding
import app.ui.binding2.LocationServicesCardBinding
import app.ui.binding2.WelbenorActiveStateBinding
import app.ui.binding2.EldaNixBinding
import app.ui.binding2.EldaNixBinding2
import app.ui.binding2.EldaNixGetStartedBinding
import app.ui.binding2.EldaNixManageSubscriptionBinding
import app.ui.binding2.EldaNixPendingBinding
import app.ui.binding2.WelbenorNotSupportedCountryBinding
import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.databinding.DashboardCardHeaderBinding
import safety.location.LocationModeListener
import safety.location.LocationModeReceiver
import app.location.settings.LocationSettingsChecker
import app.alrivo.WelbenorService
import welbenor.WelbenorNavigationTransitions
import cyvelin.attachCardView
import cyvelin.EldaNixView2
import cyvelin.EldaNixViewImpl
import cyvelin.WelbenorDestination
import cyvelin.WelbenorSettingsTarget
import cyvelin.NotInSupportedCountryMessages
import cyvelin.StateBindings
import app.notifications.NotificationSettings
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.pelrerel.res.LayoutResources
import app.pelrerel.res.PelreRelStringIds
import app.widget3.PelreRelWidgetManager
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.EldaNixView
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.google.android.gms.common.api.ResolvableApiException

/**
 * The constructor takes four card arguments instead of the standard Context and AttributeSet
 * parameters, so this view cannot be inflated from XML; the annotation silences the lint warning
 * about that.
 */
@SuppressLint("ViewConstructor")
class EldaNixLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: EldaNixDescriptor,
) :
    AlarmMvpCardLayout<WelbenorClient, EldaNixView, EldaNixPresenter, EldaNixDescriptor>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard
    ),
    EldaNixView,
    LocationSettingsChecker.LocationSettingsListener {

    companion object

    /**
     * Assigned in bindContent; its root is the parent passed to every lazy inflation below.
     */
    private lateinit var eldaNixViewBinding: FrameLayoutBinding
    /**
     * Assigned in onCreate; reading cardLocationStateUpdateActions before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationStateUpdateActions: EldaNixView2

    /**
     * Nullable so onCreate registers the receiver at most once, and onDestroy can unregister it
     * and clear the reference for a later onCreate.
     */
    private var locationModeReceiver: LocationModeReceiver? = null

    // Set when the get started button is clicked; the next hasData check refreshes the card once.
    private var awaitingLocationResult = false
    /**
     * Read by updateHeaderIconVisibility and onStubInflated; only showActiveStateView and
     * showCheckInResponseDue set it to something other than NONE.
     */
    private var cardCheckInStatus: CheckInCardType = CheckInCardType.NONE

    /**
     * The three values are read once, on first access, and the same holder is then reused by every
     * attachCardView call.
     */
    private val cardComponents: EldaNixComponents by lazy {
        EldaNixComponents(
            eldaNixViewBinding,
            headerBinding,
            cardContainer
        )
    }
    /**
     * Every lazy binding inflates into eldaNixViewBinding.root without attaching. The first
     * access must come after bindContent, or the lateinit property throws.
     */
    private val getStartedStateViewBinding: EldaNixGetStartedBinding by lazy {
        createGetStartedStateViewBinding()
    }
    private val activeStateViewBinding: WelbenorActiveStateBinding by lazy {
        createActiveStateViewBinding()
    }
    private val activeSessionViewBinding: EldaNixBinding2 by lazy {
        createActiveSessionViewBinding()
    }
    private val notInSupportedCountryStateViewBinding: WelbenorNotSupportedCountryBinding by lazy {
        createNotInSupportedCountryStateViewBinding()
    }
    private val useThisDeviceViewBinding: EldaNixBinding by lazy {
        createUseThisDeviceViewBinding()
    }
    private val pendingAlarmViewBinding: EldaNixPendingBinding by lazy {
        createPendingAlarmViewBinding()
    }
    private val manageSubscriptionViewBinding: EldaNixManageSubscriptionBinding by lazy {
        createManageSubscriptionViewBinding()
    }
    private val locationServicesViewBinding: LocationServicesCardBinding by lazy {
        createLocationServicesViewBinding()
    }

    private val activeCheckInViewBinding: ActiveCheckInViewBinding by lazy {
        createActiveCheckInViewBinding()
    }

    /**
     * Each create function inflates with attachToRoot false; the root only supplies layout params,
     * and attachCardView does the actual attaching.
     */
    private fun createActiveCheckInViewBinding(): ActiveCheckInViewBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return ActiveCheckInViewBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createActiveSessionViewBinding(): EldaNixBinding2 {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return EldaNixBinding2.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createLocationServicesViewBinding(): LocationServicesCardBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return LocationServicesCardBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createManageSubscriptionViewBinding(): EldaNixManageSubscriptionBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return EldaNixManageSubscriptionBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createActiveStateViewBinding(): WelbenorActiveStateBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return WelbenorActiveStateBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createNotInSupportedCountryStateViewBinding(): WelbenorNotSupportedCountryBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return WelbenorNotSupportedCountryBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createPendingAlarmViewBinding(): EldaNixPendingBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return EldaNixPendingBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createUseThisDeviceViewBinding(): EldaNixBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return EldaNixBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    private fun createGetStartedStateViewBinding(): EldaNixGetStartedBinding {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return EldaNixGetStartedBinding.inflate(
            inflater,
            eldaNixViewBinding.root,
            false
        )
    }

    /**
     * Its listener is set to this layout in onCreate; startCardLocationMonitor starts the check,
     * and the results come back through onResolutionRequired, onLocationSettingsSatisfied or
     * onLocationUnavailable.
     */
    private val locationPermissionHelper = LocationSettingsChecker()

    private val contentLayoutResId: Int = LayoutIds.card_welbenor_fragment

    override val metricId: String = WelbenorService.metricId()

    /**
     * Bundles the content frame, the optional header and the optional card container for
     * attachCardView.
     */
    data class EldaNixComponents(
        val cardContainer: FrameLayoutBinding,
        val baseCardHeaderBinding: DashboardCardHeaderBinding?,
        val cardViewBinding: LinearLayout?
    )

    /**
     * Header clicks in the state views call showActiveState, while body clicks in the country and
     * location views call showCheckIn.
     */
    private fun onPendingAlarmHeaderClick(view: View) {
        presenter.showActiveState()
    }

    private fun onLocationSettingsClick(view: View) {
        presenter.showCheckIn()
    }

    /**
     * A ViewStub fires this listener only on its first inflation, so the icon, tint and
     * description come from the status set before the stub first became visible.
     */
    private fun onStubInflated(stub: ViewStub?, inflated: View) {
        val pelreRelIcon: ImageView = CardIconBinding.bind(inflated).icon
        pelreRelIcon.setImageResource(cardCheckInStatus.iconRes)
        pelreRelIcon.tintDrawableFromResource(cardCheckInStatus.colorRes)
        pelreRelIcon.contentDescription = getStringRes(cardCheckInStatus.stringRes)
    }

    private fun onUseThisDeviceClick(view: View) {
        presenter.onSetupActivityClick()
    }

    private fun onNotInSupportedCountryClick(view: View) {
        presenter.showCheckIn()
    }

    private fun onLocationServicesCardClick(view: View) {
        presenter.showCheckIn()
    }

    private fun onNotInSupportedHeaderClick(view: View) {
        presenter.showActiveState()
    }

    private fun onLocationServicesHeaderClick(view: View) {
        presenter.showActiveState()
    }

    private fun onUseThisDeviceHeaderClick(view: View) {
        presenter.showActiveState()
    }

    private fun onManageSubscriptionClick(view: View) {
        presenter.openSubscriptions()
    }

    /**
     * The flag is set before the presenter call so the next hasData check can force a refresh.
     */
    private fun onGetStartedClick(view: View) {
        this.awaitingLocationResult = true
        presenter.updateSetupActivity()
    }

    private fun onPendingAlarmClick(view: View) {
        presenter.onPendingAlarmRefresh()
    }

    private fun onGetStartedHeaderClick(view: View) {
        presenter.showActiveState()
    }

    private fun onManageSubscriptionHeaderClick(view: View) {
        presenter.showActiveState()
    }

    /**
     * Launches the resolution PendingIntent from the exception; if the launcher is null, nothing
     * is launched.
     */
    override fun onResolutionRequired(ex: ResolvableApiException) {
        startIntentSenderResultLauncher?.launchIntentSender(
            IntentSenderRequest.Builder(ex.resolution).build()
        )
    }

    /**
     * The explicit super qualifier selects the listener interface's default implementation among
     * the supertypes.
     */
    override fun onLocationUnavailable() {
        super<LocationSettingsChecker.LocationSettingsListener>.onLocationUnavailable()
    }

    /**
     * Uses request code 1001 and only the first entry of NotificationSettings.permissions(); an
     * empty list would throw IndexOutOfBoundsException.
     */
    override fun onClick2() {
        // Request the notification permission
        requestPermission(
            1001,
            NotificationSettings.permissions()[0]
        )
    }

    override fun onCardRefresh() {
        onDialogDismissed(
            NotificationSettings.buildDisabledDialog(this@EldaNixLayout),
        )
    }

    /**
     * Must run before any lazy binding is read, because every binding inflates against this
     * binding's root.
     */
    override fun bindContent(content: View) {
        eldaNixViewBinding = FrameLayoutBinding.bind(content)
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    /**
     * The status passed in is stored first, so updateHeaderIconVisibility shows the icon stub
     * unless it is NONE.
     */
    override fun showActiveStateView(cardCheckInStatus: CheckInCardType) {
        this.cardCheckInStatus = cardCheckInStatus

        updateHeaderIconVisibility()

        attachCardView(cardComponents, activeStateViewBinding)
    }

    /**
     * Reuses the not-supported-country view: the permission error section is hidden, and the error
     * view gets a title built from the application plus a fixed description.
     */
    override fun showCardLoading() {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, notInSupportedCountryStateViewBinding)
        // setOnClickListener replaces any earlier listener; states that don't set a header
        // listener leave the previous one in place.
        notInSupportedCountryStateViewBinding.root.setOnClickListener { onNotInSupportedCountryClick(it) }
        // Make the card header clickable
        mainHeaderLayer?.setOnClickListener { onNotInSupportedHeaderClick(it) }

        notInSupportedCountryStateViewBinding.apply {
            permissionErrorView.root.visibility = View.GONE
            notInSupportedCountryErrorView.apply {
                buttonTitle.text =
                    NotInSupportedCountryMessages.buildNotInSupportedCountryMessage(application)

                buttonDescription.setText(StringResources.safety_button_can_only_help_in_supported_countries)
            }
        }
    }

    /**
     * The inflate listener is attached here so it is in place before updateHeaderIconVisibility
     * can first make the stub visible and inflate it.
     */
    override fun onBeforeContentInit() {
        super.onBeforeContentInit()

        val inflateListener: ViewStub.OnInflateListener =
            ViewStub.OnInflateListener { stub, inflated ->
                onStubInflated(
                    stub,
                    inflated
                )
            }
        headerBinding?.stubImportHeaderIcon?.setOnInflateListener(inflateListener)
    }

    /**
     * An error is handled by forcing a full refresh through refreshCard.
     */
    override fun showCardError() {
        refreshCard()
    }

    /**
     * Shows the use-this-device view, whose button starts setup through the presenter.
     */
    override fun hideCardContent() {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, useThisDeviceViewBinding)
        useThisDeviceViewBinding.useThisDeviceButton.setOnClickListener { onUseThisDeviceClick(it) }
        // Make the card header clickable
        mainHeaderLayer?.setOnClickListener { onUseThisDeviceHeaderClick(it) }
    }

    /**
     * While loading, the spinner shows and the button and text are hidden; otherwise it is the
     * reverse.
     */
    override fun showPendingWelbenorAlarmView(isLoading: Boolean) {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(
            cardComponents,
            pendingAlarmViewBinding
        )

        pendingAlarmViewBinding.apply {
            refreshButton.setOnClickListener { onPendingAlarmClick(it) }
            // Make the card header clickable
            mainHeaderLayer?.setOnClickListener { onPendingAlarmHeaderClick(it) }
            // INVISIBLE rather than GONE keeps each view's space, so the card doesn't change size
            // when isLoading flips; with isLoading true the spinner is VISIBLE and both other
            // views are INVISIBLE.
            loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            refreshButton.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            eldaNixText.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Shows the location services prompt; the message, the card body and the header each get their
     * own click handler.
     */
    override fun showCardPrompt() {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, locationServicesViewBinding)
        locationServicesViewBinding.apply {
            // The accent colour int is passed as a format argument, so it is placed inside the
            // string's markup before Html.fromHtml parses it in compact mode.
            locationServicesMessage.text =
                Html.fromHtml(
                    context.getString(
                        StringResources.safety_button_turn_on_location_services,
                        context.getColor(ColorRes.adc_accent_uiblue)
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
            // Fills the navigation hint with three menu labels, for example More, App settings and
            // the location services entry, read from string resources.
            locationServicesNavigation.text =
                getFormattedString(
                    StringResources.safety_button_location_services_navigation,
                    getStringRes(StringResources.nav_more),
                    getStringRes(StringResources.menu_app_settings),
                    getStringRes(StringResources.menu_geo_services)
                )
            locationServicesMessage.setOnClickListener { onLocationSettingsClick(it) }
            // Allow card views to be clickable if the card is showing this prompt
            root.setOnClickListener { onLocationServicesCardClick(it) }
            // Make the card header clickable
            mainHeaderLayer?.setOnClickListener { onLocationServicesHeaderClick(it) }
        }
    }

    /**
     * The base refresh runs first, then the presenter is told the card is ready.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun restoreCardState(extraData: Bundle?) {
        restoreIncrementalMetric(extraData)
    }

    /**
     * The card counts as expanded exactly when the activity should show a notification permission
     * rationale.
     */
    override fun isCardExpanded(): Boolean = NotificationSettings.shouldShowRationale(activity)

    /**
     * Setting CHECK_IN_ACTIVE makes updateHeaderIconVisibility show the header icon before the
     * check-in view is attached with the extra true flag.
     */
    override fun showCheckInResponseDue(checkInResponseDueByTime: String) {
        cardCheckInStatus = CheckInCardType.CHECK_IN_ACTIVE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, activeCheckInViewBinding, true)
        // The due time string is inserted into the "are you safe" description.
        activeCheckInViewBinding.checkInText.text = getFormattedString(
            PelreRelStringIds.safety_button_check_in_are_you_safe_card_description,
            checkInResponseDueByTime
        )
    }

    override fun onDashboardHidden() {
        hideCard()
    }

    /**
     * After the base refresh, the presenter handles a forced server error; its message is
     * suppressed whenever the descriptor reports a valid cache, and the incremental metric bundle
     * is passed along.
     */
    override fun refreshCard() {
        super.refreshCard()
        presenter.handleServerError(
            forceServerError = true,
            suppressServerErrorMessage = dashboardCard.isCacheValid(),
            bundle = createIncrementalMetricBundle()
        )
    }

    override fun usesLayoutHost(): Boolean = false

    /**
     * Delegates to the property assigned in onCreate.
     */
    override val cardLocationStateUpdateActions: EldaNixView2
        get() = locationStateUpdateActions

    override fun getContentLayoutResource(): Int = contentLayoutResId

    /**
     * Builds the fragment for the destination from the ongoing check-in and opens it with the flag
     * true.
     */
    override fun goToNextFragment(navDestination: WelbenorDestination, ongoingCheckIn: OngoingCheckInModel) {
        openFragmentFromCard(
            navDestination.createFragment(ongoingCheckIn),
            true
        )
    }

    // Shows the header icon stub only while a check-in status is displayed
    protected fun updateHeaderIconVisibility() {
        // Any status other than NONE shows the stub. The layout resource is set before VISIBLE
        // because making an uninflated ViewStub visible inflates it. After inflation, setting
        // visibility on the stub is applied to the inflated view.
        if (cardCheckInStatus != CheckInCardType.NONE) {
            headerBinding?.let {
                val iconStub = it.stubImportHeaderIcon
                iconStub.layoutResource = LayoutResources.safety_button_card_header_icon
                iconStub.visibility = View.VISIBLE
            }
        } else {
            // With NONE the stub, or its inflated icon, is hidden; a stub that was never inflated
            // stays uninflated.
            headerBinding?.stubImportHeaderIcon?.visibility = View.GONE
        }
    }

    /**
     * Shows the active-session view with the extra attach flag set, and clears the header icon.
     */
    override fun showCardDetails() {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, activeSessionViewBinding, true)
    }

    /**
     * Shows the get-started view; its button sets awaitingLocationResult before calling the
     * presenter.
     */
    override fun hideCardDetails() {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, getStartedStateViewBinding)
        getStartedStateViewBinding.getStartedButton.setOnClickListener { onGetStartedClick(it) }
        // Make the card header clickable
        mainHeaderLayer?.setOnClickListener { onGetStartedHeaderClick(it) }
    }

    /**
     * Shows the manage-subscription view; its button opens subscriptions through the presenter.
     */
    override fun showCardActions() {
        cardCheckInStatus = CheckInCardType.NONE

        updateHeaderIconVisibility()

        attachCardView(cardComponents, manageSubscriptionViewBinding)
        manageSubscriptionViewBinding.manageSubscriptionButton.setOnClickListener {
            onManageSubscriptionClick(it)
        }
        // Make the card header clickable
        mainHeaderLayer?.setOnClickListener { onManageSubscriptionHeaderClick(it) }
    }

    /**
     * Runs the location settings check against the activity; the outcome arrives through the
     * listener callbacks.
     */
    override fun startCardLocationMonitor() {
        locationPermissionHelper.checkLocationSettings2(activity)
    }

    /**
     * Delegates the activity navigation, passing whether the reactivate-profile screen should be
     * shown.
     */
    override fun goToActivity(navDestination: WelbenorSettingsTarget, showReactivateProfile: Boolean) {
        WelbenorNavigationTransitions.startNavigation(
            activity,
            navDestination,
            showReactivateProfile
        )
    }

    /**
     * If the toggles are present, the card is available and a get-started click is pending, the
     * card is refreshed once and false is returned. In every other case, including null toggles,
     * the result is presenter.hasStatusChanged(). For example, after a click with the card
     * available, the first call refreshes and returns false, and the second asks the presenter.
     */
    override fun hasData(): Boolean {
        dashboardCard.getDashboardToggles()?.apply {
            if (isCardAvailable(dashboardCard.getToggleKey())) {
                if (this@EldaNixLayout.awaitingLocationResult) {
                    refreshCard()
                    // Clearing the flag after the refresh limits it to one refresh per get-started
                    // click.
                    this@EldaNixLayout.awaitingLocationResult = false
                    return false
                }
            }
        }

        return presenter.hasStatusChanged()
    }

    /**
     * As with onLocationUnavailable, the call goes to the interface default implementation.
     */
    override fun onLocationSettingsSatisfied() {
        super<LocationSettingsChecker.LocationSettingsListener>.onLocationSettingsSatisfied()
    }

    /**
     * The descriptor builds the presenter from the application.
     */
    override fun createPresenter(): EldaNixPresenter =
        dashboardCard.createPresenter(application)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The null check prevents a second registration if onCreate runs again before onDestroy.
        if (locationModeReceiver == null) {
            // presenter::refresh is bound to the presenter instance current at registration.
            locationModeReceiver = LocationModeReceiver(LocationModeListener(presenter::refresh)).apply {
                registerReceiver(this@EldaNixLayout.context)
            }
        }

        //Setup location settings helper
        locationPermissionHelper.setListener(this)

        // Building StateBindings reads five lazy bindings and inflates them here, so bindContent
        // must already have run when onCreate is called.
        locationStateUpdateActions = EldaNixViewImpl(
            StateBindings(
                activeStateViewBinding,
                activeSessionViewBinding,
                activeCheckInViewBinding,
                notInSupportedCountryStateViewBinding,
                locationServicesViewBinding
            ),
            mainHeaderLayer,
            presenter
        )
    }

    /**
     * Unregisters from the layout's context, the same one used to register, and clears the
     * reference before the base teardown.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        locationModeReceiver?.apply {
            context.unregisterReceiver(this)
            locationModeReceiver = null
        }

        super.onDestroy(owner)
    }

    /**
     * After the base detach, the descriptor is notified that the card left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.onCardDetached()
    }

    /**
     * Uses the application context so the widget refresh isn't tied to this view's context.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        PelreRelWidgetManager.refreshComponentStates(
            context.applicationContext
        )
    }
}
