/*
 * Hosts the thermostats screen as a Compose view and renders ThermostatsScreen from the
 * presenter's state flow. The presenter comes from createPresenter and calls back through the view
 * methods to open setting sheets, dialogs, web views and setup wizards. Setting sheets go through
 * a lazily built ThermostatActionSheetDisplayer. Their results come back in onActivityResult,
 * which reads a device id from the "extra_args" bundle and passes it to the matching presenter
 * handler. The fragment itself keeps only the selected pager index and the opt-out flag, saves
 * them in onSaveInstanceState and restores them in onViewCreated.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.actionsheet.ActionSheetLauncher
import app.analytics5.PendoAnalytics
import app.commonui.theme.alarmThemedComposeView
import app.device2.ThermostatState
import app.device2.ThermostatStateItem
import devicestatus.request.GetLatestDeviceStatusV2Request
import app.events.model.IconIds
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.request.RequestAndState
import app.resources2.StringResources
import app.screen2.ScreenId
import app.schedule.ThermostatCommandInterface
import app.thermostat5.ThermostatPresenterDependencyProvider
import app.thermostat3.ThermostatViewHelper
import thermostat.flags.ThermostatUiFlag
import thermostats.ThermostatsTab
import thermostat.AlertEvent
import thermostat.FanMode
import app.thermostat.ThermostatPageModelMapper
import app.dashboard.items.ThermostatItemEntry
import app.thermostat.request.GetThermostatsListRequest
import app.thermostat.request.SetThermostatModeRequest as SetThermostatInput
import app.thermostat.ui.ThermostatsScreen
import thermostatstate.ThermostatsPresenterHelper
import app.thermostat2.ThermostatSettingsView as ThermostatActionSheetHandlerView
import app.thermostat2.ThermostatEventTransparencyListener

import thermostatactionsheets.ThermostatMalfunctionActionSheetFactory

import com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet.ThermostatMalfunctionActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatsPresenterImplV2
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatsPresenterV2
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatsViewV2
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewSetupWizardFragment
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class ThermostatsFragmentV2 :
    AlarmMvpFragment<ThermostatCommandInterface, ThermostatsViewV2, ThermostatsPresenterV2>(),
    ThermostatsViewV2,
    ThermostatEventTransparencyListener,
    ThermostatActionSheetHandlerView {

    /**
     * Created once per fragment. The same instance goes to the presenter's dependency provider,
     * the action sheet displayer and the malfunction presenter.
     */
    private val multiSystemAccessManager = SystemGroupStoreDelegate()

    private val requestProcessor: RequestClient = SessionManager2()

    /**
     * Set by the Compose pager callback. update() uses it to choose which thermostat to check, and
     * it is saved and restored with the instance state.
     */
    private var selectedPagerIndex: Int = 0

    /**
     * Stored by showModeSettings and later given to presenter.handleEventTransparency when a
     * result with request code 1 arrives, so it must survive recreation.
     */
    private var showOptOutDialog: Boolean = false

    override fun getViewMetricLocation(): String {
        return "Feature Screen"
    }

    override fun getTitleId(): Int {
        return StringResources.menu_thermostats
    }

    /**
     * Adds a single cog-icon item; a click on it is handled only by presenter.onSettingsClicked.
     */
    protected override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.addDefaultMenuItemWithIcon(
            menu,
            0,
            StringResources.thermostat,
            StringResources.thermostat,
            IconIds.cog
        ) {
            presenter.onSettingsClicked()
        }
    }

    /**
     * Always this fragment. The page model mapper's lambda reads this property, so the mapper
     * reaches the fragment through it.
     */
    override val displayedItems: ThermostatActionSheetHandlerView
        get() = this

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun dismissEventTransparency() {
        // noop
    }

    override fun updateStatusForEvent(statusType: AlertEvent,
                                      activeEventTransparencyItem: ThermostatEventTransparencyItem) {
        presenter.updateStatusForEvent(statusType, activeEventTransparencyItem)
    }

    /**
     * The status argument is ignored. The thermostat is taken from the presenter's list at
     * selectedPagerIndex, and getOrNull returns null when the index is out of range (for example
     * index 2 with two thermostats), so nothing is shown. A new malfunction sheet opens on every
     * update while the selected thermostat reports busy.
     */
    override fun update(status: ThermostatState?) {
        val thermostatList = presenter.presentableThermostats
        val selected = thermostatList.getOrNull(selectedPagerIndex)
        if (selected != null && selected.isBusy()) {
            showMalfunctionSheet(selected)
        }
    }

    private fun showMalfunctionSheet(presentable: ThermostatItemEntry) {
        // The factory gets this fragment's listener tag and the "Feature Screen" metric location
        // from getViewMetricLocation.
        val tools: ActionSheetLauncher<ThermostatCommandInterface> = ThermostatMalfunctionActionSheetFactory(
            alarmApplication,
            listenerTag,
            3,
            viewMetricLocation
        )
        // The presenter receives a new SessionManager2 and a one-item list holding only the busy
        // thermostat.
        val interactions = ThermostatMalfunctionActionSheetPresenter(
            alarmApplication,
            multiSystemAccessManager,
            SessionManager2(),
            0,
            arrayListOf(presentable)
        )
        showDialog(tools.createDialog(interactions))
    }

    override fun setProgrammingMode(deviceId: Int, programmingMode: Int) {
        actionSheetDisplayer.showProgrammingSettingSheet(deviceId, programmingMode)
    }

    /**
     * Returns true only for the thermostat list request and the latest device status request; a
     * null class name gives false.
     */
    override fun matchesRequestType(requestClass: String?): Boolean {
        return requestClass == GetThermostatsListRequest::class.java.name ||
            requestClass == GetLatestDeviceStatusV2Request::class.java.name
    }

    /**
     * The flag is stored before the sheet opens, so its value is already set when the sheet's
     * result reaches onActivityResult.
     */
    override fun showModeSettings(deviceId: Int, showOptOutDialog: Boolean, temperatureMode: Int,
                                  supportedModes: List<Int>) {
        this.showOptOutDialog = showOptOutDialog
        actionSheetDisplayer.showModeSettingSheet(deviceId, temperatureMode, supportedModes)
    }

    override fun showFanModeSettings(deviceId: Int, fanMode: Int, supportedFanModeDurations: List<FanMode>,
                                     supportedModes: ArrayList<Int>) {
        actionSheetDisplayer.showFanSettingSheet(deviceId, fanMode, supportedFanModeDurations, supportedModes)
    }

    /**
     * Throws if currentDeviceIndexTemperature is outside presentableThermostats or if that
     * thermostat has no event transparency items, because both are indexed directly. extraArgs is
     * stored under "extra_args", the same key onActivityResult reads the device id from.
     */
    override fun openTemperatureSettings(currentDeviceIndexTemperature: Int, temperatureModeSettingValue: Int,
                                         extraArgs: Bundle) {
        val dialog = ThermostatViewHelper.newEventDialog(
            this,
            10030,
            presenter.presentableThermostats[currentDeviceIndexTemperature].eventTransparencyItems[0],
            temperatureModeSettingValue
        )
        dialog.arguments = Bundle().apply {
            putBundle("extra_args", extraArgs)
        }
        showDialog(dialog)
    }

    override fun speakPhrase(phraseToSpeak: String) {
    }

    /**
     * Wraps the command in a transparency dialog and shows it through the base fragment's
     * showDialog.
     */
    override fun applyTransparencyCommand(command: ThermostatEventTransparencyCommand) {
        showDialog(ThermostatViewHelper.newTransparencyDialog(this, 10020, command))
    }

    override fun showNoDevices() {
        // Throws unless state.presentableThermostats has an entry at selectedIndex.
        val state = presenter.state.value
        // The index comes from the presenter's state, not from this fragment's selectedPagerIndex.
        // The id is turned into a string for the web view.
        val thermostatId = state.presentableThermostats[state.selectedIndex].id
        val webFragment = EmberWebViewFragment.newInstance(
            ScreenId.EMBER_HVAC_DASHBOARD,
            thermostatId.toString(),
            StringResources.system_performance,
            "",
            StringResources.thermostat,
            true,
            false
        )
        openFragment(webFragment, true)
    }

    /**
     * Only forwards the command to the presenter.
     */
    override fun handleEventTransparencyCommand(command: ThermostatEventTransparencyCommand) {
        presenter.applyTransparencyCommand(command)
    }

    /**
     * Adds the details fragment with the same attachFragment flags that cancelEventTransparency
     * uses.
     */
    override fun showTransparencyItem(item: ThermostatEventTransparencyItem) {
        val fragment = ThermostatEventTransparencyDetailsFragment.newInstance(item)
        attachFragment(fragment, true, true)
    }

    override fun showEventTransparencyItem(item: ThermostatEventTransparencyItem) {
        presenter.showTransparencyItem(item)
    }

    /**
     * The blocking overlay is cleared only while ThermostatUiFlag is off. The request state is
     * passed to the presenter in both cases.
     */
    override fun handleRequestState(
        requestAndState: RequestAndState<SetThermostatInput, ThermostatStateItem>
    ) {
        if (!ThermostatUiFlag.isEnabled()) {
            setBlockingOverlay(false)
        }
        presenter.handleRequestState(requestAndState)
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    /**
     * The dependency provider bundles the fragment's store, request client and the base class's
     * uberPollingManager. The helper handles state changes, and the mapper builds page models.
     */
    public override fun createPresenter(): ThermostatsPresenterImplV2 {
        val dependencyProvider = ThermostatPresenterDependencyProvider(
            alarmApplication,
            multiSystemAccessManager,
            requestProcessor,
            uberPollingManager
        )
        val helper = ThermostatsPresenterHelper()
        // Passed as a lambda, so the mapper asks for the handler when needed. It
        // always resolves to this fragment.
        val pageModelMapper = ThermostatPageModelMapper { displayedItems }
        return ThermostatsPresenterImplV2(
            dependencyProvider,
            stateChangeHandler = helper,
            pageModelBuilder = pageModelMapper
        )
    }

    /**
     * Built on first use, and that one instance then serves every setting sheet. It gets this
     * fragment as its dialog listener.
     */
    private val actionSheetDisplayer: ThermostatActionSheetDisplayer by lazy {
        ThermostatActionSheetDisplayer(
            alarmApplication,
            multiSystemAccessManager,
            requestProcessor,
            listenerTag,
            this
        )
    }

    /**
     * Logs the analytics event, then opens the setup wizard for deviceId, which is passed under
     * "THERMOSTAT_ID".
     */
    override fun cancelEventTransparency(deviceId: Int) {
        PendoAnalytics.trackFeatureMenuEvent(ThermostatsTab, "Launch Setup Wizard")
        val wizardFragment = WebViewSetupWizardFragment()
        val fragmentArguments = Bundle().apply {
            putInt("THERMOSTAT_ID", deviceId)
        }
        wizardFragment.arguments = fragmentArguments

        attachFragment(wizardFragment, true, true)
    }

    /**
     * As the V1 screen's settings item: several thermostats open the selection screen; a single one
     * opens its setup wizard, its settings or its third-party settings.
     */
    override fun openThermostatDetail(thermostats: List<ThermostatItem>) {
        PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Open Settings")
        // singleOrNull returns null for both an empty list and a list of several items. Lists of
        // several items are handled first, so the null branch is reached only for an empty list,
        // which does nothing.
        val thermostat = thermostats.singleOrNull()
        when {
            thermostats.size > 1 -> openFragment(ThermostatSelectThermostatFragment(), true)
            thermostat == null -> Unit
            // The order of the branches sets priority: setup first, then settings, then
            // third-party settings. A single thermostat that matches none of them opens nothing.
            thermostat.needsSetup() -> openFragment(WebViewSetupWizardFragment().apply { arguments = Bundle().apply { putInt("THERMOSTAT_ID", thermostat.id) } }, true)
            thermostat.hasSettings() -> openFragment(ThermostatSettingsFragment.newInstance(thermostat.id, thermostat.tempUnits, false), true)
            thermostat.hasThirdPartySettings() -> openFragment(ThirdPartySettingsFragment.newInstance(thermostat.name, thermostat.thirdPartyName, thermostat.thirdPartyUrl), true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The base onCreateView runs, but its view is discarded; the Compose view is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return alarmThemedComposeView(requireContext()) {
            ThermostatsContent()
        }
    }

    @Composable
    private fun ThermostatsContent() {
        // Collects the presenter's state only while the lifecycle is active and recomposes on each
        // new page model.
        val pageModel by presenter.state.collectAsStateWithLifecycle()
        // The first callback receives a saved Bundle and moves the router to its stored step. The
        // second callback records the pager page the user is now on.
        ThermostatsScreen(
            pageModel,
            { state -> restorePagerIndex(state) },
            { pagerIndex -> setCurrentPagerIndex(pagerIndex) },
        )
    }

    /**
     * Sends the saved index (0 when missing) to router.setStep. selectedPagerIndex is not changed
     * here.
     */
    private fun restorePagerIndex(state: Bundle) {
        val pagerIndex = state.getInt(KEY_SELECTED_THERMOSTAT_PAGER_INDEX, 0)
        alarmApplication.router.setStep(pagerIndex)
    }

    private fun setCurrentPagerIndex(pagerIndex: Int) {
        selectedPagerIndex = pagerIndex
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are saved under the companion keys that onViewCreated reads back.
        outState.putInt(KEY_SELECTED_THERMOSTAT_PAGER_INDEX, selectedPagerIndex)
        outState.putBoolean(KEY_SHOW_OPT_OUT_DIALOG, showOptOutDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null on first creation, which leaves the defaults of 0 and false.
        savedInstanceState?.let {
            selectedPagerIndex = it.getInt(KEY_SELECTED_THERMOSTAT_PAGER_INDEX, 0)
            showOptOutDialog = it.getBoolean(KEY_SHOW_OPT_OUT_DIALOG, false)
        }
    }

    // Request codes: 0 = programming mode, 1 = mode setting, 2 = fan mode; result code 1 = confirmed
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Without an intent there is no device id or data, so the result is ignored.
        intent ?: return
        // Falls back to -1 whether the "extra_args" bundle is missing or its "deviceId" key is
        // missing. For example, a bundle without that key gives -1.
        val deviceId = intent.getBundleExtra("extra_args")?.getInt(
            "deviceId",
            -1
        ) ?: -1

        // Only a result code of 1 is acted on. Other result codes and unknown request codes are
        // ignored.
        when (requestCode) {
            0 -> {
                if (resultCode == 1) {
                    // The presenter handles the intent first, and the boolean extra is then set on
                    // that same intent.
                    presenter.handleThermostatIntent(deviceId, intent)
                    intent.putExtra(
                        "USER_DESIRED_THERMOSTAT_SCHEDULE_SETTING",
                        true
                    )
                }
            }

            1 -> {
                if (resultCode == 1) {
                    // Passes the opt-out flag recorded by showModeSettings, or the value restored
                    // after recreation.
                    presenter.handleEventTransparency(deviceId, showOptOutDialog, intent)
                }
            }

            2 -> {
                if (resultCode == 1) {
                    // Same order as request code 0: the presenter handles the intent, then the
                    // fan-mode extra is set.
                    presenter.handleModeIntent(deviceId, intent)
                    intent.putExtra(
                        "USER_DESIRED_THERMOSTAT_FAN_MODE_SETTING",
                        true
                    )
                }
            }
        }
    }

    /**
     * Keys for the saved pager index and opt-out flag, written in onSaveInstanceState and read in
     * onViewCreated.
     */
    companion object {
        private const val KEY_SHOW_OPT_OUT_DIALOG = "SHOULD_SHOW_OPT_OUT_DIALOG_KEY"
        private const val KEY_SELECTED_THERMOSTAT_PAGER_INDEX = "SELECTED_THERMOSTAT_PAGER_INDEX"
    }
}
