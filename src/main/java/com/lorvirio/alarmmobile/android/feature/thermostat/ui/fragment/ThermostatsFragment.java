/*
 * Shows a customer's thermostats as swipeable pages in a ViewPager, one page per thermostat, and
 * turns taps on the mode, fan, schedule and setpoint controls into thermostat requests. Lists
 * arrive as GetThermostatsListResponse objects, from events, responses or the stored card.
 * renderThermostats copies each list into the shared thermostats list, then either builds a new
 * ThermostatPagerAdapter when the count changes or rebinds the existing pages. Dialog choices come
 * back through onDialogResult keyed by request code, which looks the thermostat up again by id and
 * calls the apply methods that submit requests through SessionManager2. Each ThermostatPage keeps
 * its own working setpoints, sends them two seconds after the last arrow tap, and skips rebinding
 * while such a send is pending.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.VisitorIdProvider;

import app.animation.resize.ViewFader;

import app.ui.binding2.ThermostatsContentBinding;
import app.ui.binding2.ThermostatsFragmentBinding;

import app.util3.CollectionKt;

import app.util2.AnalyticsEvents;
import app.util2.DateTimeUtils;

import app.device2.ThermostatState;
import app.device2.ThermostatStateItem;

import app.screen2.ScreenId;

import iconmapping.IconKind;

import gates.OnlineGate;

import app.events.model.IconIds;

import app.schedule.ThermostatsListRequest;

import app.teldezo.MwsRequest;

import permissions.OptOutFilter;
import validation.SmartScheduleValidator;
import permissions.ScheduleFeatureFilter2;
import permissions.SchedulePermissionFilter;
import thermostats.ThermostatsAnyPermissionCheck;
import com.lorvirio.alarmmobile.android.feature.thermostat.permission.RtsReadPermissionChecker;
import permissions.ThermostatRequest;

import app.session.ThermostatHumidityStore;

import app.thermostat.request.GetThermostatsListRequest;
import app.thermostat.request.SetThermostatFanModeRequest;
import app.thermostat.request.SetThermostatModeRequest;

import app.res.DrawableRes;
import app.res.StringRes;

import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.ambient.data2.SessionManager2;

import thermostat.FanMode;
import thermostat.FanSpeed;
import thermostat.ProgrammingMode;
import thermostat.TemperatureMode;

import app.thermostat3.ThermostatViewHelper;
import app.thermostat3.TransparencyIconColors;

import app.analytics5.PendoAnalytics;

import app.ui.ViewUtils;

import app.util4.ColorUtils;
import app.util4.Logger2;
import app.util4.StringUtils;

import app.webservice.coroutine.ResponseBase;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ThermostatShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.dialog.ThermostatSchedulesDialog;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.fragment.WebViewSetupWizardFragment;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.AvailabilityState;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyCommand;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSettingsResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Fragment hosting the thermostat pager. Its dialog request codes are 0 for mode, 1 for schedules,
 * 2 for fan, 3 for the emergency heat warning, 4 for a mode opt-out prompt and 5 for a setpoint
 * opt-out prompt, and onDialogResult dispatches on these.
 */
public class ThermostatsFragment extends AlarmFragment implements VisitorIdProvider {

    /**
     * Fragment-wide copy of the latest thermostat list. The instance is created once in
     * onCreateView and only cleared and refilled by setThermostats, so the adapter's bindPage can
     * keep reading it by index.
     */
    private ArrayList<ThermostatItem> thermostats;
    private ViewPager viewPager;
    private LinearLayout pageIndicatorLayout;
    /**
     * One indicator dot per page, or null when there are fewer than two pages; onPageSelected
     * checks for null before updating.
     */
    private ImageView[] pageIndicators;
    /**
     * Both menu fields stay null until inflateMenu runs, and updateOptionsMenu does nothing until
     * then.
     */
    private MenuItem settingsMenuItem;
    private ThermostatsFragmentBinding binding;
    private TextView noThermostatsText;
    /**
     * Maps a transparency item's icon to the color id used to tint the banner icon in
     * bindTransparency.
     */
    private final TransparencyIconColors transparencyColors = new TransparencyIconColors();
    /**
     * Built in onCreateView for the current customer; updateHumidity asks it whether humidity
     * display is on for a thermostat id.
     */
    private ThermostatHumidityStore humidityStore;
    /**
     * Result of the SmartScheduleValidator check, taken once at view creation and passed unchanged
     * to every schedules dialog.
     */
    private boolean sensorsEnabled;
    private Menu optionsMenu;

    /**
     * The bundle becomes the fragment's arguments, which onFragmentStarted reads for the shortcut,
     * selection and dashboard keys and then clears.
     */
    public static ThermostatsFragment newInstance(Bundle args) {
        ThermostatsFragment fragment;

        fragment = new ThermostatsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getVisitorId() {
        return "thermostat";
    }

    @Override
    public int getTitleId() {
        return StringResources.menu_thermostats;
    }

    /**
     * Pull-to-refresh entry point. It skips the request when getCustomerId returns -1; otherwise
     * it submits a list request built with the flags true, true, whose listener reports under
     * "Feature Screen". refreshThermostats sends a similar request with a false first flag and no
     * customer check.
     */
    @Override
    public void doRefresh() {
        int customerId;
        GetThermostatsListRequest thermostatsListRequest;

        customerId = getCustomerId();
        if (customerId != -1) {
            thermostatsListRequest = new GetThermostatsListRequest(customerId, true, true);
            thermostatsListRequest.setListener(new ThermostatsListRequest(thermostatsListRequest, getAppComponent(), "Feature Screen"));
            new SessionManager2().submitRequest(thermostatsListRequest);
        }
    }

    @Override
    public Set<Integer> getPollingIds() {
        return getAppComponent().getRepository().getPollingThermostatIds();
    }

    /**
     * Creates the binding, resets the thermostat list to empty and wires the page listener. No
     * adapter is set here, so the pager stays empty until renderThermostats sees a size change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        humidityStore = new ThermostatHumidityStore(getActivity(), getCustomerId());

        binding = ThermostatsFragmentBinding.inflate(inflater, container, false);
        viewPager = binding.pager;
        pageIndicatorLayout = binding.pageIndicatorLayout;
        noThermostatsText = binding.noThermostatsText;
        thermostats = new ArrayList<>();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting another page discards the stored schedules response and records the
                // new position with the router's setStep, the same call selectThermostatById uses.
                removeComponent(GetThermostatSchedulesResponse.class);
                getAppComponent().getRouter().setStep(position);

                if (pageIndicators != null) {
                    for (int i = 0; i < pageIndicators.length; ++i) {
                        // Exactly one dot, the one at the selected position, gets the active
                        // drawable.
                        pageIndicators[i].setImageResource((position == i) ? DrawableRes.page_circle_active : DrawableRes.page_circle_inactive);
                    }
                }

                ThermostatPagerAdapter adapter = (ThermostatPagerAdapter) viewPager.getAdapter();
                if (adapter != null) {
                    // Rebinds only the newly selected page, using the thermostat at the same index
                    // of the fragment list.
                    adapter.bindPage(position);
                }
            }
        });


        sensorsEnabled = checkPermission(new SmartScheduleValidator());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the binding is released; viewPager and the other view fields taken from it keep
        // their references.
        binding = null;
    }

    /**
     * Every response reaching this method is cast to a thermostat list. After rendering it, a
     * further list request is submitted through refreshThermostats.
     */
    @Override
    public <T extends ResponseBase> void onResponseReceived(T response, Bundle args) {
        GetThermostatsListResponse thermostatsListResponse = (GetThermostatsListResponse) response;
        renderThermostats(thermostatsListResponse.getThermostatsList());
        refreshThermostats();
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T event, Bundle args) {
        // Only list events update the screen; any other event type is ignored.
        if (event instanceof GetThermostatsListResponse) {
            onThermostatsLoaded((GetThermostatsListResponse) event);
        }
    }

    @Override
    public void onFragmentCreated(Bundle args) {
        // The existing adapter, if any, is rebound to the current list before data is loaded; with
        // no adapter yet this does nothing.
        if (isReady()) {
            refreshPagerAdapter();

            loadData();
        }
    }

    @Override
    public void onFragmentStarted() {
        GetThermostatsListResponse thermostatsListResponse;
        Bundle arguments;
        ThermostatShortcutDetails shortcutDetails;
        int selectId;

        super.onFragmentStarted();

        // The stored settings and schedules responses are dropped on every start, so of the
        // earlier cards only the list response is kept.
        removeComponent(GetThermostatSettingsResponse.class);
        removeComponent(GetThermostatSchedulesResponse.class);
        // Arguments are acted on only when a stored list exists, since a selection is turned into
        // an index within that list.
        thermostatsListResponse = getThermostatsResponse();
        if (thermostatsListResponse != null) {
            arguments = getArguments();
            if (arguments != null) {
                // A launcher shortcut takes precedence: when one is present, the select-id and
                // dashboard keys are not read at all.
                shortcutDetails = arguments.getParcelable("SHORTCUT_DETAILS");
                if (shortcutDetails != null) {
                    selectThermostatById(thermostatsListResponse.getThermostatsList(), shortcutDetails.getThermostatId());
                    // Clearing the arguments means a later start, such as returning from another
                    // screen, does not reselect the thermostat or reopen the dashboard.
                    arguments.clear();
                } else {
                    // -1 means no selection was requested, and selectThermostatById is skipped.
                    selectId = arguments.getInt("EXTRA_SELECT_THERMOSTAT_ID", -1);
                    if (selectId != -1) {
                        selectThermostatById(thermostatsListResponse.getThermostatsList(), selectId);
                    }

                    // The dashboard is opened with selectId, which is -1 when no thermostat id was
                    // passed.
                    if (arguments.getBoolean("EXTRA_LAUNCH_HVAC_DASHBOARD", false)) {
                        openHvacDashboard(selectId);
                    }

                    arguments.clear();
                }
            }

            // Renders the stored list right away, so the pages show data before any new response
            // arrives.
            renderThermostats(thermostatsListResponse.getThermostatsList());
        }

        // A new list request is sent from here only when polling is not running.
        if (!isPolling()) {
            Logger2.logInfo("Not polling, let's get the latest Thermostats List");
            refreshThermostats();
        }
    }

    /**
     * Turns a thermostat id into a page index and stores it with the router's setStep. Only the
     * first match counts, and an id that no item has stores index 0. For ids [11, 42, 57], id 42
     * gives 1 and id 99 gives 0.
     */
    private void selectThermostatById(List<ThermostatItem> thermostats, int id) {
        int idx;

        idx = 0;
        for (int i = 0; i < thermostats.size(); ++i) {
            if (thermostats.get(i).getId() == id) {
                idx = i;
                break;
            }
        }

        getAppComponent().getRouter().setStep(idx);
    }

    /**
     * Opens the HVAC dashboard web view for one thermostat, passing the id as a string with the
     * system performance title and this fragment's title id.
     */
    private void openHvacDashboard(int thermostatId) {
        EmberWebViewFragment fragment;

        fragment = EmberWebViewFragment.newInstance(ScreenId.EMBER_HVAC_DASHBOARD, Integer.toString(thermostatId), StringResources.system_performance, "", getTitleResId(), true, false);
        openFragment(fragment, true);
    }

    /**
     * Requests are matched by canonical class name, so any list, mode or fan-mode request counts
     * as one this fragment handles.
     */
    @Override
    public boolean matchesRequestType(String requestType) {
        return GetThermostatsListRequest.class.getCanonicalName().equals(requestType) ||
                SetThermostatModeRequest.class.getCanonicalName().equals(requestType) ||
                SetThermostatFanModeRequest.class.getCanonicalName().equals(requestType);
    }

    /**
     * Result code 1 is handled as confirmation, and 0 as a cancel that only records an analytics
     * event. Each confirmation looks the thermostat up again in the stored list by the id in the
     * "extra_args" bundle, so a thermostat missing from that list is ignored.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        int title;
        int previousModePos;
        ThermostatItem thermostat;
        int mode;
        ThermostatEventTransparencyCommand command;
        ThermostatEventTransparencyItem eventTransparencyItem;

        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // The extra is the index picked in the mode dialog, not a mode value;
                    // handleModeChange maps it through supportedSystemModes.
                    previousModePos = data.getIntExtra("selected_single_choice_item", -1);
                    thermostat = getThermostatFromIntent(data);
                    if (thermostat != null) {
                        // fromPrompt false lets handleModeChange decide whether an opt-out prompt
                        // must come first.
                        handleModeChange(thermostat, previousModePos, false);
                    }
                } else if (resultCode == 0) {
                    PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Cancel Change Mode");
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // Index into the thermostat's fan mode list, in the order buildFanModeLabels
                    // produced the labels; -1 makes applyFanMode return without a change.
                    int selectedFanMode = data.getIntExtra("selected_single_choice_item", -1);
                    thermostat = getThermostatFromIntent(data);
                    if (thermostat != null) {
                        applyFanMode(thermostat, selectedFanMode);
                    }
                } else if (resultCode == 0) {
                    PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Cancel Fan Change");
                }
                break;
            case 1:
                if (resultCode == 1) {
                    Bundle bundle = data.getBundleExtra("extra_args");

                    // The schedules dialog reports either a schedule mode to apply or an edit mode
                    // to open. A schedule mode other than -1 wins, and the edit mode is then not
                    // read.
                    int selectedScheduleMode = bundle.getInt("SELECTED_SCHEDULE_MODE", -1);
                    ThermostatItem thermo = getThermostatFromIntent(data);
                    if (thermo != null) {
                        if (selectedScheduleMode != -1) {
                            applyScheduleType(thermo, selectedScheduleMode);
                        } else {
                            int selectedEditMode = bundle.getInt("SELECTED_EDIT_MODE", -1);
                            if (selectedEditMode != -1) {
                                // Opens the schedule editor for the heat or cool edit mode chosen,
                                // with the thermostat's name, id, units, step and custom-setpoint
                                // support.
                                trackEditSchedule(selectedEditMode);
                                openFragment(ThermostatEditSchedulesNewFragment.newInstance(thermo.getName(), thermo.getId(),
                                        selectedEditMode, thermo.getTempUnits(), thermo.getSetpointStep(), thermo.supportsCustomSetpointInSchedules()), true);
                            }
                        }
                    }
                } else if (resultCode == 0) {
                    PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Cancel Schedule Change");
                } else if (resultCode == 4) {
                    Bundle args = data.getBundleExtra("extra_args");
                    int thermostatId = args.getInt("EXTRA_THERMOSTAT_ID");

                    title = StringResources.peakprotect;
                    EmberWebViewFragment fragment = EmberWebViewFragment.newInstance(ScreenId.PEAKPROTECT, String.valueOf(thermostatId), title, true);
                    openFragment(fragment, true);
                }
                break;
            case 3:
                if (resultCode == 1) {
                    Bundle args = data.getBundleExtra("extra_args");
                    // showAuxHeatWarning stored this flag, which says whether the mode change came
                    // through an opt-out path; it is passed on as the fromPrompt argument.
                    boolean isOptOut = args.getBoolean("EXTRA_IS_OPT_OUT_COMMAND");

                    thermostat = getThermostatFromIntent(data);
                    if (thermostat != null) {
                        // Accepting the warning sends emergency heat directly, without going back
                        // through handleModeChange.
                        applyThermostatMode(thermostat, TemperatureMode.AUX_HEAT_MODE.getValue(), isOptOut);
                    }
                }
                break;
            case 4:
                if (resultCode == 1) {
                    // Confirmation of the mode opt-out prompt opened in handleModeChange. Here and
                    // in case 5, any result other than 1 counts as a cancel.
                    logTransparencyEvent("Confirm_Opt_Out");

                    Bundle args = data.getBundleExtra("extra_args");
                    mode = args.getInt("EXTRA_SELECTED_MODE");
                    eventTransparencyItem = args.getParcelable("EXTRA_EVENT_TRANSPARENCY_ITEM");
                    thermostat = getThermostatForTransparency(eventTransparencyItem);
                    if (thermostat != null) {
                        // fromPrompt true makes handleModeChange treat this as an opt-out command,
                        // so it skips the prompt check and does not show the dialog a second time.
                        handleModeChange(thermostat, mode, true);
                    }
                } else {
                    logTransparencyEvent("Cancel_Opt_Out");
                }
                break;
            case 5:
                if (resultCode == 1) {
                    logTransparencyEvent("Confirm_Opt_Out");

                    // Confirmation of a setpoint opt-out prompt from
                    // ThermostatPage.showOptOutIfNeeded; the command carries which bound to change
                    // and in which direction.
                    command = data.getBundleExtra("extra_args").getParcelable("EXTRA_EVENT_TRANSPARENCY_COMMAND");
                    applyTransparencyCommand(command);
                } else {
                    logTransparencyEvent("Cancel_Opt_Out");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        optionsMenu = menu;
        int title = StringResources.thermostat_settings;
        settingsMenuItem = addDefaultMenuItemWithIcon(menu, 100, title, title, IconIds.cog,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Open Settings");
                        openThermostatDetail();
                    }
                });

        // Applies visibility at once, since the list may have been loaded before the menu was
        // inflated.
        updateOptionsMenu();
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        // Compact when no thermostat offers settings or third-party settings, which includes an
        // empty list.
        return !anyEnabledOrVisible(thermostats);
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    /**
     * The settings item and the history item are shown in opposite cases: settings when any
     * thermostat has settings, history otherwise.
     */
    private void updateOptionsMenu() {
        if (optionsMenu != null && settingsMenuItem != null) {
            boolean isAnyEnabledOrVisible = anyEnabledOrVisible(thermostats);
            settingsMenuItem.setVisible(isAnyEnabledOrVisible);
            setHistoryItemVisible(this.optionsMenu, !isAnyEnabledOrVisible);
        }
    }

    /**
     * Returns true at the first item with settings or third-party settings; an empty list gives
     * false.
     */
    private boolean anyEnabledOrVisible(ArrayList<ThermostatItem> thermostatItemArray) {
        for (int i = 0; i < thermostatItemArray.size(); i++) {
            if (thermostatItemArray.get(i).hasSettings() || thermostatItemArray.get(i).hasThirdPartySettings()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Public entry for a new list. The adapter is rebuilt only when the item count changes; with
     * the same count, refreshPagerAdapter rebinds the existing pages in place. An empty list hides
     * the pager and shows the empty text, but leaves the old adapter set.
     */
    public void renderThermostats(List<ThermostatItem> thermostatsList) {
        Bundle args;
        ThermostatShortcutDetails details;

        // Must be computed before setThermostats replaces the fragment list, or both sizes would
        // be equal.
        boolean sizeChanged = thermostatsList.size() != thermostats.size();
        setThermostats(thermostatsList);

        // Menu visibility depends on the list just stored.
        updateOptionsMenu();

        if (thermostats.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            noThermostatsText.setVisibility(View.GONE);
            if (sizeChanged) {
                args = getArguments();
                if (args != null) {
                    // The shortcut is still in the arguments only if onFragmentStarted has not yet
                    // consumed and cleared them.
                    details = args.getParcelable("SHORTCUT_DETAILS");
                    if (details != null) {
                        selectThermostatById(thermostats, details.getThermostatId());
                    }
                }

                // Keep the selected index across the adapter replacement.
                int oldIdx = getAppComponent().getRouter().getPriority();
                // A fresh adapter builds all pages eagerly, and each page binds its thermostat in
                // its constructor.
                viewPager.setAdapter(new ThermostatPagerAdapter(thermostats));
                getAppComponent().getRouter().setStep(oldIdx);
                // Dots are rebuilt only together with the adapter, so their count follows the
                // number of pages.
                buildPageIndicators(thermostats.size());
            } else {
                refreshPagerAdapter();
            }
        } else {
            viewPager.setVisibility(View.GONE);
            noThermostatsText.setVisibility(View.VISIBLE);
        }

        // Runs on every path, including an empty list, and moves the pager to the index returned
        // by the router's getPriority.
        viewPager.setCurrentItem(getAppComponent().getRouter().getPriority());
    }

    private void onThermostatsLoaded(GetThermostatsListResponse payload) {
        renderThermostats(payload.getThermostatsList());
    }

    /**
     * The stored list card; null when no list is stored.
     */
    private GetThermostatsListResponse getThermostatsResponse() {
        return getCard(GetThermostatsListResponse.class);
    }

    /**
     * Returns null when no ThermostatPage has the id, for example when that thermostat is shown as
     * a SetupPage. The pager must already have an adapter.
     */
    private ThermostatPage getPageForThermostat(int thermostatId) {
        ThermostatPagerAdapter adapter;

        adapter = (ThermostatPagerAdapter) viewPager.getAdapter();
        return adapter.findPageByThermostatId(thermostatId);
    }

    /**
     * Returns null if the intent, its "extra_args" bundle or the stored list is missing. A missing
     * EXTRA_THERMOSTAT_ID reads as Bundle's default 0, and an id not in the map gives null.
     */
    private ThermostatItem getThermostatFromIntent(Intent data) {
        Bundle args;
        GetThermostatsListResponse thermostatsListResponse;
        ThermostatItem thermostat;

        if (data == null) {
            return null;
        }

        args = data.getBundleExtra("extra_args");
        if (args == null) {
            return null;
        }

        thermostatsListResponse = getThermostatsResponse();
        if (thermostatsListResponse == null) {
            return null;
        }

        thermostat = thermostatsListResponse.getThermostatsById().get(args.getInt("EXTRA_THERMOSTAT_ID"));
        return thermostat;
    }

    /**
     * Requests the list again with the flags false, true and the "Thermostats" label; unlike
     * doRefresh, it does not check for a customer id of -1.
     */
    private void refreshThermostats() {
        GetThermostatsListRequest request;

        request = new GetThermostatsListRequest(getCustomerId(), false, true);
        request.setListener(new ThermostatsListRequest(request, getAppComponent(), "Thermostats", true));
        new SessionManager2().submitRequest(request);
    }

    /**
     * Routes a chosen mode index. With no opt-out in effect, if the thermostat's first
     * transparency item lists the chosen mode among its confirm opt-outs, a confirmation dialog
     * (code 4) is shown and nothing is sent yet. Otherwise emergency heat first shows a warning
     * (code 3), and any other mode is applied at once.
     */
    private void handleModeChange(ThermostatItem thermostat, int selectedIndex, boolean fromPrompt) {
        ArrayList<Integer> supportedModes;
        int selectedMode;
        ThermostatPage page;
        ThermostatEventTransparencyItem eventItem;
        boolean isOptOutCommand;

        supportedModes = ThermostatViewHelper.supportedSystemModes(thermostat);
        selectedMode = supportedModes.get(selectedIndex);
        page = getPageForThermostat(thermostat.getId());
        // An active hold on the page counts as an opt-out already given, as does arriving from the
        // prompt. Both sides of the non-short-circuit or are always evaluated.
        isOptOutCommand = fromPrompt | page.isHoldActive();
        if (!isOptOutCommand && !thermostat.getEventTransparencyItems().isEmpty()) {
            eventItem = thermostat.getEventTransparencyItems().get(0);
            if (eventItem.getConfirmModeOptOuts().contains(selectedMode)) {
                logTransparencyEvent("Trigger_Mode_Opt_Out");
                // The dialog carries the selected index, which case 4 of onDialogResult hands back
                // here with fromPrompt true.
                showDialog(ThermostatViewHelper.newEventDialog(this, 4, eventItem, selectedIndex));
                return;
            }
        }

        if (selectedMode == TemperatureMode.AUX_HEAT_MODE.getValue()) {
            showAuxHeatWarning(thermostat, isOptOutCommand);
        } else {
            applyThermostatMode(thermostat, selectedMode, isOptOutCommand);
        }
    }

    /**
     * Finds the thermostat an event item belongs to by the item's device id in the stored list; a
     * null item or a missing list gives null.
     */
    private ThermostatItem getThermostatForTransparency(ThermostatEventTransparencyItem eventItem) {
        GetThermostatsListResponse response;

        if (eventItem == null) {
            return null;
        }

        response = getThermostatsResponse();
        if (response == null) {
            return null;
        }

        return response.getThermostatsById().get(eventItem.getDeviceId());
    }

    private void applyTransparencyCommand(ThermostatEventTransparencyCommand command) {
        ThermostatPage page = getPageForThermostat(command.getTransparencyLevel());
        if (page != null) {
            page.applyOptOutCommand(command);
        }
    }

    /**
     * Sends a mode change built from the item's current setpoints. The auto clamp runs first
     * because it can lower the heat setpoint that both the request and the new state read.
     */
    private void applyThermostatMode(ThermostatItem thermostat, int mode, boolean fromPrompt) {
        SetThermostatModeRequest setModeRequest;
        ThermostatStateItem state;

        clampHeatSetpointForAutoMode(thermostat, mode);
        // Heat and emergency heat send the heat setpoint in both setpoint slots; other modes send
        // cool, then heat.
        if (mode == TemperatureMode.HEAT_MODE.getValue() || mode == TemperatureMode.AUX_HEAT_MODE.getValue()) {
            setModeRequest = new SetThermostatModeRequest(getCustomerId(), thermostat.getId(),
                    mode, thermostat.getProgrammingMode(), thermostat.getHeatSetpoint(), thermostat.getHeatSetpoint(), true);
        } else {
            setModeRequest = new SetThermostatModeRequest(getCustomerId(), thermostat.getId(),
                    mode, thermostat.getProgrammingMode(), thermostat.getCoolSetpoint(), thermostat.getHeatSetpoint(), true);
        }

        // The expected state, including the fromPrompt flag, goes to the listener along with the
        // thermostat id.
        state = ThermostatViewHelper.newSetpointState(thermostat.getCoolSetpoint(), thermostat.getHeatSetpoint(), thermostat.getProgrammingMode(), mode, thermostat.getFanMode(), fromPrompt);
        setModeRequest.setListener(new app.schedule.SetThermostatModeRequest(setModeRequest, getAppComponent(), thermostat.getId(), state, "Feature Screen"));
        new SessionManager2().submitRequest(setModeRequest);
        showProgressIndicator(false);
        trackModeChange(mode);
    }

    /**
     * Emergency heat and off fall to "default", since only heat, cool and auto have their own
     * labels.
     */
    private void trackModeChange(int mode) {
        String modeString;
        HashMap<String, String> params;

        switch (TemperatureMode.fromValue(mode)) {
            case HEAT_MODE:
                modeString = "Heat";
                break;
            case COOL_MODE:
                modeString = "Cool";
                break;
            case AUTO_MODE:
                modeString = "Auto";
                break;
            default:
                modeString = "default";
                break;
        }

        params = new HashMap<>();
        params.put("Mode", modeString);
        PendoAnalytics.trackLocationEventWithParameters("Thermostats", "Feature Screen", "Change Mode", params);
    }

    /**
     * In auto mode the heat setpoint must sit at least the gap below the cool setpoint. With cool
     * 76, gap 3 and heat 75, the test 75 >= 73 holds and heat becomes 73; heat 72 is left alone.
     * This changes the item itself.
     */
    private void clampHeatSetpointForAutoMode(ThermostatItem thermostat, int mode) {
        if (mode == TemperatureMode.AUTO_MODE.getValue() && thermostat.getHeatSetpoint() >= thermostat.getCoolSetpoint() - thermostat.getSetpointGap()) {
            thermostat.setHeatSetpoint(thermostat.getCoolSetpoint() - thermostat.getSetpointGap());
        }
    }

    /**
     * Writes the chosen fan mode to the local item and rebinds the pages from the stored list
     * before the request is sent.
     */
    private void applyFanMode(ThermostatItem thermostat, int selectedIndex) {
        FanMode selectedFanMode;
        SetThermostatFanModeRequest fanModeRequest;

        if (selectedIndex == -1) {
            return;
        }

        selectedFanMode = thermostat.getFanModes().get(selectedIndex);
        thermostat.setFanMode(selectedFanMode.getMode());

        reloadThermostats();

        fanModeRequest = new SetThermostatFanModeRequest(getCustomerId(), thermostat.getId(),
                selectedFanMode.getMode(), selectedFanMode.getDuration());
        // Uses the generic MwsRequest listener, with no expected state, unlike mode changes.
        fanModeRequest.setListener(new MwsRequest<>(fanModeRequest, getAppComponent()));
        new SessionManager2().submitRequest(fanModeRequest);

        showProgressIndicator(false);
        trackFanChange(selectedFanMode);
    }

    /**
     * ON_LOW is logged by its duration, so a two-hour entry records "2 hr" and a zero-duration one
     * "0 hr"; other modes log their display label.
     */
    private void trackFanChange(FanMode selectedFanMode) {
        String text;
        HashMap<String, String> params;

        if (selectedFanMode.getMode() == (FanSpeed.ON_LOW.getValue())) {
            text = selectedFanMode.getDuration() + " hr";
        } else {
            text = getFanModeLabel(selectedFanMode);
        }

        params = new HashMap<>();
        params.put("Fan Mode", text);
        PendoAnalytics.trackLocationEventWithParameters("Thermostats", "Feature Screen", "Fan Change", params);
    }

    /**
     * Replaces the fragment list with the stored one, or empties it when nothing is stored, then
     * rebinds the existing pages.
     */
    private void reloadThermostats() {
        GetThermostatsListResponse thermostatsListResponse;

        thermostatsListResponse = getThermostatsResponse();
        setThermostats(thermostatsListResponse != null ? thermostatsListResponse.getThermostatsList() : null);
        refreshPagerAdapter();
    }

    /**
     * Changes only the programming mode. The request keeps the current temperature mode and
     * setpoints, filling the setpoint slots as applyThermostatMode does but with a false final
     * flag.
     */
    private void applyScheduleType(ThermostatItem thermostat, int scheduleType) {
        SetThermostatModeRequest modeRequest;

        if (thermostat.getTemperatureMode() == TemperatureMode.HEAT_MODE.getValue() || thermostat.getTemperatureMode() == TemperatureMode.AUX_HEAT_MODE.getValue()) {
            modeRequest = new SetThermostatModeRequest(getCustomerId(), thermostat.getId(),
                    thermostat.getTemperatureMode(), scheduleType, thermostat.getHeatSetpoint(), thermostat.getHeatSetpoint(), false);
        } else {
            modeRequest = new SetThermostatModeRequest(getCustomerId(), thermostat.getId(),
                    thermostat.getTemperatureMode(), scheduleType, thermostat.getCoolSetpoint(), thermostat.getHeatSetpoint(), false);
        }

        // Stored on the item after the request is built; reloadThermostats then rebinds the pages.
        thermostat.setProgrammingMode(scheduleType);

        modeRequest.setListener(new MwsRequest<>(modeRequest, getAppComponent()));
        new SessionManager2().submitRequest(modeRequest);
        showProgressIndicator(false);
        trackScheduleChange(scheduleType);

        reloadThermostats();
    }

    private void trackScheduleChange(int scheduleType) {
        String string;
        HashMap<String, String> params;

        switch (ProgrammingMode.fromValue(scheduleType)) {
            case MANUAL_MODE:
                string = "Manual";
                break;
            case SCHEDULE_MODE:
                string = "Basic";
                break;
            case SMART_SCHEDULE_MODE:
                string = "Smart";
                break;
            default:
                string = "Unknown";
                break;
        }

        params = new HashMap<>();
        params.put("Schedule Type", string);
        PendoAnalytics.trackLocationEventWithParameters("Thermostats", "Feature Screen", "Change Schedule", params);
    }

    /**
     * Rebinds each existing page to the current list by index; does nothing before the first
     * adapter is set.
     */
    private void refreshPagerAdapter() {
        ThermostatPagerAdapter adapter;
        if ((adapter = (ThermostatPagerAdapter) viewPager.getAdapter()) != null) {
            adapter.bindAll(thermostats);
        }
    }

    /**
     * Keeps the same list instance; null input leaves it empty.
     */
    private void setThermostats(List<ThermostatItem> newThermostats) {
        thermostats.clear();
        if (newThermostats == null) {
            return;
        }
        thermostats.addAll(newThermostats);
    }

    /**
     * Ends the fragment's refresh and turns off each page's own SwipeRefreshLayout spinner.
     */
    @Override
    public void finishRefresh() {
        stopRefreshing();
        ThermostatPagerAdapter adapter = (ThermostatPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            adapter.stopAllRefreshing();
        }
    }

    /**
     * Rebuilds the dots for a page count. Fewer than two pages get no dots and a null array.
     * Padding is 8 dp converted to pixels, so each side gets 16 px at density 2.0 and 22 px at
     * 2.75.
     */
    private void buildPageIndicators(int numThermostat) {
        pageIndicatorLayout.removeAllViews();

        if (numThermostat < 2) {
            pageIndicators = null;
            return;
        }

        pageIndicators = new ImageView[numThermostat];

        int imageResId;
        int spacing = Math.round(getResources().getDisplayMetrics().density * 8.0F);
        for (int i = 0; i < numThermostat; ++i) {
            ImageView indicator = new ImageView(getActivityHost());
            indicator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicator.setPaddingRelative(spacing, spacing, spacing, spacing);

            imageResId = DrawableRes.page_circle_inactive;
            indicator.setImageResource(imageResId);
            pageIndicatorLayout.addView(indicator);
            pageIndicators[i] = indicator;
        }

        int currentPage = viewPager.getCurrentItem();
        // The current pager item is checked against the array length, falling back to the first
        // dot; with 3 dots and current item 5, dot 0 is marked active.
        pageIndicators[currentPage < pageIndicators.length ? currentPage : 0].setImageResource(DrawableRes.page_circle_active);
    }

    /**
     * With several thermostats a picker screen opens. With exactly one, setup takes precedence
     * over settings, which take precedence over third-party settings; with none of these, or no
     * thermostats, nothing opens.
     */
    private void openThermostatDetail() {
        Bundle bundle;

        if (thermostats.size() > 1) {
            openFragment(new ThermostatSelectThermostatFragment(), true);
        } else if (thermostats.size() == 1) {
            ThermostatItem thermostat = thermostats.get(0);
            if (thermostat.needsSetup()) {
                WebViewSetupWizardFragment setupFragment = new WebViewSetupWizardFragment();
                bundle = new Bundle();
                bundle.putInt("THERMOSTAT_ID", thermostat.getId());
                setupFragment.setArguments(bundle);
                openFragment(setupFragment, true);
            } else if (thermostat.hasSettings()) {
                openFragment(ThermostatSettingsFragment.newInstance(thermostats.get(0).getId(), thermostat.getTempUnits(), false), true);
            } else if (thermostat.hasThirdPartySettings()) {
                openFragment(ThirdPartySettingsFragment.newInstance(thermostat.getName(), thermostat.getThirdPartyName(), thermostat.getThirdPartyUrl()), true);
            }
        }
    }

    /**
     * The extras carry the thermostat id and the opt-out flag, which case 3 of onDialogResult
     * reads back when the warning is accepted.
     */
    private void showAuxHeatWarning(ThermostatItem thermostat, boolean fromPrompt) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_THERMOSTAT_ID", thermostat.getId());
        bundle.putBoolean("EXTRA_IS_OPT_OUT_COMMAND", fromPrompt);
        showDialog(((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 3)
                .setTitle(StringResources.warning)
                .setMessage(StringResources.emer_warning)
                .setExtras(bundle)
                .setPositiveButton(StringResources.accept)
                .setNegativeButton(StringRes.generic_dialog_cancel))
                .build());
    }

    /**
     * Fan choice dialog with request code 2. Labels follow the order of getFanModes, so the
     * returned index can be used on that list directly.
     */
    private AlarmDialogFragmentNew buildFanDialog(ThermostatItem thermostat) {
        ArrayList<String> fanModeLabels = buildFanModeLabels(thermostat);
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_THERMOSTAT_ID", thermostat.getId());
        return (AlarmDialogFragmentNew) ((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) ((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2)
                .setSingleChoiceItemList(fanModeLabels)
                .setSelectedSingleChoiceItem(findFanModeIndex(thermostat))
                .setTitle(StringResources.fan)
                .setPositiveButton(StringResources.thermostats_set_mode_temp_dialog_positive_button_text)
                .setNegativeButton(StringRes.generic_dialog_cancel))
                .setExtras(bundle))
                .build();
    }

    private ArrayList<String> buildFanModeLabels(ThermostatItem thermostat) {
        ArrayList<String> labels = new ArrayList<>();
        for (FanMode mode : thermostat.getFanModes()) {
            labels.add(getFanModeLabel(mode));
        }
        return labels;
    }

    /**
     * Returns the index to preselect, or -1 for none. Any ON speed gives -1, because the item's
     * fan mode has no duration and cannot choose among ON entries that differ only by duration.
     * Other modes give the first entry with the same mode value, or -1.
     */
    private int findFanModeIndex(ThermostatItem thermostat) {
        int indexMode = -1;
        ArrayList<FanMode> fanModes = thermostat.getFanModes();
        if (!(thermostat.getFanMode() == FanSpeed.ON_LOW.getValue() ||
                thermostat.getFanMode() == FanSpeed.ON_MEDIUM.getValue() ||
                thermostat.getFanMode() == FanSpeed.ON_HIGH.getValue())) {
            for (int i = 0; i < fanModes.size(); i++) {
                if (fanModes.get(i).getMode() == thermostat.getFanMode()) {
                    indexMode = i;
                    break;
                }
            }
        }
        return indexMode;
    }

    /**
     * A duration of 0 shows plain "on". Otherwise a plural string takes the duration as both count
     * and argument, so 4 yields the four-hour form. Unknown values give an empty label.
     */
    private String getFanModeLabel(FanMode mode) {
        switch (FanSpeed.fromValue(mode.getMode())) {
            case AUTO_LOW:
                return getString(StringResources.auto);
            case AUTO_MEDIUM:
                return getString(StringResources.auto_medium);
            case AUTO_HIGH:
                return getString(StringResources.auto_high);
            case ON_LOW: {
                if (mode.getDuration() == 0) {
                    return getString(StringResources.on);
                }

                return getResources().getQuantityString(PluralIds.thermostat_fan_on_duration_hours,
                        mode.getDuration(), mode.getDuration());
            }
            case ON_MEDIUM: {
                if (mode.getDuration() == 0) {
                    return getString(StringResources.on);
                }

                return getResources().getQuantityString(PluralIds.thermostat_fan_on_medium_duration_hours,
                        mode.getDuration(), mode.getDuration());
            }
            case ON_HIGH: {
                if (mode.getDuration() == 0) {
                    return getString(StringResources.on);
                }

                return getResources().getQuantityString(PluralIds.thermostat_fan_on_high_duration_hours,
                        mode.getDuration(), mode.getDuration());
            }
            case CIRCULATE:
                return getString(StringResources.fan_circulate);
            case HUMIDITY:
                return getString(StringResources.fan_humidity);
            default:
                return "";
        }
    }

    /**
     * Mode dialog with request code 0; handleModeChange maps the returned index back through
     * supportedSystemModes.
     */
    private AlarmDialogFragmentNew buildModeDialog(ThermostatItem thermostat) {
        ArrayList<Integer> supportedSystemModes = ThermostatViewHelper.supportedSystemModes(thermostat);
        ArrayList<String> stringArray = ThermostatViewHelper.systemModeLabels(thermostat, getResources());
        int idx = findModeIndex(thermostat, supportedSystemModes);

        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_THERMOSTAT_ID", thermostat.getId());

        return (AlarmDialogFragmentNew) ((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) ((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) ((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) ((AlarmDialogFragmentNew.AlarmDialogFragmentBuilder) new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                .setTitle(StringResources.mode))
                .setSingleChoiceItemList(stringArray)
                .setSelectedSingleChoiceItem(idx))
                .setPositiveButton(StringResources.thermostats_set_mode_temp_dialog_positive_button_text)
                .setNegativeButton(StringRes.generic_dialog_cancel))
                .setExtras(bundle))
                .build();
    }

    /**
     * Preselects the desired state's mode from the repository while the thermostat is polled,
     * otherwise its reported mode. If that mode is not in the supported list, the first entry is
     * preselected.
     */
    private int findModeIndex(ThermostatItem thermostat, ArrayList<Integer> supportedSystemModes) {
        int idx;
        int mode;
        ThermostatState thermostatState = isPollingForId(thermostat.getId()) ? getAppComponent().getRepository().getDesiredThermostatState(thermostat.getId()) : null;
        if (thermostatState == null || thermostatState.getTemperatureMode() == null) {
            mode = thermostat.getTemperatureMode();
        } else {
            mode = thermostatState.getTemperatureMode();
        }

        for (idx = 0; idx < supportedSystemModes.size(); ++idx) {
            int systemMode = supportedSystemModes.get(idx);
            if (systemMode == mode) {
                break;
            }
        }

        return (idx < supportedSystemModes.size()) ? idx : 0;
    }

    private static void logTransparencyEvent(String action) {
        PendoAnalytics.trackLocationEvent("Thermostat_Event_Transparency", "Feature Screen", action);
    }

    /**
     * Any edit mode other than heat is logged as "Cool".
     */
    private void trackEditSchedule(int selectedEditMode) {
        String name;
        HashMap<String, String> params;

        if (selectedEditMode == TemperatureMode.HEAT_MODE.getValue()) {
            name = "Heat";
        } else {
            name = "Cool";
        }

        params = new HashMap<>();
        params.put("Schedule Type", name);
        PendoAnalytics.trackLocationEventWithParameters("Thermostats", "Feature Screen", "Edit Schedule", params);
    }

    /**
     * A pager page. The adapter uses the Page object itself as the item key and matches it to its
     * view.
     */
    public interface Page {
        void bind(ThermostatItem thermostat);

        View getView();
    }

    /**
     * Builds one page per thermostat up front and keeps them for the adapter's life, so
     * instantiating an item again adds back the same view.
     */
    private class ThermostatPagerAdapter extends PagerAdapter {
        private final ArrayList<Page> pages;

        public ThermostatPagerAdapter(ArrayList<ThermostatItem> thermostats) {
            pages = new ArrayList<Page>();

            for (ThermostatItem thermostat : thermostats) {
                // A thermostat that needs setup gets a SetupPage only with ThermostatRequest
                // permission; without it, it gets an ordinary ThermostatPage.
                if (thermostat.needsSetup()) {
                    if (checkPermission(new ThermostatRequest())) {
                        pages.add(new SetupPage(thermostat));
                    } else {
                        pages.add(new ThermostatPage(thermostat));
                    }
                } else {
                    pages.add(new ThermostatPage(thermostat));
                }
            }
        }

        /**
         * Touches only page views that are SwipeRefreshLayouts.
         */
        public void stopAllRefreshing() {
            for (Page page : pages) {
                if (page.getView() instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout) page.getView()).setRefreshing(false);
                }
            }
        }

        /**
         * SetupPages are skipped; returns null when no ThermostatPage matches.
         */
        public ThermostatPage findPageByThermostatId(int id) {
            for (Page page : pages) {
                if (page instanceof ThermostatPage) {
                    if (((ThermostatPage) page).getThermostatId() == id) {
                        return ((ThermostatPage) page);
                    }
                }
            }

            return null;
        }

        /**
         * Binds from the fragment's own list, not from a parameter.
         */
        public void bindPage(int pageIndex) {
            pages.get(pageIndex).bind(thermostats.get(pageIndex));
        }

        /**
         * The list must have at least as many items as there are pages, in the same order.
         */
        public void bindAll(ArrayList<ThermostatItem> thermostats) {
            for (int pageIndex = 0; pageIndex < pages.size(); ++pageIndex) {
                pages.get(pageIndex).bind(thermostats.get(pageIndex));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((Page) object).getView());
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every item as changed when the data set
            // changes, so items are recreated rather than kept.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Page page = pages.get(position);

            // The page's view is inserted at child index 0, and the page itself is returned as the
            // key that isViewFromObject checks.
            container.addView(page.getView(), 0);

            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((Page) object).getView();
        }
    }

    /**
     * Card shown for a thermostat that needs setup; its button opens the setup wizard for the
     * thermostat given at construction. bind does nothing, so later list updates do not change
     * this card.
     */
    public class SetupPage implements Page {
        private final View rootView;
        private final ActionButton setupButton;

        public SetupPage(ThermostatItem thermostat) {
            rootView = LayoutInflater.from(getActivityHost())
                    .inflate(LayoutIds.card_thermostats_setup_content_page, viewPager, false);

            setupButton = rootView.findViewById(ViewIds.thermostat_setup_button);
            setupButton.setSelected(true);
            setupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Launch Dreamstat Setup Wizard");
                    WebViewSetupWizardFragment fragment = new WebViewSetupWizardFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("THERMOSTAT_ID", thermostat.getId());
                    fragment.setArguments(bundle);
                    openFragment(fragment, true);
                }
            });
        }

        @Override
        public View getView() {
            return rootView;
        }

        @Override
        public void bind(ThermostatItem thermostat) {

        }
    }

    /**
     * Page for one thermostat. It keeps its own working setpoints and bounds, refreshed by bind;
     * the arrow handlers change them locally and send them two seconds after the last tap. In
     * heat, emergency heat and cool, only upperTarget is used and holds that mode's setpoint,
     * while lowerTarget is 0. Auto uses lowerTarget for heat and upperTarget for cool.
     */
    public class ThermostatPage implements Page {
        private final ThermostatsContentBinding binding;
        private final SwipeRefreshLayout refreshLayout;
        private final TextView thermostatName;
        private final TextView multiSensorIndicator;
        private final TextView lastUpdated;
        private final View tempAndHumidityContainer;
        private final TextView currentTempTitle;
        private final TextView currentTemp;
        private final TextView targetTempLabel;
        private final ImageView lowerUpButton;
        private final ImageView lowerDownButton;
        private final TextView lowerBoundText;
        private final TextView hyphen;
        private final TextView upperBoundText;
        private final ImageView upperUpButton;
        private final ImageView upperDownButton;
        private final LinearLayout modeLayout;
        private final TextView currentMode;
        private final View modeScheduleDivider;
        private final LinearLayout scheduleLayout;
        private final TextView scheduleState;
        private final ImageView modeGlyph;
        private final TextView modeText;
        private final ImageView scheduleGlyph;
        private final ImageView fanGlyph;
        private final View scheduleFanDivider;
        private final LinearLayout fanLayout;
        private final TextView schedulesText;
        private final TextView fanState;
        private final LinearLayout rtsLayout;
        private final View rtsBottomDivider;
        private final LinearLayout systemPerformanceLayout;
        private final View systemPerformanceDivider;
        private final LinearLayout humidityLayout;
        private final TextView currentHumidityText;
        private final ImageView currentHumidityGlyph;
        private final LinearLayout transparencyLayout;
        private final ImageView transparencyIcon;
        private final TextView transparencyText;
        private final LinearLayout pageButtonLayout;
        private final View pageButtonDivider;
        /**
         * Runs applySetpointRunnable on the looper of the thread that built the page.
         */
        private final Handler handler;
        private final Runnable applySetpointRunnable;
        /**
         * Working setpoints edited by the arrows; loadSetpoints reloads them from the thermostat
         * unless an update is pending.
         */
        private double lowerTarget;
        private double upperTarget;
        /**
         * Minimum distance between heat and cool in auto mode. It is set only when auto mode is
         * loaded, otherwise keeps its previous value, and starts at 0.
         */
        private double autoGap;
        /**
         * Integer bounds from the thermostat; the lower pair is loaded only in auto mode.
         */
        private int lowerFloor;
        private int lowerCeiling;
        private int upperFloor;
        private int upperCeiling;
        /**
         * True from the first arrow tap until the delayed send runs. While it is set, bind leaves
         * the page content alone, so a list update cannot overwrite values the user has not yet
         * sent.
         */
        private boolean pendingUpdate;
        private boolean isAutoMode;
        private ThermostatItem thermostat;
        /**
         * Desired state from the repository while this thermostat is polled, otherwise null; its
         * non-null values take precedence over the item's in the getters below.
         */
        private ThermostatState thermostatState;
        /**
         * Set once a setpoint opt-out prompt is confirmed and reset by each bind; it feeds
         * isHoldActive.
         */
        private boolean optOutConfirmed;
        /**
         * True when more than one sensor is assigned; updateSensorCount then shows the count and
         * the average label.
         */
        private boolean multiSensorActive;
        private boolean hasSensorList;
        /**
         * Reads the thermostat field at click time, so it uses the most recently bound item.
         */
        private final View.OnClickListener rtsClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                ThermostatRemoteTemperatureSensorsFragment fragment = new ThermostatRemoteTemperatureSensorsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("SELECTED_THERMOSTAT_ID", thermostat.getId());
                fragment.setArguments(bundle);
                openFragment(fragment, true);
            }
        };
        private final View.OnClickListener systemPerformanceClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                openHvacDashboard(thermostat.getId());
            }
        };

        /**
         * Inflates and looks up all views, wires listeners according to permission, and binds the
         * given thermostat at once, so the page has content before the pager attaches it.
         */
        public ThermostatPage(ThermostatItem thermostat) {
            LayoutInflater inflater = LayoutInflater.from(getHostContext());
            binding = ThermostatsContentBinding.inflate(inflater, viewPager, false);
            refreshLayout = binding.swipeRefreshLayout;
            thermostatName = refreshLayout.findViewById(ViewIds.thermostat_page_thermostat_name);
            multiSensorIndicator = refreshLayout.findViewById(ViewIds.thermostat_page_multi_sensor_indicator);
            lastUpdated = refreshLayout.findViewById(ViewIds.thermostat_page_last_updated);
            tempAndHumidityContainer = refreshLayout.findViewById(ViewIds.thermostats_temp_and_humidity_container);
            currentTempTitle = refreshLayout.findViewById(ViewIds.thermostats_current_temp_title);
            currentTemp = refreshLayout.findViewById(ViewIds.thermostat_page_current_temp);
            targetTempLabel = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_label);
            lowerUpButton = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_lower_bound_up_button);
            lowerDownButton = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_lower_bound_down_button);
            lowerBoundText = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_lower_bound);
            hyphen = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_hyphen);
            upperBoundText = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_upper_bound);
            upperUpButton = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_upper_bound_up_button);
            upperDownButton = refreshLayout.findViewById(ViewIds.thermostat_page_target_temp_upper_bound_down_button);
            modeLayout = refreshLayout.findViewById(ViewIds.thermostat_page_mode_layout);
            currentMode = refreshLayout.findViewById(ViewIds.thermostat_page_current_mode);
            modeScheduleDivider = refreshLayout.findViewById(ViewIds.thermostat_page_mode_schedule_divider);
            scheduleLayout = refreshLayout.findViewById(ViewIds.thermostat_page_schedule_layout);
            scheduleState = refreshLayout.findViewById(ViewIds.thermostat_page_schedule_state);
            modeGlyph = refreshLayout.findViewById(ViewIds.thermostat_mode_glyph);
            modeText = refreshLayout.findViewById(ViewIds.thermostat_mode_text);
            scheduleGlyph = refreshLayout.findViewById(ViewIds.thermostat_schedule_glyph);
            fanGlyph = refreshLayout.findViewById(ViewIds.thermostat_fan_glyph);
            scheduleFanDivider = refreshLayout.findViewById(ViewIds.thermostat_page_schedule_fan_divider);
            fanLayout = refreshLayout.findViewById(ViewIds.thermostat_page_fan_layout);
            schedulesText = refreshLayout.findViewById(ViewIds.thermostat_page_schedules);
            fanState = refreshLayout.findViewById(ViewIds.thermostat_page_fan_state);
            rtsLayout = refreshLayout.findViewById(ViewIds.rts_layout);
            rtsBottomDivider = refreshLayout.findViewById(ViewIds.rts_bottom_divider);
            systemPerformanceLayout = refreshLayout.findViewById(ViewIds.system_performance_layout);
            systemPerformanceDivider = refreshLayout.findViewById(ViewIds.system_performance_bottom_divider);
            humidityLayout = refreshLayout.findViewById(ViewIds.thermostat_page_humidity_display_layout);
            currentHumidityText = refreshLayout.findViewById(ViewIds.thermostat_page_current_humidity_view);
            currentHumidityGlyph = refreshLayout.findViewById(ViewIds.thermostat_page_current_humidity_glyph);
            transparencyLayout = refreshLayout.findViewById(ViewIds.thermostat_event_transparency_layout);
            transparencyIcon = refreshLayout.findViewById(ViewIds.thermostat_event_transparency_icon);
            transparencyText = refreshLayout.findViewById(ViewIds.thermostat_event_transparency_text);
            refreshLayout.setOnRefreshListener(ThermostatsFragment.this);

            pageButtonLayout = binding.pageButtonLayout;
            pageButtonDivider = binding.pageButtonDivider;
            addTouchFeedback(modeLayout);
            addTouchFeedback(scheduleLayout);
            addTouchFeedback(fanLayout);

            handler = new Handler();

            // Sends the changed setpoints once the user has stopped adjusting them.
            applySetpointRunnable = new Runnable() {
                @Override
                public void run() {
                    ThermostatStateItem state = null;
                    SetThermostatModeRequest request = null;

                    // Cleared first, so bind works again even when the fragment is not ready and
                    // nothing is sent.
                    pendingUpdate = false;

                    if (!isReady()) {
                        return;
                    }

                    // A request is built only when the working value differs from the current
                    // setpoint, so taps that return to the original value send nothing. Off and
                    // other modes send nothing.
                    switch (TemperatureMode.fromValue(getTemperatureMode())) {
                        case HEAT_MODE:
                        case AUX_HEAT_MODE:
                            if (upperTarget != getHeatSetpoint()) {
                                // Heat and emergency heat send upperTarget as the heat value; the
                                // new state keeps the cool setpoint.
                                request = new SetThermostatModeRequest(getCustomerId(), ThermostatPage.this.thermostat.getId(),
                                        getTemperatureMode(), getFanSpeed(), upperTarget, true);
                                state = computeState(getCoolSetpoint(), upperTarget);
                            }
                            break;
                        case COOL_MODE:
                            if (upperTarget != getCoolSetpoint()) {
                                request = new SetThermostatModeRequest(getCustomerId(), ThermostatPage.this.thermostat.getId(),
                                        getTemperatureMode(), getFanSpeed(), upperTarget, true);
                                state = computeState(upperTarget, getHeatSetpoint());
                            }
                            break;
                        case AUTO_MODE:
                            if (lowerTarget != getHeatSetpoint() || upperTarget != getCoolSetpoint()) {
                                // Auto sends cool and heat together, and the state holds both new
                                // values.
                                request = new SetThermostatModeRequest(getCustomerId(), ThermostatPage.this.thermostat.getId(),
                                        getTemperatureMode(), getFanSpeed(), upperTarget, lowerTarget, true);
                                state = computeState(upperTarget, lowerTarget);
                            }
                            break;
                        default:
                            break;
                    }

                    // As in applyThermostatMode, the listener is given the thermostat id and the
                    // expected state.
                    if (request != null) {
                        request.setListener(new app.schedule.SetThermostatModeRequest(request, getAppComponent(), ThermostatPage.this.thermostat.getId(),
                                state, "Feature Screen"));
                        new SessionManager2().submitRequest(request);
                        showProgressIndicator(false);
                    }
                }
            };

            // Without ThermostatsAnyPermissionCheck, the mode, schedule, fan, setpoint, sensor and
            // performance rows get no click listeners, and the arrows are only tinted. The
            // schedules page button below stays clickable either way.
            if (checkPermission(new ThermostatsAnyPermissionCheck())) {
                setButtonFade(lowerUpButton);
                setButtonFade(lowerDownButton);
                setButtonFade(upperUpButton);
                setButtonFade(upperDownButton);
                modeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThermostatsFragment fragment = ThermostatsFragment.this;
                        fragment.showDialog(fragment.buildModeDialog(ThermostatPage.this.thermostat));
                    }
                });
                scheduleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("EXTRA_THERMOSTAT_ID", ThermostatPage.this.thermostat.getId());
                        // Here thermostat is the constructor argument, while
                        // ThermostatPage.this.thermostat is the latest bound item. The dialog gets
                        // sensorsEnabled, the SchedulePermissionFilter result and whether the
                        // thermostat is not Unavailable, and its result returns as request code 1.
                        showDialog(ThermostatSchedulesDialog.newInstance(getListenerTag(), 1, ThermostatPage.this.thermostat, sensorsEnabled, checkPermission(new SchedulePermissionFilter()), thermostat.getAvailability() != AvailabilityState.Unavailable, bundle));
                    }
                });
                fanLayout.setOnClickListener(view -> onFanClick(view));
                lowerUpButton.setOnClickListener(view -> onLowerUpClick(view));
                lowerDownButton.setOnClickListener(view -> onLowerDownClick(view));
                upperUpButton.setOnClickListener(view -> onUpperUpClick(view));
                upperDownButton.setOnClickListener(view -> onUpperDownClick(view));
                addTouchFeedback(rtsLayout);
                rtsLayout.setOnClickListener(rtsClickListener);
                addTouchFeedback(systemPerformanceLayout);
                systemPerformanceLayout.setOnClickListener(systemPerformanceClickListener);
            } else {
                int thermostatAutoColor = getThemeColor(ColorResources.thermostat_auto_50);
                applyIconTint(lowerUpButton, thermostatAutoColor);
                applyIconTint(lowerDownButton, thermostatAutoColor);
                applyIconTint(upperUpButton, thermostatAutoColor);
                applyIconTint(upperDownButton, thermostatAutoColor);
            }

            // The lambda passes the constructor argument, so the schedules screen opens for the id
            // the page was built with.
            pageButtonLayout.setOnClickListener(view -> onSchedulesClick(thermostat, view));
            addTouchFeedback(pageButtonLayout);

            bind(thermostat);
        }

        /**
         * This getter and the next two use the desired state's value when it is present
         * (AcSetBack, HeaterSetBack, mode) and fall back to the item otherwise.
         */
        private double getCoolSetpoint() {
            if (thermostatState == null || thermostatState.getAcSetBack() == null) {
                return thermostat.getCoolSetpoint();
            }
            return thermostatState.getAcSetBack();
        }

        private double getHeatSetpoint() {
            if (thermostatState == null || thermostatState.getHeaterSetBack() == null) {
                return thermostat.getHeatSetpoint();
            }
            return thermostatState.getHeaterSetBack();
        }

        private int getTemperatureMode() {
            if (thermostatState == null || thermostatState.getTemperatureMode() == null) {
                return thermostat.getTemperatureMode();
            }
            return thermostatState.getTemperatureMode();
        }

        /**
         * Fan mode always comes from the item; the desired state is not consulted.
         */
        private int getFanMode() {
            return thermostat.getFanMode();
        }

        /**
         * Returns the item's programming mode; updateSchedule compares it with ProgrammingMode
         * values, and requests pass it as the schedule argument.
         */
        private int getFanSpeed() {
            return thermostat.getProgrammingMode();
        }

        /**
         * Stops this page's spinner unless polling, runs the fade over the setpoint texts through
         * pushPageWithAnim, and calls selectTab for this thermostat while it is polled. It runs on
         * every bind, even with an update pending.
         */
        private void animateRefresh(ThermostatItem thermostat) {
            if (!isPolling()) {
                refreshLayout.setRefreshing(false);
            }

            pushPageWithAnim(thermostat.getId(), new ViewFader(new View[]{lowerBoundText, upperBoundText, hyphen}), true);
            if (isPollingForId(thermostat.getId())) {
                selectTab(thermostat.getId());
            }
        }

        /**
         * Shows a banner for the first transparency item only. The icon is tinted with the color
         * mapped from it, and the banner is clickable only when a full description exists. A null
         * or empty list hides the banner.
         */
        private void bindTransparency() {
            ThermostatEventTransparencyItem transparencyItem;
            int colorId;
            int color;

            if (!CollectionKt.isNullOrEmpty(thermostat.getEventTransparencyItems())) {
                transparencyItem = thermostat.getEventTransparencyItems().get(0);
                transparencyLayout.setVisibility(View.VISIBLE);
                transparencyIcon.setImageResource(IconKind.fromNotificationIcon(transparencyItem.getIcon()));
                colorId = transparencyColors.getTransparencyIconColor(transparencyItem.getIcon());
                color = getResources().getColor(colorId, null);
                applyIconTint(transparencyIcon, color);
                transparencyText.setText(transparencyItem.getShortEventDescriptionText());
                if (!StringUtils.isNullOrEmpty(transparencyItem.getEventDescriptionText())) {
                    transparencyLayout.setClickable(true);
                    transparencyLayout.setOnClickListener(view -> onTransparencyClick(transparencyItem, view));
                } else {
                    transparencyLayout.setClickable(false);
                }
            } else {
                transparencyLayout.setVisibility(View.GONE);
            }
        }

        private void onTransparencyClick(ThermostatEventTransparencyItem transparencyItem, View v) {
            logTransparencyEvent("Banner_Pressed");
            ThermostatEventTransparencyDetailsFragment transparencyDetailsFragment = ThermostatEventTransparencyDetailsFragment.newInstance(transparencyItem);
            openFragment(transparencyDetailsFragment, true);
        }

        public int getThermostatId() {
            return thermostat.getId();
        }

        /**
         * With multiple sensors assigned and remote sensor support, the indicator shows the number
         * passed in and the title switches to the average wording; otherwise both return to the
         * single-thermostat text.
         */
        private void updateSensorCount(int numThermostats) {
            if (multiSensorActive && thermostat.supportsRemoteSensors()) {
                multiSensorIndicator.setVisibility(View.VISIBLE);
                multiSensorIndicator.setText(getResources().getString(StringResources.multi_sensor_indicator, numThermostats));
                currentTempTitle.setText(getString(StringResources.thermostats_current_avg));
                return;
            }

            multiSensorIndicator.setVisibility(View.GONE);
            currentTempTitle.setText(getString(StringResources.thermostats_current));
        }

        /**
         * The row appears only when OnlineGate passes and the thermostat reports system
         * performance, and the divider follows it.
         */
        private void updateSystemPerformance() {
            boolean sufficientAccess = checkPermission(new OnlineGate());
            boolean hasSystemPerformance = thermostat.hasSystemPerformance();
            int visibility = sufficientAccess && hasSystemPerformance ? View.VISIBLE : View.GONE;
            systemPerformanceLayout.setVisibility(visibility);
            systemPerformanceDivider.setVisibility(visibility);
        }

        /**
         * Humidity shows only when it is supported, the value is not -1 and the store has display
         * on for this thermostat; the value is formatted into the x_percentage string.
         */
        public void updateHumidity() {
            boolean showHumidity = false;
            if (thermostat.supportsHumidity() && thermostat.getHumidityDisplayValue() != -1) {
                if (humidityStore.isHumidityDisplayed(thermostat.getId())) {
                    showHumidity = true;
                }
            }

            if (showHumidity) {
                humidityLayout.setVisibility(View.VISIBLE);
                currentHumidityText.setText(String.format(getString(StringResources.x_percentage), Integer.toString(thermostat.getHumidityDisplayValue())));
                currentHumidityGlyph.setImageResource(IconIds.humidity);
            } else {
                humidityLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public View getView() {
            return refreshLayout;
        }

        /**
         * Order matters here. loadSetpoints fills the targets that updateButtonStates reads, and
         * updateSensors may replace the name set by updateName. updateModeDisplay makes rows
         * visible that updateFanState and updateSchedule then hide when unsupported.
         * updateContentDescription reads the temperature and humidity text set earlier.
         */
        @Override
        public void bind(ThermostatItem thermostat) {
            animateRefresh(thermostat);
            if (!pendingUpdate) {
                this.thermostat = thermostat;
                // Reloaded on each bind, so state for a thermostat no longer polled is dropped.
                thermostatState = isPollingForId(thermostat.getId()) ? getAppComponent().getRepository().getDesiredThermostatState(this.thermostat.getId()) : null;
                // Each new bind requires a fresh opt-out confirmation.
                optOutConfirmed = false;
                updateName();
                loadSetpoints();
                updateHumidity();
                updateLastUpdated();
                updateSensors();
                updateSystemPerformance();
                updateTargetLabels();
                updateModeDisplay();
                updateFanState();
                updateSchedule();
                updateButtonStates(thermostat);
                bindTransparency();
                updateContentDescription();

                // trackFlush runs only when the bind happens while this page's spinner is showing.
                if (refreshLayout.isRefreshing()) {
                    AnalyticsEvents.trackFlush();
                }
            }
        }

        /**
         * Without the SmartScheduleValidator check, the schedule reads on only for SCHEDULE_MODE
         * and off otherwise. With it, manual, basic and smart each get their own icon, text and
         * color. The PeakProtect button row follows OptOutFilter.
         */
        public void updateSchedule() {
            boolean checkFeatureAccess;
            int color;

            checkFeatureAccess = checkPermission(new SmartScheduleValidator());
            if (!checkFeatureAccess) {
                scheduleState.setText(getFanSpeed() == ProgrammingMode.SCHEDULE_MODE.getValue() ? StringResources.on : StringResources.off);
                scheduleGlyph.setImageResource(IconIds.schedule);
                color = getFanSpeed() == ProgrammingMode.SCHEDULE_MODE.getValue() ? getThemeColor(ColorResources.schedule_on) : getThemeColor(ColorResources.schedule_off);
                applyIconTint(scheduleGlyph, color);
                scheduleState.setTextColor(color);
                schedulesText.setTextColor(color);
            } else {
                switch (ProgrammingMode.fromValue(getFanSpeed())) {
                    case MANUAL_MODE:
                        scheduleGlyph.setImageResource(IconIds.schedule);
                        scheduleState.setVisibility(View.VISIBLE);
                        scheduleState.setText(StringResources.off);
                        schedulesText.setText(StringResources.schedule);
                        scheduleState.setTextColor(getThemeColor(ColorResources.schedule_off));
                        schedulesText.setTextColor(getThemeColor(ColorResources.schedule_off));
                        applyIconTint(scheduleGlyph, getThemeColor(ColorResources.schedule_off));
                        break;
                    case SCHEDULE_MODE:
                        scheduleGlyph.setImageResource(IconIds.schedule);
                        scheduleState.setTextColor(getThemeColor(ColorResources.schedule_on));
                        schedulesText.setTextColor(getThemeColor(ColorResources.schedule_on));
                        applyIconTint(scheduleGlyph, getThemeColor(ColorResources.schedule_on));
                        scheduleState.setText(StringResources.basic);
                        break;
                    case SMART_SCHEDULE_MODE:
                        scheduleGlyph.setImageResource(IconIds.smart_schedule);
                        scheduleState.setTextColor(getThemeColor(ColorResources.smart_schedule));
                        schedulesText.setTextColor(getThemeColor(ColorResources.smart_schedule));
                        applyIconTint(scheduleGlyph, getThemeColor(ColorResources.smart_schedule));
                        scheduleState.setText(StringResources.smart);
                        break;
                    default:
                        break;
                }
            }

            // Only hides the schedule row; making it visible is left to updateModeDisplay, which
            // runs first.
            if (!thermostat.supportsSchedules()) {
                modeScheduleDivider.setVisibility(View.GONE);
                scheduleLayout.setVisibility(View.GONE);
            } else {
                modeScheduleDivider.setVisibility(View.VISIBLE);
            }

            boolean hasPeakProtect = checkPermission(new OptOutFilter());
            pageButtonDivider.setVisibility(hasPeakProtect ? View.VISIBLE : View.GONE);
            pageButtonLayout.setVisibility(hasPeakProtect ? View.VISIBLE : View.GONE);
        }

        /**
         * Never makes the fan row visible; it relies on updateModeDisplay for that and hides the
         * row when the fan is unsupported or has no options.
         */
        public void updateFanState() {
            if (!thermostat.supportsFan()) {
                fanLayout.setVisibility(View.GONE);
                scheduleFanDivider.setVisibility(View.GONE);
            } else {
                if (thermostat.getFanOptions().size() > 0) {
                    fanState.setText(ThermostatViewHelper.fanModeLabel(getFanMode()));
                    fanGlyph.setImageResource(ThermostatViewHelper.fanModeIcon(getFanMode()));
                    ColorUtils.setDrawableTint(fanGlyph, getThemeColor(ColorResources.fan));
                } else {
                    fanLayout.setVisibility(View.GONE);
                    scheduleFanDivider.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Loads working values and bounds for the current mode. Heat and emergency heat put the
         * heat setpoint in upperTarget, cool puts the cool setpoint there, and auto fills both
         * pairs and the gap. Off and other modes keep the previous values. The current temperature
         * text is set in every case.
         */
        public void loadSetpoints() {
            isAutoMode = false;
            switch (TemperatureMode.fromValue(getTemperatureMode())) {
                case HEAT_MODE:
                case AUX_HEAT_MODE:
                    lowerTarget = 0;
                    upperTarget = getHeatSetpoint();
                    upperFloor = thermostat.getMinHeatSetpoint();
                    upperCeiling = thermostat.getMaxHeatSetpoint();
                    break;
                case COOL_MODE:
                    lowerTarget = 0;
                    upperTarget = getCoolSetpoint();
                    upperFloor = thermostat.getMinCoolSetpoint();
                    upperCeiling = thermostat.getMaxCoolSetpoint();
                    break;
                case AUTO_MODE:
                    lowerTarget = getHeatSetpoint();
                    lowerFloor = thermostat.getMinHeatSetpoint();
                    lowerCeiling = thermostat.getMaxHeatSetpoint();
                    upperTarget = getCoolSetpoint();
                    upperFloor = thermostat.getMinCoolSetpoint();
                    upperCeiling = thermostat.getMaxCoolSetpoint();
                    autoGap = thermostat.getSetpointGap();
                    isAutoMode = true;
                    break;
                default:
                    break;
            }
            currentTemp.setText(ThermostatViewHelper.formatTemperatureWithUnit(thermostat.getCurrentTemperature(), thermostat.getSetpointStep(), true, getResources()));
        }

        /**
         * Resets to a single visible upper value, then adapts per mode: auto adds the lower value
         * and the hyphen, and off shows "- -" with no arrows. One color per mode is applied to all
         * visible values.
         */
        public void updateTargetLabels() {
            String coolTemp;
            String heatTemp;
            int lowerBoundColor;

            coolTemp = ThermostatViewHelper.formatTemperatureWithUnit(getCoolSetpoint(), thermostat.getSetpointStep(), true, getResources());
            heatTemp = ThermostatViewHelper.formatTemperatureWithUnit(getHeatSetpoint(), thermostat.getSetpointStep(), true, getResources());
            lowerUpButton.setVisibility(View.GONE);
            lowerDownButton.setVisibility(View.GONE);
            lowerBoundText.setVisibility(View.GONE);
            hyphen.setVisibility(View.GONE);
            upperBoundText.setVisibility(View.VISIBLE);
            upperUpButton.setVisibility(View.VISIBLE);
            upperDownButton.setVisibility(View.VISIBLE);

            switch (TemperatureMode.fromValue(getTemperatureMode())) {
                case HEAT_MODE:
                case AUX_HEAT_MODE:
                    lowerBoundColor = getThemeColor(ColorResources.thermostat_heat);
                    targetTempLabel.setText(StringResources.target_temp);
                    upperBoundText.setText(heatTemp);
                    upperBoundText.setTextColor(lowerBoundColor);
                    upperUpButton.setContentDescription(getString(StringResources.increase_heating_temp));
                    upperDownButton.setContentDescription(getString(StringResources.decrease_heating_temp));
                    break;
                case COOL_MODE:
                    lowerBoundColor = getThemeColor(ColorResources.thermostat_cool);
                    targetTempLabel.setText(StringResources.target_temp);
                    upperBoundText.setText(coolTemp);
                    upperBoundText.setTextColor(lowerBoundColor);
                    upperUpButton.setContentDescription(getString(StringResources.increase_cooling_temp));
                    upperDownButton.setContentDescription(getString(StringResources.decrease_cooling_temp));
                    break;
                case AUTO_MODE:
                    lowerBoundColor = getThemeColor(ColorResources.thermostat_auto);
                    targetTempLabel.setText(StringResources.target_temp);
                    lowerUpButton.setVisibility(View.VISIBLE);
                    lowerDownButton.setVisibility(View.VISIBLE);
                    lowerBoundText.setText(heatTemp);
                    lowerBoundText.setTextColor(lowerBoundColor);
                    lowerBoundText.setVisibility(View.VISIBLE);
                    hyphen.setTextColor(lowerBoundColor);
                    hyphen.setVisibility(View.VISIBLE);
                    upperBoundText.setText(coolTemp);
                    upperBoundText.setTextColor(lowerBoundColor);
                    upperUpButton.setContentDescription(getString(StringResources.increase_cooling_temp));
                    upperDownButton.setContentDescription(getString(StringResources.decrease_cooling_temp));
                    break;
                default:
                    lowerBoundColor = getThemeColor(ColorResources.thermostat_off);
                    targetTempLabel.setText(StringResources.target_temp);
                    upperBoundText.setText("- -");
                    upperBoundText.setTextColor(lowerBoundColor);
                    upperUpButton.setVisibility(View.GONE);
                    upperDownButton.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Each arrow is disabled at its bound, and in auto mode the inner arrows also stop at the
         * gap. With upper 75, lower 72 and gap 3, 75 - 72 <= 3, so upper-down and lower-up are
         * disabled. Without ThermostatsAnyPermissionCheck, all four are disabled.
         */
        public void updateButtonStates(ThermostatItem item) {
            boolean thermostatStateEnabled;

            thermostatStateEnabled = checkPermission(new ThermostatsAnyPermissionCheck());
            if (thermostatStateEnabled) {
                ViewUtils.setEnabled(upperUpButton, !(upperTarget >= upperCeiling));
                ViewUtils.setEnabled(upperDownButton, !(upperTarget <= upperFloor) && !(getTemperatureMode() == TemperatureMode.AUTO_MODE.getValue() && (upperTarget - lowerTarget <= item.getSetpointGap())));
                ViewUtils.setEnabled(lowerUpButton, !(lowerTarget >= lowerCeiling) && !(getTemperatureMode() == TemperatureMode.AUTO_MODE.getValue() && (upperTarget - lowerTarget <= item.getSetpointGap())));
                ViewUtils.setEnabled(lowerDownButton, !(lowerTarget <= lowerFloor));
            } else {
                ViewUtils.setEnabled(upperDownButton, false);
                ViewUtils.setEnabled(upperUpButton, false);
                ViewUtils.setEnabled(lowerDownButton, false);
                ViewUtils.setEnabled(lowerUpButton, false);
            }
        }

        public void updateLastUpdated() {
            // Hidden when the timestamp or its text is missing or empty. The text shown is built
            // from the timestamp as a relative time, not from getLastUpdatedText.
            if (thermostat.getLastUpdated() == null || thermostat.getLastUpdatedText() == null || thermostat.getLastUpdatedText().equals("")) {
                lastUpdated.setVisibility(View.GONE);
            } else {
                lastUpdated.setVisibility(View.VISIBLE);
                lastUpdated.setText(String.format(getResources()
                        .getString(StringResources.last_updated_x), DateTimeUtils.formatRelativeTime(thermostat.getLastUpdated(), getResources())));
            }
        }

        /**
         * The sensor row shows only with a stored, non-empty sensor list, sensor support and
         * RtsReadPermissionChecker. The name is then the thermostat's own when it is itself
         * assigned or nothing is assigned, otherwise the first assigned sensor's name if found.
         * updateSensorCount gets the assigned count minus one, so 3 assigned sensors show 2.
         */
        public void updateSensors() {
            ArrayList<Integer> assignedSensors = thermostat.getSelectedSensorIds();
            hasSensorList = thermostat.getRemoteSensors().size() > 0;
            multiSensorActive = assignedSensors.size() > 1;

            GetThermostatsListResponse payload = getThermostatsResponse();

            if (payload != null && payload.getRemoteTemperatureSensorsList() != null && thermostat.supportsRemoteSensors() && checkPermission(new RtsReadPermissionChecker())) {
                if (payload.getRemoteTemperatureSensorsList().size() > 0) {
                    rtsLayout.setVisibility(View.VISIBLE);
                    rtsBottomDivider.setVisibility(View.VISIBLE);

                    if (assignedSensors.size() > 0) {
                        if (assignedSensors.contains(thermostat.getId())) {
                            thermostatName.setText(thermostat.getName());
                        } else {
                            RemoteTemperatureSensorItem sensor = findRemoteSensor(assignedSensors.get(0));
                            if (sensor != null) {
                                thermostatName.setText(sensor.getName());
                            }
                        }
                    } else {
                        thermostatName.setText(thermostat.getName());
                    }
                } else {
                    rtsLayout.setVisibility(View.GONE);
                    rtsBottomDivider.setVisibility(View.GONE);
                }
            } else {
                rtsLayout.setVisibility(View.GONE);
                rtsBottomDivider.setVisibility(View.GONE);
            }

            updateSensorCount(assignedSensors.size() - 1);
        }

        /**
         * Linear search of the stored sensor list; returns null when no list is stored or no id
         * matches.
         */
        private RemoteTemperatureSensorItem findRemoteSensor(int sensorId) {
            GetThermostatsListResponse payload;
            payload = getThermostatsResponse();
            if (payload != null) {
                for (RemoteTemperatureSensorItem sensor : payload.getRemoteTemperatureSensorsList()) {
                    if (sensor.getId() == sensorId) {
                        return sensor;
                    }
                }
            }

            return null;
        }

        public void updateName() {
            thermostatName.setText(thermostat.getName());
        }

        /**
         * Built from the text views after they are filled, so it must run after loadSetpoints and
         * updateHumidity.
         */
        public void updateContentDescription() {
            String contentDescription;
            if (humidityLayout.getVisibility() == View.VISIBLE) {
                contentDescription = getResources().getString(StringResources.thermostats_current_temp_and_humidity,
                        currentTemp.getText(), currentHumidityText.getText());
                tempAndHumidityContainer.setContentDescription(contentDescription);
            } else {
                contentDescription = getResources().getString(StringResources.thermostats_current_temp_only,
                        currentTemp.getText());
                tempAndHumidityContainer.setContentDescription(contentDescription);
            }
        }

        /**
         * Sets the mode's text, colors and glyph and shows the schedule and fan rows, except in
         * off mode, which hides the sensor and schedule rows. ScheduleFeatureFilter2 can hide the
         * schedule row in any mode.
         */
        public void updateModeDisplay() {
            boolean hasScheduleOption;
            switch (TemperatureMode.fromValue(getTemperatureMode())) {
                case HEAT_MODE:
                    currentMode.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                    currentMode.setText(StringResources.heat);
                    modeGlyph.setVisibility(View.VISIBLE);
                    modeGlyph.setImageResource(IconIds.mode_heat);
                    applyIconTint(modeGlyph, getThemeColor(ColorResources.thermostat_heat));
                    modeText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                    lowerBoundText.clearAnimation();
                    lowerBoundText.setVisibility(View.GONE);
                    hyphen.clearAnimation();
                    hyphen.setVisibility(View.GONE);

                    modeScheduleDivider.setVisibility(View.VISIBLE);
                    scheduleLayout.setVisibility(View.VISIBLE);
                    fanLayout.setVisibility(View.VISIBLE);
                    scheduleFanDivider.setVisibility(View.VISIBLE);

                    break;
                case COOL_MODE:
                    currentMode.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                    currentMode.setText(StringResources.cool);
                    modeGlyph.setVisibility(View.VISIBLE);
                    modeGlyph.setImageResource(IconIds.mode_cool);
                    applyIconTint(modeGlyph, getThemeColor(ColorResources.thermostat_cool));
                    modeText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                    lowerBoundText.clearAnimation();
                    lowerBoundText.setVisibility(View.GONE);
                    hyphen.clearAnimation();
                    hyphen.setVisibility(View.GONE);

                    modeScheduleDivider.setVisibility(View.VISIBLE);
                    scheduleLayout.setVisibility(View.VISIBLE);
                    fanLayout.setVisibility(View.VISIBLE);
                    scheduleFanDivider.setVisibility(View.VISIBLE);
                    break;
                case AUTO_MODE:
                    currentMode.setTextColor(getThemeColor(ColorResources.thermostat_auto));
                    modeText.setTextColor(getThemeColor(ColorResources.thermostat_auto));
                    modeGlyph.setImageResource(IconIds.mode_auto);
                    currentMode.setText(StringResources.auto);
                    modeScheduleDivider.setVisibility(View.VISIBLE);
                    scheduleLayout.setVisibility(View.VISIBLE);
                    fanLayout.setVisibility(View.VISIBLE);
                    scheduleFanDivider.setVisibility(View.VISIBLE);
                    break;
                case AUX_HEAT_MODE:
                    currentMode.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                    currentMode.setText(StringResources.emer);
                    modeGlyph.setVisibility(View.VISIBLE);
                    modeGlyph.setImageResource(IconIds.mode_emergency_heat);
                    applyIconTint(modeGlyph, getThemeColor(ColorResources.thermostat_heat));
                    modeText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                    lowerBoundText.clearAnimation();
                    lowerBoundText.setVisibility(View.GONE);
                    hyphen.clearAnimation();
                    hyphen.setVisibility(View.GONE);

                    modeScheduleDivider.setVisibility(View.VISIBLE);
                    scheduleLayout.setVisibility(View.VISIBLE);
                    fanLayout.setVisibility(View.VISIBLE);
                    scheduleFanDivider.setVisibility(View.VISIBLE);
                    break;
                default:
                    currentMode.setTextColor(getThemeColor(ColorResources.thermostat_off));
                    modeText.setTextColor(getThemeColor(ColorResources.thermostat_off));
                    currentMode.setText(StringResources.off);
                    modeGlyph.setImageResource(IconIds.mode_off);
                    applyIconTint(modeGlyph, getThemeColor(ColorResources.thermostat_off));
                    modeGlyph.setVisibility(View.VISIBLE);
                    rtsLayout.setVisibility(View.GONE);
                    rtsBottomDivider.setVisibility(View.GONE);
                    lowerBoundText.clearAnimation();
                    lowerBoundText.setVisibility(View.GONE);
                    hyphen.clearAnimation();
                    hyphen.setVisibility(View.GONE);

                    modeScheduleDivider.setVisibility(View.GONE);
                    scheduleLayout.setVisibility(View.GONE);
                    break;
            }

            hasScheduleOption = checkPermission(new ScheduleFeatureFilter2());

            if (!hasScheduleOption) {
                scheduleLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Debounces setpoint sends. Each tap refreshes the arrow states, removes the queued send
         * and queues it again 2000 ms ahead, so taps at 0, 0.5 and 1.2 s send once, at 3.2 s, with
         * the latest values.
         */
        private void scheduleSetpointUpdate() {
            ThermostatViewHelper.updateSetpointButtons(lowerDownButton,
                    lowerUpButton,
                    upperDownButton,
                    upperUpButton,
                    lowerTarget,
                    upperTarget,
                    lowerFloor,
                    lowerCeiling,
                    upperFloor,
                    upperCeiling,
                    getTemperatureMode(),
                    autoGap);

            handler.removeCallbacks(applySetpointRunnable);
            handler.postDelayed(applySetpointRunnable, 2000L);
            // Set after posting, which blocks rebinds until the runnable clears it.
            pendingUpdate = true;
            PendoAnalytics.trackLocationEvent("Thermostats", "Feature Screen", "Change SetPoint");
        }

        /**
         * Moves the lower target by one step, so 72.0 with step 0.5 becomes 72.5, then shows and
         * announces it and queues the send. Bounds are checked by the click handlers, not here.
         */
        private void adjustLower(boolean increase) {
            if (increase) {
                lowerTarget += thermostat.getSetpointStep();
            } else {
                lowerTarget -= thermostat.getSetpointStep();
            }

            String targetStr = ThermostatViewHelper.formatTemperatureWithUnit(lowerTarget, thermostat.getSetpointStep(), true, getResources());
            lowerBoundText.setText(targetStr);
            showPhrase(targetStr);
            scheduleSetpointUpdate();
        }

        /**
         * Works like adjustLower, but on the upper target and its text.
         */
        private void adjustUpper(boolean increase) {
            if (increase) {
                upperTarget += thermostat.getSetpointStep();
            } else {
                upperTarget -= thermostat.getSetpointStep();
            }

            String targetStr = ThermostatViewHelper.formatTemperatureWithUnit(upperTarget, thermostat.getSetpointStep(), true, getResources());
            upperBoundText.setText(targetStr);
            showPhrase(targetStr);
            scheduleSetpointUpdate();
        }

        /**
         * Builds the state from the given setpoints plus this page's programming mode, temperature
         * mode, fan mode and hold flag.
         */
        private ThermostatStateItem computeState(double coolSetpoint, double heatSetpoint) {
            return ThermostatViewHelper.newSetpointState(coolSetpoint, heatSetpoint, getFanSpeed(),
                    getTemperatureMode(), getFanMode(), isHoldActive());
        }

        private boolean canDecreaseLower() {
            return lowerTarget > lowerFloor;
        }

        /**
         * In auto mode the heat target may rise only while it stays below cool minus the gap; with
         * cool 75 and gap 3, it can rise while below 72.
         */
        private boolean canIncreaseLower() {
            return lowerTarget < lowerCeiling && lowerTarget < (upperTarget - autoGap);
        }

        /**
         * With lowerTarget at 0 outside auto mode, the second test reduces to upperTarget >
         * autoGap.
         */
        private boolean canDecreaseUpper() {
            return upperTarget > upperFloor && upperTarget > (lowerTarget + autoGap);
        }

        private boolean canIncreaseUpper() {
            return upperTarget < upperCeiling;
        }

        /**
         * Returns true when ThermostatViewHelper says an opt-out prompt is needed for this
         * direction and bound. It then shows dialog 5 with a command built from the first
         * transparency item, and the caller skips the adjustment; after confirmation the fragment
         * calls applyOptOutCommand.
         */
        private boolean showOptOutIfNeeded(boolean isIncrease, boolean adjustingUpper) {
            ThermostatEventTransparencyCommand command;

            if (ThermostatViewHelper.shouldShowEventDialog(thermostatState, optOutConfirmed,
                    thermostat.getEventTransparencyItems(), isIncrease, adjustingUpper, isAutoMode)) {
                logTransparencyEvent("Trigger_Setpoint_Opt_Out");
                command = new ThermostatEventTransparencyCommand(thermostat.getEventTransparencyItems().get(0), isIncrease, adjustingUpper);
                showDialog(ThermostatViewHelper.newTransparencyDialog(ThermostatsFragment.this, 5, command));
                return true;
            }

            return false;
        }

        boolean isHoldActive() {
            return ThermostatViewHelper.isHoldActive(thermostatState, optOutConfirmed);
        }

        /**
         * Marks the opt-out as confirmed, so later prompt checks and computeState see a hold. It
         * then performs the adjustment that showOptOutIfNeeded held back, without checking the
         * bounds again.
         */
        void applyOptOutCommand(ThermostatEventTransparencyCommand command) {
            optOutConfirmed = true;
            if (command.isUpperBoundClicked()) {
                adjustUpper(command.isSetpointIncreased());
            } else {
                adjustLower(command.isSetpointIncreased());
            }
        }

        private void onFanClick(View v) {
            ThermostatsFragment fragment = ThermostatsFragment.this;
            fragment.showDialog(fragment.buildFanDialog(thermostat));
        }

        /**
         * Each arrow handler first checks its bound and announces limit_reached, then may defer to
         * an opt-out prompt, and only then adjusts.
         */
        private void onLowerUpClick(View v) {
            if (!canIncreaseLower()) {
                showPhrase(getString(StringResources.limit_reached));
            } else if (!showOptOutIfNeeded(true, false)) {
                adjustLower(true);
            }
        }

        private void onLowerDownClick(View v) {
            if (!canDecreaseLower()) {
                showPhrase(getString(StringResources.limit_reached));
            } else if (!showOptOutIfNeeded(false, false)) {
                adjustLower(false);
            }
        }

        private void onUpperUpClick(View v) {
            if (!canIncreaseUpper()) {
                showPhrase(getString(StringResources.limit_reached));
            } else if (!showOptOutIfNeeded(true, true)) {
                adjustUpper(true);
            }
        }

        private void onUpperDownClick(View v) {
            if (!canDecreaseUpper()) {
                showPhrase(getString(StringResources.limit_reached));
            } else if (!showOptOutIfNeeded(false, true)) {
                adjustUpper(false);
            }
        }

        /**
         * Opens the schedules screen for the given item's id.
         */
        private void onSchedulesClick(ThermostatItem item, View v) {
            ThermostatSchedulesFragment schedulesFragment;
            schedulesFragment = ThermostatSchedulesFragment.Companion.newInstance(item.getId());
            openFragment(schedulesFragment, true);
        }
    }
}
