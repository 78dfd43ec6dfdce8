/*
 * Shows a customer's thermostats as swipeable pages, one per thermostat, and turns taps on those
 * pages and on dialogs into thermostat requests submitted to the application's request processor.
 * A thermostats list, from the response cache in onStart, from doHandleUpdate or from polling,
 * passes through updateThermostats. That method copies the list into mThermostatItems, builds a
 * new pager adapter only when the count changes, and otherwise refreshes each page by index. Each
 * content page keeps its own setpoint bounds and, while its thermostat is polled, prefers the
 * polling manager's desired state over the item's own values. Mode, schedule, fan and
 * emergency-heat choices come back through onDialogFinished keyed by request code, and the
 * selected page position is stored through the session info adapter's setStep.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.database.ThermostatPreferencesAdapter;
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ThermostatShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.fragment.dialog.ThermostatSchedulesDialog;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ThermostatsPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.BrandedDrawables;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.android.util.ViewExtensionsKt;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.SetThermostatModeRequestListener;
import com.lorvirio.alarmmobile.android.webservice.listener.ThermostatStateItem;
import com.lorvirio.alarmmobile.android.webservice.listener.ThermostatsListRequestListener;
import app.thermostat.request.SetThermostatFanModeRequest;
import com.lorvirio.alarmmobile.android.webservice.request.SetThermostatModeRequest;
import app.schedule.ThermostatsListRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import thermostat.FanMode;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * The main fragment for Thermostats package.
 */
public class ThermostatsFragment extends AlarmFragment
{
    /**
     * Shown instead of the pager when the list is empty; updateThermostats switches the two in
     * both branches so exactly one of them is visible.
     */
    private TextView mNoThermostatsText;
    private ViewPager mThermostatPager;
    private LinearLayout mPageIconLayout;
    /**
     * One indicator dot per page, or null when there are fewer than two thermostats;
     * onPageSelected checks for null before restyling the dots.
     */
    private ImageView[] mPageIcons;
    /**
     * Local copy of the latest thermostats list. initilializeThermostatItems refills this same
     * object in place, so refreshPage in the adapter always reads the current list through this
     * field.
     */
    private ArrayList<ThermostatItem> mThermostatItems;
    /**
     * Kept so updateOptionsMenu can change the settings and history items whenever a new list
     * arrives; both menu fields stay null until initOptionsMenu has run, and updateOptionsMenu
     * does nothing before that.
     */
    private Menu mMenu;
    private MenuItem mSettingsGlyph;
    /**
     * Read once in onCreateView and handed to every schedules dialog opened from a page; a
     * permission change is only picked up when the view is created again.
     */
    private boolean mHasSmartSchedules;
    /**
     * Built for the selected customer in onCreateView; content pages read the per-thermostat
     * humidity display setting from it on each refresh.
     */
    private ThermostatPreferencesAdapter mThermostatsPreferencesAdapter;

    /**
     * Stores args as the fragment arguments; onStart later reads the shortcut details, the
     * requested thermostat id and the dashboard flag from them.
     */
    public static ThermostatsFragment newInstance(Bundle args)
    {
        ThermostatsFragment ret = new ThermostatsFragment();
        ret.setArguments(args);
        return ret;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Listeners and the empty item list are set up here, but no adapter is set. The adapter is
        // created by updateThermostats once a non-empty list arrives, so the casts of
        // mThermostatPager.getAdapter() elsewhere depend on that having happened first.
        super.onCreateView(inflater, container, savedInstanceState);

        // Tied to the customer selected when the view is created; a change of customer needs the
        // view to be created again for pages to read that customer's preferences.
        mThermostatsPreferencesAdapter = new ThermostatPreferencesAdapter(getActivity(), getSelectedCustomerId());
        View root = inflater.inflate(R.layout.thermostats_fragment, container, false);

        mThermostatPager = root.findViewById(R.id.thermostats_pager);
        mPageIconLayout = root.findViewById(R.id.thermostats_page_indicator_layout);

        mNoThermostatsText = root.findViewById(R.id.thermostats_no_thermostats_found_text);

        mThermostatItems = new ArrayList<>();

        // Swiping writes the new position through setStep, like setSelectedThermostatById and
        // updateThermostats do, so the next list update moves the pager back to
        // getSelectedThermostat rather than to the first page.
        mThermostatPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
                // not handled
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // not handled
            }

            @Override
            public void onPageSelected(int position)
            {
                // Cleared on every page change, so a schedules screen opened next does not reuse a
                // schedules response fetched while another thermostat was on screen.
                ThermostatsFragment.this.clearCachedResponse(GetThermostatSchedulesResponse.class);
                getAlarmApplication().getSessionInfoAdapter().setStep(position);

                // With fewer than two thermostats no dots exist and this is skipped; otherwise
                // only the dot at position is drawn active. Example: three dots and position 1
                // give inactive, active, inactive.
                if (mPageIcons != null)
                {
                    for (int index = 0; index < mPageIcons.length; index++)
                    {
                        mPageIcons[index].setImageResource(position == index ? R.drawable.page_circle_active : R.drawable.page_circle_inactive);
                    }
                }
                ((ThermostatPagerAdapter) mThermostatPager.getAdapter()).refreshPage(position);
            }
        });

        // Checked once here; the stored value is what each page passes to the schedules dialog.
        mHasSmartSchedules = hasReadPermission(Capability.USE_SMART_SCHEDULES);

        return root;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Settings and schedules are dropped from the cache on each start so screens opened from
        // here fetch them again, while the thermostats list is kept so the pages can be shown at
        // once.
        clearCachedResponse(GetThermostatSettingsResponse.class);
        clearCachedResponse(GetThermostatSchedulesResponse.class);

        GetThermostatsListResponse thermostatsListResponse = getCachedResponse(GetThermostatsListResponse.class);
        // Without a cached list nothing is selected or shown here; the pager keeps its state until
        // a list reaches updateThermostats through doHandleUpdate or polling.
        if (thermostatsListResponse != null)
        {
            Bundle args = getArguments();
            if (args != null)
            {
                // A shortcut selects its thermostat once: the arguments are cleared after use, so
                // a later onStart does not jump back to that thermostat.
                ThermostatShortcutDetails thermostatShortcutDetails = args.getParcelable("SHORTCUT_DETAILS");

                // If the original request came from an App Shortcut - it would have the  ThermostatShortcutDetails
                if (thermostatShortcutDetails != null)
                {
                    // Looks the id up in the cached list; if the shortcut's thermostat is not in
                    // it, setSelectedThermostatById stores the first page instead.
                    setSelectedThermostatById(thermostatsListResponse.getThermostatsList(), thermostatShortcutDetails.getThermostatId());
                    args.clear();
                }
                // Else, check whether a thermostat id was requested
                else
                {
                    // -1 means no id was requested and nothing is stored; an id that is not in the
                    // list falls back to the first page inside setSelectedThermostatById.
                    int requestedId = args.getInt("EXTRA_SELECT_THERMOSTAT_ID", -1);

                    if (requestedId != -1)
                    {
                        setSelectedThermostatById(thermostatsListResponse.getThermostatsList(), requestedId);
                    }

                    // Clearing the arguments after opening the dashboard keeps it from opening
                    // again each time this fragment starts; requestedId is passed on as the
                    // dashboard's thermostat id.
                    if (args.getBoolean("EXTRA_LAUNCH_HVAC_DASHBOARD", false))
                    {
                        launchHvacDashboard(requestedId);
                        //noinspection ConstantConditions
                        args.clear();
                    }
                }
            }
            // Runs after the selection was stored, so the setCurrentItem at the end of
            // updateThermostats moves the pager to the requested thermostat.
            updateThermostats(thermostatsListResponse.getThermostatsList());
        }

        // While polling is active no request is submitted here; polling results reach
        // doUberPollingSucceeded, which shows them and then requests the list again itself.
        if (!isPolling())
        {
            BaseLogger.i("Not polling, let's get the latest Thermostats List");
            getLatestThermostatsResponse();
        }
    }

    /**
     * Opens the HVAC dashboard web view for the given thermostat id, converted to a string; used
     * by onStart and by each content page's system performance row.
     */
    private void launchHvacDashboard(int selectedThermostat)
    {
        startNewFragment(EmberWebViewFragment.newInstance(WebViewItemEnum.EMBER_HVAC_DASHBOARD, Integer.toString(selectedThermostat), R.string.system_performance, "", true), true);
    }

    /**
     * Submits a thermostats list request for the selected customer with the "Thermostats" tag; the
     * response is handled by ThermostatsListRequestListener, and this method returns without
     * waiting for it.
     */
    private void getLatestThermostatsResponse()
    {
        ThermostatsListRequest thermostatsListRequest = new ThermostatsListRequest(getSelectedCustomerId(), false, true);
        thermostatsListRequest.setListener(new ThermostatsListRequestListener(thermostatsListRequest, getAlarmApplication(), "Thermostats", true));
        getAlarmApplication().getRequestProcessor().submitRequest(thermostatsListRequest);
    }

    /**
     * Linear search by id that stores the matching index, or 0 when no item matches or the list is
     * empty. It does not move the pager itself. Example: ids 12, 40, 7 with target 7 store 2.
     */
    private void setSelectedThermostatById(ArrayList<ThermostatItem> thermostatItems, int thermostatIdToLoad)
    {
        int indexToLoad = 0;

        for (int loopIndex = 0; loopIndex < thermostatItems.size(); loopIndex++)
        {
            if (thermostatItems.get(loopIndex).getId() == thermostatIdToLoad)
            {
                indexToLoad = loopIndex;
                break;
            }
        }
        // Only stores the index; updateThermostats applies it later with setCurrentItem.
        getAlarmApplication().getSessionInfoAdapter().setStep(indexToLoad);
    }

    @Override
    public void initOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Keeps the menu so updateOptionsMenu can adjust it when a list arrives after the menu
        // exists.
        mMenu = menu;

        // Item id 100 with the cog glyph and the same string for title and description; a tap logs
        // the event and then picks the settings screen by thermostat count.
        mSettingsGlyph = initializeMenuGlyphButton(
                menu,
                100,
                R.string.thermostat_settings,
                R.string.thermostat_settings,
                R.drawable.icn_cog,
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Open Settings");
                        launchCorrectSettingsFragment();
                    }
                }
        );

        // Applied immediately because a list may already have been loaded before the menu was
        // created.
        updateOptionsMenu();
    }

    /**
     * Settings and history are shown as opposites: the cog appears when at least one thermostat
     * supports advanced configuration, history otherwise. Skipped until initOptionsMenu has set
     * both fields.
     */
    private void updateOptionsMenu()
    {
        if (mMenu != null && mSettingsGlyph != null)
        {
            boolean doAnyThermostatsSupportAdvancedConfiguration = doAnyThermostatsSupportConfiguration(mThermostatItems);

            mSettingsGlyph.setVisible(doAnyThermostatsSupportAdvancedConfiguration);
            showHistoryItem(mMenu, !doAnyThermostatsSupportAdvancedConfiguration);
        }
    }

    /**
     * With several thermostats the user picks one first. With exactly one, setup takes priority
     * over settings, and settings open only if advanced configuration is supported. With none, or
     * one that neither needs setup nor supports configuration, nothing opens.
     */
    private void launchCorrectSettingsFragment()
    {
        if (mThermostatItems.size() > 1)
        {
            startNewFragment(new ThermostatSelectThermostatFragment(), true);
        }
        else if (mThermostatItems.size() == 1)
        {
            if (mThermostatItems.get(0).getNeedsSetup())
            {
                WebViewSetupWizardFragment wizard = new WebViewSetupWizardFragment();

                Bundle setupBundle = new Bundle();
                // The wizard receives the single thermostat's id under THERMOSTAT_ID, the same key
                // the setup page uses for its own wizard launch.
                setupBundle.putInt("THERMOSTAT_ID", mThermostatItems.get(0).getId());
                wizard.setArguments(setupBundle);

                startNewFragment(wizard, true);
            }
            else if (mThermostatItems.get(0).supportsAdvancedConfiguration())
            {
                ThermostatSettingsFragment settings = new ThermostatSettingsFragment();

                Bundle bundle = new Bundle();
                // The settings screen gets the id and the temperature units of the only thermostat
                // through its arguments.
                bundle.putInt("SELECTED_THERMOSTAT_ID", mThermostatItems.get(0).getId());
                bundle.putInt("TEMPERATURE_UNITS", mThermostatItems.get(0).getTempUnits());

                settings.setArguments(bundle);
                startNewFragment(settings, true);
            }
        }
    }

    /**
     * Stops at the first supporting item and returns false for an empty list, so before any
     * thermostats arrive the cog is hidden and history is shown.
     */
    private boolean doAnyThermostatsSupportConfiguration(ArrayList<ThermostatItem> thermostatItems)
    {
        boolean doAnyThermostatsSupportAdvancedConfiguration = false;

        for (int thermostatCounter = 0; thermostatCounter < thermostatItems.size(); thermostatCounter++)
        {
            if (thermostatItems.get(thermostatCounter).supportsAdvancedConfiguration())
            {
                doAnyThermostatsSupportAdvancedConfiguration = true;
                break;
            }
        }
        return doAnyThermostatsSupportAdvancedConfiguration;
    }

    /**
     * Each positive branch reads the thermostat id from the dialog's extra_args bundle and looks
     * the item up in the cached list's map, so it needs the cached list to still be present.
     * Result codes other than 1 and 0 are ignored.
     */
    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent arguments)
    {
        // Request codes: 0 = mode, 1 = schedule, 2 = fan, 3 = emergency heat warning.
        // Result codes: 1 = positive, 0 = negative.
        switch (requestCode)
        {
            case 2:
                if (resultCode == 1)
                {
                    // -1 when no fan row was chosen; changeThermostatFanMode then does nothing.
                    int selectedItem = arguments.getIntExtra("selected_single_choice_item", -1);
                    int thermostatId = arguments.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");

                    // The map lookup gives null if that thermostat is no longer in the cached
                    // list.
                    ThermostatItem thermostatItem = (ThermostatItem) getCachedResponse(GetThermostatsListResponse.class).getThermostatsMap().get(thermostatId);

                    changeThermostatFanMode(thermostatItem, selectedItem);
                }
                else if (resultCode == 0)
                {
                    ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Cancel Fan Change");
                }
                break;
            case 0:
                if (resultCode == 1)
                {
                    // The index is a row of the dialog's list; handleModeDialog maps it back to a
                    // mode number through ThermostatUtils.getModeList, the same list the dialog
                    // was built from.
                    int selectedItem = arguments.getIntExtra("selected_single_choice_item", -1);
                    int thermostatId = arguments.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");

                    ThermostatItem thermostatItem = (ThermostatItem) getCachedResponse(GetThermostatsListResponse.class).getThermostatsMap().get(thermostatId);

                    handleModeDialog(thermostatItem, selectedItem);
                }
                else if (resultCode == 0)
                {
                    ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Cancel Change Mode");
                }
                break;
            case 1:
                if (resultCode == 1)
                {
                    // A chosen schedule mode takes precedence; only when none is set does the
                    // dialog's edit-mode value open the schedule editor instead.
                    int selectedSchedule = arguments.getBundleExtra("extra_args").getInt("SELECTED_SCHEDULE_MODE", -1);
                    int thermostatId = arguments.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");

                    ThermostatItem thermostatItem = (ThermostatItem) getCachedResponse(GetThermostatsListResponse.class).getThermostatsMap().get(thermostatId);

                    if (selectedSchedule != -1)
                    {
                        changeThermostatScheduleMode(thermostatItem, selectedSchedule);
                    }
                    else
                    {
                        // The editor receives the thermostat id, the edit mode, and the item's
                        // units, setpoint step and custom-setpoint support; trackScheduleEdit logs
                        // edit mode 1 as Heat and any other value as Cool.
                        int editScheduleMode = arguments.getBundleExtra("extra_args").getInt("SELECTED_EDIT_MODE", -1);

                        if (editScheduleMode != -1)
                        {
                            trackScheduleEdit(editScheduleMode);
                            startNewFragment(ThermostatEditSchedulesNewFragment.getFragment(thermostatItem.getId(),
                                    editScheduleMode,
                                    thermostatItem.getTempUnits(),
                                    thermostatItem.getSetpointStepValue(),
                                    thermostatItem.supportsCustomSetpointInSchedules()), true);
                        }
                    }
                }
                else if (resultCode == 0)
                {
                    ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Cancel Schedule Change");
                }
                break;
            case 3:
                if (resultCode == 1)
                {
                    // Reached only after the user accepts the warning from showEmerWarningDialog,
                    // which uses request code 3. Mode 4 is then sent directly, bypassing
                    // handleModeDialog so the warning is not shown a second time.
                    Bundle extraArgs = arguments.getBundleExtra("extra_args");
                    int thermostatId = extraArgs.getInt("EXTRA_THERMOSTAT_ID");
                    ThermostatItem thermostatItem = (ThermostatItem) getCachedResponse(GetThermostatsListResponse.class).getThermostatsMap().get(thermostatId);
                    // 4 is the emergency heat mode, the one updateThermostatMode labels with the
                    // emergency glyph.
                    changeThermostatMode(thermostatItem, 4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any edit mode other than 1, including 0, is reported as Cool.
     */
    private void trackScheduleEdit(int editScheduleMode)
    {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("Schedule Type", editScheduleMode == 1 ? "Heat" : "Cool");
        ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Edit Schedule", attributes);
    }

    private void changeThermostatMode(ThermostatItem thermostatItem, int selectedMode)
    {
        // Runs before the request is built and may lower the cached heat setpoint, so the request
        // and desired state carry the adjusted value. It applies only when selectedMode is auto.
        if (selectedMode == 3)
        {
            // Changes the item's heater setpoint in place, so both the request arguments and the
            // desired state below read the lowered value.
            ensureAutoModeBuffer(thermostatItem);
        }

        SetThermostatModeRequest setThermostatModeRequest;
        // In heat (1) and emergency heat (4) the heater setpoint is passed in both setpoint
        // positions; in every other mode, including auto after the buffer adjustment, the cool and
        // heat setpoints are passed separately, cool first.
        if (selectedMode == 1 || selectedMode == 4)
        {
            setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                    thermostatItem.getId(),
                    selectedMode,
                    thermostatItem.getProgrammingMode(),
                    thermostatItem.getHeaterSetBack(),
                    thermostatItem.getHeaterSetBack(),
                    true);
        }
        else
        {
            setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                    thermostatItem.getId(),
                    selectedMode,
                    thermostatItem.getProgrammingMode(),
                    thermostatItem.getAcSetBack(),
                    thermostatItem.getHeaterSetBack(),
                    true);
        }

        // The desired state combines the new mode with the item's current setpoints, programming
        // mode and fan mode, and is handed to the listener with the thermostat id; content pages
        // read a desired state from the polling manager while the thermostat is polled.
        ThermostatStateItem desiredState = new ThermostatStateItem();
        desiredState.setAcSetBack(thermostatItem.getAcSetBack());
        desiredState.setHeaterSetBack(thermostatItem.getHeaterSetBack());
        desiredState.setProgrammingMode(thermostatItem.getProgrammingMode());
        desiredState.setTemperatureMode(selectedMode);
        desiredState.setFanMode(thermostatItem.getCurrentFanMode());

        setThermostatModeRequest.setListener(new SetThermostatModeRequestListener(
                setThermostatModeRequest, getAlarmApplication(), thermostatItem.getId(), desiredState, "Feature Screen"));
        getAlarmApplication().getRequestProcessor().submitRequest(setThermostatModeRequest);

        // Shown as soon as the request is submitted; clearRefreshing hides it again.
        showProgressIndicator(false);

        trackModeChange(selectedMode);
    }

    /**
     * Mode 4 (emergency heat), 0 and any other value have no case of their own and are all logged
     * as default.
     */
    private void trackModeChange(int selectedMode)
    {
        HashMap<String, String> attributes = new HashMap<>();
        String mode;
        switch (selectedMode)
        {
            case 3:
                mode = "Auto";
                break;
            case 2:
                mode = "Cool";
                break;
            case 1:
                mode = "Heat";
                break;
            default:
                mode = "default";
                break;
        }
        attributes.put("Mode", mode);
        ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Change Mode", attributes);
    }

    private void handleModeDialog(ThermostatItem thermostatItem, int selectedIndex)
    {
        // selectedIndex is a row of the dialog; getModeList is computed again from the same item,
        // so the dialog and this lookup must agree on the order of modes.
        int actualMode = ThermostatUtils.getModeList(thermostatItem).get(selectedIndex);

        // Emergency heat needs a confirmation first
        if (actualMode != 4)
        {
            changeThermostatMode(thermostatItem, actualMode);
        }
        else
        {
            showEmerWarningDialog(thermostatItem);
        }
    }

    /**
     * Request code 3 routes the answer to the emergency heat branch of onDialogFinished, and the
     * thermostat id in the extra args lets that branch find the item again after the user accepts.
     */
    private void showEmerWarningDialog(ThermostatItem thermostatItem)
    {
        Bundle extra = new Bundle();
        extra.putInt("EXTRA_THERMOSTAT_ID", thermostatItem.getId());

        AlarmDialogFragmentNew dialog =
                new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 3)
                        .title(R.string.warning)
                        .message(R.string.emer_warning)
                        .extraArgs(extra)
                        .positiveButton(R.string.accept)
                        .negativeButton(R.string.cancel)
                        .build();
        showFragmentDialog(dialog);
    }

    /**
     * Clears and refills the existing list instead of replacing it, keeping the same object that
     * refreshPage reads. It must not be passed mThermostatItems itself: clearing first would leave
     * the list empty.
     */
    private void initilializeThermostatItems(ArrayList<ThermostatItem> thermostatItems)
    {
        mThermostatItems.clear();

        for (ThermostatItem thermostatItem : thermostatItems)
        {
            mThermostatItems.add(thermostatItem);
        }
    }

    private void changeThermostatFanMode(ThermostatItem thermostatItem, int selectedItem)
    {
        // selectedItem indexes the list built by getFanModesList, which holds one row per
        // supported mode-and-duration pair, so the same position gives both the mode and its
        // duration.
        if (selectedItem != -1)
        {
            FanMode fanMode = thermostatItem.getSupportedFanModeAndDurationList().get(selectedItem);
            // The item is changed and the pages are refreshed from the cached list before the
            // request is submitted, so the new fan mode is drawn without waiting for a response.
            thermostatItem.setCurrentFanMode(fanMode.getMode());

            initilializeThermostatItems(getCachedResponse(GetThermostatsListResponse.class).getThermostatsList());
            ((ThermostatPagerAdapter) mThermostatPager.getAdapter()).refreshPages(mThermostatItems);

            // The request carries the chosen entry's mode and duration, so a timed entry is sent
            // with its duration.
            SetThermostatFanModeRequest setThermostatFanModeRequest = new SetThermostatFanModeRequest(
                    getSelectedCustomerId(),
                    thermostatItem.getId(),
                    fanMode.getMode(),
                    fanMode.getDuration()
            );

            // A base listener with no desired state is used here, unlike mode changes, which pass
            // a desired state to SetThermostatModeRequestListener.
            setThermostatFanModeRequest.setListener(new BaseModelRequestListener<>(setThermostatFanModeRequest, getApplicationInstance()));
            getAlarmApplication().getRequestProcessor().submitRequest(setThermostatFanModeRequest);

            showProgressIndicator(false);

            trackFanModeChange(fanMode);
        }
    }

    private void trackFanModeChange(FanMode fanMode)
    {
        HashMap<String, String> attributes = new HashMap<>();
        // Only fan mode 1 is logged with its duration, e.g. duration 2 gives "2 hr" and duration 0
        // gives "0 hr"; every other mode, including the timed modes 3 and 5, is logged with its
        // display text.
        String fanHour = fanMode.getMode() == 1 ? Integer.toString(fanMode.getDuration()) + " hr" : getFanDisplayString(fanMode);
        attributes.put("Fan Mode", fanHour);
        ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Fan Change", attributes);
    }

    private void changeThermostatScheduleMode(ThermostatItem thermostatItem, int selectedSchedule)
    {
        SetThermostatModeRequest setThermostatModeRequest;
        // Keeps the item's own temperature mode, not a desired one, and changes only the
        // programming mode; as in changeThermostatMode, heat and emergency heat pass the heater
        // setpoint twice.
        if (thermostatItem.getTemperatureMode() == 1 || thermostatItem.getTemperatureMode() == 4)
        {
            setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                    thermostatItem.getId(),
                    thermostatItem.getTemperatureMode(),
                    selectedSchedule,
                    thermostatItem.getHeaterSetBack(),
                    thermostatItem.getHeaterSetBack(),
                    false);
        }
        else
        {
            setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                    thermostatItem.getId(),
                    thermostatItem.getTemperatureMode(),
                    selectedSchedule,
                    thermostatItem.getAcSetBack(),
                    thermostatItem.getHeaterSetBack(),
                    false);
        }

        // Set on the item after the request is built, since the request already received the new
        // value as an argument; pages show it through getProgrammingMode on the refresh below.
        thermostatItem.setProgrammingMode(selectedSchedule);

        setThermostatModeRequest.setListener(new BaseModelRequestListener<>(setThermostatModeRequest, getApplicationInstance()));
        // Submitted with a base listener and no desired state, like fan changes.
        getApplicationInstance().getRequestProcessor().submitRequest(setThermostatModeRequest);

        showProgressIndicator(false);

        trackScheduleChange(selectedSchedule);
        // Refills from the cached list and refreshes every page, which needs a cached list with at
        // least one entry per page.
        initilializeThermostatItems(getCachedResponse(GetThermostatsListResponse.class).getThermostatsList());
        ((ThermostatPagerAdapter) mThermostatPager.getAdapter()).refreshPages(mThermostatItems);
    }

    /**
     * Values outside 0 to 2 are logged as the text "null".
     */
    private void trackScheduleChange(int selectedSchedule)
    {
        String schedule;

        switch (selectedSchedule)
        {
            case 0:
                schedule = "Manual";
                break;
            case 1:
                schedule = "Basic";
                break;
            case 2:
                schedule = "Smart";
                break;
            default:
                schedule = "null";
                break;
        }
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("Schedule Type", schedule);
        ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Change Schedule", attributes);
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new ThermostatsPermissionsChecker();
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    /**
     * Same rule as updateOptionsMenu: history shows only when no thermostat supports advanced
     * configuration, which includes the empty list.
     */
    @Override
    public boolean showHistory()
    {
        return !doAnyThermostatsSupportConfiguration(mThermostatItems);
    }

    @Override
    public boolean hasTitle()
    {
        return true;
    }

    @Override
    public int getTitleResource()
    {
        return R.string.menu_thermostats;
    }

    @Override
    public void doRefresh()
    {
        // Nothing is submitted when no customer is selected (-1).
        int customerId = getSelectedCustomerId();

        if (customerId != -1)
        {
            // Unlike getLatestThermostatsResponse, this passes true as the second constructor flag
            // and tags the listener "Feature Screen".
            ThermostatsListRequest thermostatsListRequest = new ThermostatsListRequest(customerId, true, true);
            thermostatsListRequest.setListener(new ThermostatsListRequestListener(thermostatsListRequest, getAlarmApplication(), "Feature Screen"));
            getAlarmApplication().getRequestProcessor().submitRequest(thermostatsListRequest);
        }
    }

    /**
     * The adapter is null until a non-empty list has been shown, hence the null check.
     */
    @Override
    public void clearRefreshing()
    {
        hideProgressIndicator();

        ThermostatPagerAdapter pagerAdapter = (ThermostatPagerAdapter) mThermostatPager.getAdapter();
        if (pagerAdapter != null)
        {
            pagerAdapter.clearRefreshing();
        }
    }

    /**
     * The adapter is rebuilt only when the item count changes; otherwise the existing pages are
     * refreshed by index, so page i shows item i of the new list. Example: going from 2 to 3
     * thermostats builds three new pages and three dots, while a new list of 2 just refreshes the
     * two pages.
     */
    public void updateThermostats(ArrayList<ThermostatItem> thermostatItems)
    {
        // Compared before the local list is refilled, since afterwards both sizes would be equal.
        boolean repopulatePagerAdapter = thermostatItems.size() != mThermostatItems.size();

        initilializeThermostatItems(thermostatItems);
        // Menu visibility follows the new list even when it is empty.
        updateOptionsMenu();

        if (mThermostatItems.size() > 0)
        {
            // A non-empty list shows the pager and hides the empty-list text.
            mThermostatPager.setVisibility(View.VISIBLE);
            mNoThermostatsText.setVisibility(View.GONE);

            if (repopulatePagerAdapter)
            {
                // The stored selection is read before the new adapter goes in and written back
                // afterwards, so a page-selected callback during the swap, which calls setStep,
                // cannot leave it changed.
                int savedSelectedThermostat = getAlarmApplication().getSessionInfoAdapter().getSelectedThermostat();
                mThermostatPager.setAdapter(new ThermostatPagerAdapter(mThermostatItems));
                getAlarmApplication().getSessionInfoAdapter().setStep(savedSelectedThermostat);
                // Built after the adapter so initializePageIcons reads the pager's current item
                // from the new adapter.
                initializePageIcons(mThermostatItems.size());
            }
            else
            {
                ((ThermostatPagerAdapter) mThermostatPager.getAdapter()).refreshPages(mThermostatItems);
            }

        }
        else
        {
            // An empty list hides the pager but keeps the old adapter and dots; the next non-empty
            // list differs in size from the empty local list and always builds a new adapter.
            mThermostatPager.setVisibility(View.GONE);
            mNoThermostatsText.setVisibility(View.VISIBLE);
        }

        // Runs in both branches, so the stored position is applied to the pager even when the list
        // is empty.
        mThermostatPager.setCurrentItem(getAlarmApplication().getSessionInfoAdapter().getSelectedThermostat());

    }

    /**
     * Rebuilds the dot row from scratch each time. Padding is 8 dp converted with the screen
     * density, e.g. density 2.0 gives 16 px. The current item is reset to 0 when it is past the
     * last dot, so one dot is always active.
     */
    private void initializePageIcons(int numberOfThermostats)
    {
        mPageIconLayout.removeAllViews();

        if (numberOfThermostats < 2)
        {
            mPageIcons = null;
        }
        else
        {
            // One ImageView per thermostat, kept in the array so onPageSelected can restyle them
            // without searching the layout.
            mPageIcons = new ImageView[numberOfThermostats];

            float dp = getResources().getDisplayMetrics().density;
            int paddingPx = Math.round(8 * dp);

            for (int index = 0; index < numberOfThermostats; index++)
            {
                ImageView currentIcon = new ImageView(getAlarmActivity());
                currentIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                currentIcon.setPaddingRelative(paddingPx, paddingPx, paddingPx, paddingPx);

                currentIcon.setImageResource(R.drawable.page_circle_inactive);
                mPageIconLayout.addView(currentIcon);

                mPageIcons[index] = currentIcon;
            }

            int selectedPage = mThermostatPager.getCurrentItem();
            // Example: with three dots and a current item of 4, the first dot is made active
            // instead.
            selectedPage = selectedPage < mPageIcons.length ? selectedPage : 0;
            mPageIcons[selectedPage].setImageResource(R.drawable.page_circle_active);
        }
    }

    private void ensureAutoModeBuffer(ThermostatItem thermostatItem)
    {
        // In auto mode the heat setpoint must stay at least 3 degrees below the cool setpoint
        if (thermostatItem.getHeaterSetBack() >= thermostatItem.getAcSetBack() - 3.0)
        {
            // Example: cool 75 and heat 73 gives 73 >= 72, so heat becomes 72; with heat 70
            // nothing changes. The item is changed in place, which changeThermostatMode then
            // reads.
            thermostatItem.setHeaterSetBack(thermostatItem.getAcSetBack() - 3.0);
        }
    }

    /**
     * Request code 0 routes the answer to the mode branch of onDialogFinished; the rows come from
     * getModeDisplayList and the preselected row is the position of the current or desired mode in
     * getModeList.
     */
    private AlarmDialogFragmentNew createThermostatModeDialog(ThermostatItem thermostatItem)
    {
        ArrayList<Integer> modeList = ThermostatUtils.getModeList(thermostatItem);
        ArrayList<String> displayList = ThermostatUtils.getModeDisplayList(thermostatItem, getResources());
        // The display list and the mode list are both built from the same item, so one index
        // serves both.
        int selectedmode = getSelectedModeIndexFromList(thermostatItem, modeList);

        Bundle extra = new Bundle();
        extra.putInt("EXTRA_THERMOSTAT_ID", thermostatItem.getId());

        AlarmDialogFragmentNew dialog =
                new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 0)
                        .title(R.string.mode)
                        .singleChoiceItems(displayList)
                        .setSelectedSingleChoiceItem(selectedmode)
                        .positiveButton(R.string.thermostats_set_mode_temp_dialog_positive_button_text)
                        .negativeButton(R.string.cancel)
                        .extraArgs(extra)
                        .build();

        return dialog;
    }

    @SuppressWarnings("WeakerAccess")
    private int getSelectedModeIndexFromList(ThermostatItem thermostatItem, ArrayList<Integer> modeList)
    {
        // While this thermostat is polled, the polling manager's desired mode is preferred so the
        // dialog preselects the mode just requested rather than the old one reported by the item.
        ThermostatStateItem nullableState = isPollingForId(thermostatItem.getId()) ?
                getAlarmApplication().getUberPollingManager().getDesiredThermostatState(thermostatItem.getId()) :
                null;

        // A desired state without a temperature mode falls back to the item's mode.
        int compareValue = nullableState != null && nullableState.getTemperatureMode() != null ?
                nullableState.getTemperatureMode() :
                thermostatItem.getTemperatureMode();

        for (int index = 0; index < modeList.size(); index++)
        {
            if (modeList.get(index) == compareValue)
            {
                return index;
            }
        }
        // If the mode is not in the list, the first row is preselected.
        return 0;
    }

    @SuppressWarnings("WeakerAccess")
    private int getFanModeSelectedIndex(ThermostatItem thermostatItem)
    {
        ArrayList<FanMode> modesList = thermostatItem.getSupportedFanModeAndDurationList();

        // The "on" modes (1, 3, 5) come with durations, so none of their entries is preselected.
        if (thermostatItem.getCurrentFanMode() != 1
                && thermostatItem.getCurrentFanMode() != 5
                && thermostatItem.getCurrentFanMode() != 3)
        {
            // Returns the first entry whose mode matches the current fan mode, or -1 when the mode
            // is one of the timed modes or absent from the list.
            for (int index = 0; index < modesList.size(); index++)
            {
                if (modesList.get(index).getMode() == thermostatItem.getCurrentFanMode())
                {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Request code 2 routes the answer to the fan branch of onDialogFinished; the rows come from
     * the same list that changeThermostatFanMode indexes, so positions match.
     */
    @SuppressWarnings("WeakerAccess")
    private AlarmDialogFragmentNew createThermostatFanDialog(ThermostatItem thermostatItem)
    {
        ArrayList<String> modeList = getFanModesList(thermostatItem);

        Bundle extra = new Bundle();
        extra.putInt("EXTRA_THERMOSTAT_ID", thermostatItem.getId());

        AlarmDialogFragmentNew dialog =
                new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2)
                        .singleChoiceItems(modeList)
                        .setSelectedSingleChoiceItem(getFanModeSelectedIndex(thermostatItem))
                        .title(R.string.fan)
                        .positiveButton(R.string.thermostats_set_mode_temp_dialog_positive_button_text)
                        .negativeButton(R.string.cancel)
                        .extraArgs(extra)
                        .build();
        return dialog;
    }

    /**
     * One display string per supported mode-and-duration pair, in list order; an unknown mode
     * yields an empty string but still keeps its row, so positions stay aligned.
     */
    @SuppressWarnings({"WeakerAccess", "SameReturnValue"})
    private ArrayList<String> getFanModesList(ThermostatItem thermostatItem)
    {
        ArrayList<FanMode> modes = thermostatItem.getSupportedFanModeAndDurationList();
        ArrayList<String> modeList = new ArrayList<>();

        for(FanMode mode : modes)
        {
            modeList.add(getFanDisplayString(mode));
        }
        return modeList;
    }

    /**
     * Modes 1, 5 and 3 show a plain on label when their duration is 0 and a duration-formatted
     * label otherwise, e.g. mode 1 with duration 4 formats 4 into the fan_on_duration string.
     * Unknown modes return an empty string.
     */
    private String getFanDisplayString(FanMode fan)
    {
        switch (fan.getMode())
        {
            case 0:
                return getString(R.string.auto);
            case 4:
                return getString(R.string.auto_medium);
            case 2:
                return getString(R.string.auto_high);
            case 6:
                return getString(R.string.fan_circulate);
            case 7:
                return getString(R.string.fan_humidity);
            case 1:
                return fan.getDuration() == 0 ? getString(R.string.on) : String.format(getString(R.string.fan_on_duration), fan.getDuration());
            case 5:
                return fan.getDuration() == 0 ? getString(R.string.on) : String.format(getString(R.string.fan_on_medium_duration), fan.getDuration());
            case 3:
                return fan.getDuration() == 0 ? getString(R.string.on) : String.format(getString(R.string.fan_on_high_duration), fan.getDuration());
            default:
                return "";
        }
    }

    @Override
    public <T extends BaseMwsResponse> void doUberPollingSucceeded(T response, Bundle extras)
    {
        // The response is cast without a check, so only thermostats list responses may arrive
        // here.
        GetThermostatsListResponse thermostatsListResponse = (GetThermostatsListResponse) response;
        updateThermostats(thermostatsListResponse.getThermostatsList());
        // Requests a fresh list right after showing the polled one.
        getLatestThermostatsResponse();
    }

    @Override
    public boolean isUpdateRelevant(String responseTag)
    {
        // Tags are compared with the canonical class names of the three request types; updates
        // from any other request count as irrelevant.
        return ThermostatsListRequest.class.getCanonicalName().equals(responseTag)
                || SetThermostatModeRequest.class.getCanonicalName().equals(responseTag)
                || SetThermostatFanModeRequest.class.getCanonicalName().equals(responseTag);
    }

    @Override
    public Set<Integer> getPollingIds()
    {
        // Delegates to the polling manager, so the set reflects every thermostat id it is polling
        // at the moment of the call.
        return getAlarmApplication().getUberPollingManager().getPollingThermostatIds();
    }

    @Override
    public void doHandlePollingStarted(Bundle extras)
    {
        // Skipped unless the fragment is added, since the pager and its adapter may not be usable
        // then; the cast inside assumes an adapter is already set.
        if (isAdded())
        {
            ((ThermostatPagerAdapter) mThermostatPager.getAdapter()).refreshPages(mThermostatItems);
            startAnimations();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extras)
    {
        // Only thermostats list responses update the screen; other relevant responses, such as
        // mode or fan results, are not handled here.
        if (response instanceof GetThermostatsListResponse)
        {
            handleGetThermostatsListResponse((GetThermostatsListResponse) response);
        }
    }

    private void handleGetThermostatsListResponse(GetThermostatsListResponse response)
    {
        updateThermostats(response.getThermostatsList());
    }

    /**
     * Common shape of the two page kinds, so the adapter can hold setup and content pages in one
     * list: getPage gives the view to attach and refresh feeds a new item.
     */
    public interface ThermostatPagerPage
    {
        View getPage();

        void refresh(ThermostatItem thermostat);
    }

    /**
     * Builds one thermostat's page in its constructor and keeps its views in fields. Setpoint taps
     * only change the local bounds and restart a 2 second timer; when it fires, one request goes
     * out with the final values. While a command is pending, refresh leaves the item and views as
     * they are.
     */
    public class ThermostatContentPagerPage implements ThermostatPagerPage
    {
        private SwipeRefreshLayout mmPage;
        private TextView mmThermostatName;
        private TextView mmMultiSensorIndicator;
        private TextView mmLastUpdated;
        private TextView mmCurrentTempTitle;
        private TextView mmCurrentTemp;

        private TextView mmTargetTempLabel;
        private ImageView mmTargetTempLowerBoundUpButton;
        private ImageView mmTargetTempLowerBoundDownButton;
        private TextView mmTargetTempLowerBoundValue;
        private TextView mmTargetTempHyphen;
        private TextView mmTargetTempUpperBoundValue;
        private ImageView mmTargetTempUpperBoundUpButton;
        private ImageView mmTargetTempUpperBoundDownButton;

        private LinearLayout mmModeLayout;
        private TextView mmThermostatMode;
        private View mmModeScheduleDivider;
        private LinearLayout mmScheduleLayout;
        private TextView mmScheduleState;
        private ImageView mmModeGlyph;
        private TextView mmModeText;
        private ImageView mmSchedulesGlyph;
        private ImageView mmFanGlyph;
        private View mmScheduleFanDivider;
        private LinearLayout mmFanLayout;
        private TextView mmSchedulesText;
        private TextView mmFanState;

        private LinearLayout mmRtsLayout;
        private View mmRtsDivider;
        private LinearLayout mmSystemPerformanceLayout;
        private View mmSystemPerformanceDivider;

        private LinearLayout mHumidityDisplayLayout;
        private TextView mHumidityDisplayTextview;
        private ImageView mHumidityGlyph;

        /**
         * mmIsSendingTempCommand is true from the first arrow tap until the delayed runnable runs;
         * refresh checks it so values the user is still editing are not overwritten.
         */
        private Handler mmTempCommandHandler;
        private Runnable mmTempCommandRunnable;
        private boolean mmIsSendingTempCommand;

        /**
         * Working setpoints edited by the arrows. In heat, emergency heat and cool mode the single
         * setpoint lives in mmUpperBound and mmLowerBound is 0; in auto mode the lower bound is
         * heat and the upper bound is cool.
         */
        private double mmLowerBound;
        private double mmUpperBound;

        /**
         * Whole-degree limits from the item's valid heat and cool ranges, truncated by the int
         * casts in updateSetpoints, e.g. 45.9 becomes 45.
         */
        private int mmMinLowerBound;
        private int mmMaxLowerBound;
        private int mmMinUpperBound;
        private int mmMaxUpperBound;

        /**
         * Desired state from the polling manager while this thermostat is polled, else null; the
         * setpoint and temperature mode getters below prefer its non-null fields.
         */
        private ThermostatStateItem mmDesiredState;

        /**
         * The item shown by this page; it is not replaced while a setpoint command is pending.
         */
        private ThermostatItem mmItem;

        private boolean mmShowTempSensorGlyph;
        private boolean mmShowAdditionalTempSensorLayout;

        /**
         * Opens the remote temperature sensors screen; the id is read at click time, so it follows
         * the latest refreshed item.
         */
        private View.OnClickListener mmTempSensorsClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ThermostatRemoteTemperatureSensorsFragment thermostatRemoteTemperatureSensorsFragment = new ThermostatRemoteTemperatureSensorsFragment();
                Bundle args = new Bundle();
                args.putInt("SELECTED_THERMOSTAT_ID", mmItem.getId());
                thermostatRemoteTemperatureSensorsFragment.setArguments(args);
                startNewFragment(thermostatRemoteTemperatureSensorsFragment, true);
            }
        };

        private View.OnClickListener mmSystemPerformanceClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the dashboard for this page's thermostat through the fragment's
                // launchHvacDashboard.
                launchHvacDashboard(mmItem.getId());
            }
        };

        public ThermostatContentPagerPage(ThermostatItem item)
        {
            // Inflated against the pager without attaching it; the adapter adds the view in
            // instantiateItem.
            mmPage = (SwipeRefreshLayout) LayoutInflater.from(getAlarmActivity()).inflate(R.layout.thermostats_content_page,
                    mThermostatPager,
                    false);

            // The fragment itself is the refresh listener, so pulling down on any page reaches the
            // fragment.
            mmPage.setOnRefreshListener(ThermostatsFragment.this);

            mmThermostatName = mmPage.findViewById(R.id.thermostat_page_thermostat_name);
            mmMultiSensorIndicator = mmPage.findViewById(R.id.thermostat_page_multi_sensor_indicator);
            mmLastUpdated = mmPage.findViewById(R.id.thermostat_page_last_updated);
            mmCurrentTempTitle = mmPage.findViewById(R.id.thermostats_current_temp_title);
            mmCurrentTemp = mmPage.findViewById(R.id.thermostat_page_current_temp);

            mmTargetTempLabel = mmPage.findViewById(R.id.thermostat_page_target_temp_label);
            mmTargetTempLowerBoundUpButton = mmPage.findViewById(R.id.thermostat_page_target_temp_lower_bound_up_button);
            mmTargetTempLowerBoundDownButton = mmPage.findViewById(R.id.thermostat_page_target_temp_lower_bound_down_button);
            mmTargetTempLowerBoundValue = mmPage.findViewById(R.id.thermostat_page_target_temp_lower_bound);
            mmTargetTempHyphen = mmPage.findViewById(R.id.thermostat_page_target_temp_hyphen);
            mmTargetTempUpperBoundValue = mmPage.findViewById(R.id.thermostat_page_target_temp_upper_bound);
            mmTargetTempUpperBoundUpButton = mmPage.findViewById(R.id.thermostat_page_target_temp_upper_bound_up_button);
            mmTargetTempUpperBoundDownButton = mmPage.findViewById(R.id.thermostat_page_target_temp_upper_bound_down_button);

            mmModeLayout = mmPage.findViewById(R.id.thermostat_page_mode_layout);
            mmThermostatMode = mmPage.findViewById(R.id.thermostat_page_current_mode);
            mmModeScheduleDivider = mmPage.findViewById(R.id.thermostat_page_mode_schedule_divider);
            mmScheduleLayout = mmPage.findViewById(R.id.thermostat_page_schedule_layout);
            mmScheduleState = mmPage.findViewById(R.id.thermostat_page_schedule_state);
            mmModeGlyph = mmPage.findViewById(R.id.thermostat_mode_glyph);
            mmModeText = mmPage.findViewById(R.id.thermostat_mode_text);
            mmSchedulesGlyph = mmPage.findViewById(R.id.thermostat_schedule_glyph);
            mmFanGlyph = mmPage.findViewById(R.id.thermostat_fan_glyph);
            mmScheduleFanDivider = mmPage.findViewById(R.id.thermostat_page_schedule_fan_divider);
            mmFanLayout = mmPage.findViewById(R.id.thermostat_page_fan_layout);
            mmSchedulesText = mmPage.findViewById(R.id.thermostat_page_schedules);
            mmFanState = mmPage.findViewById(R.id.thermostat_page_fan_state);
            mmRtsLayout = mmPage.findViewById(R.id.rts_layout);
            mmRtsDivider = mmPage.findViewById(R.id.rts_bottom_divider);
            mmSystemPerformanceLayout = mmPage.findViewById(R.id.system_performance_layout);
            mmSystemPerformanceDivider = mmPage.findViewById(R.id.system_performance_bottom_divider);

            mHumidityDisplayLayout = mmPage.findViewById(R.id.thermostat_page_humidity_display_layout);
            mHumidityDisplayTextview = mmPage.findViewById(R.id.thermostat_page_current_humidity_view);
            mHumidityGlyph = mmPage.findViewById(R.id.thermostat_page_current_humidity_glyph);

            setButtonDim(mmModeLayout);
            setButtonDim(mmScheduleLayout);
            setButtonDim(mmFanLayout);

            // The handler is bound to the thread that builds the page;
            // updateArrowsAndRemoveCallBacks posts the runnable on it.
            mmTempCommandHandler = new Handler();
            mmTempCommandRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    // Cleared first so the next refresh can update the views again, even when the
                    // fragment is no longer active and nothing is sent.
                    mmIsSendingTempCommand = false;
                    if (isActiveFragment())
                    {
                        SetThermostatModeRequest setThermostatModeRequest = null;
                        ThermostatStateItem desiredState = null;
                        // Reads the mode through getTemperatureMode, so a desired mode from
                        // polling wins over the item's own.
                        switch (getTemperatureMode())
                        {
                            case 1:
                            case 4:
                                // Sends only when the edited value differs from the current heat
                                // setpoint; in heat and emergency heat the edited value is
                                // mmUpperBound.
                                if (mmUpperBound != getHeaterSetBack())
                                {
                                    setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                                            mmItem.getId(),
                                            getTemperatureMode(),
                                            getProgrammingMode(),
                                            mmUpperBound,
                                            true);
                                    desiredState = new ThermostatStateItem();
                                    desiredState.setAcSetBack(getAcSetBack());
                                    desiredState.setHeaterSetBack(mmUpperBound);
                                    desiredState.setProgrammingMode(getProgrammingMode());
                                    desiredState.setTemperatureMode(getTemperatureMode());
                                    desiredState.setFanMode(getCurrentFanMode());
                                }
                                break;
                            case 2:
                                // Cool mode compares the edited upper value with the cool setpoint
                                // and sends it as the single setpoint.
                                if (mmUpperBound != getAcSetBack())
                                {
                                    setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                                            mmItem.getId(),
                                            getTemperatureMode(),
                                            getProgrammingMode(),
                                            mmUpperBound,
                                            true);
                                    desiredState = new ThermostatStateItem();
                                    desiredState.setAcSetBack(mmUpperBound);
                                    desiredState.setHeaterSetBack(getHeaterSetBack());
                                    desiredState.setProgrammingMode(getProgrammingMode());
                                    desiredState.setTemperatureMode(getTemperatureMode());
                                    desiredState.setFanMode(getCurrentFanMode());
                                }
                                break;
                            case 3:
                                // Auto mode sends both bounds when either changed, cool before
                                // heat, the same order changeThermostatMode uses for the cool and
                                // heat setpoints.
                                if (mmLowerBound != getHeaterSetBack() || mmUpperBound != getAcSetBack())
                                {
                                    setThermostatModeRequest = new SetThermostatModeRequest(getSelectedCustomerId(),
                                            mmItem.getId(),
                                            getTemperatureMode(),
                                            getProgrammingMode(),
                                            mmUpperBound,
                                            mmLowerBound,
                                            true);
                                    desiredState = new ThermostatStateItem();
                                    desiredState.setAcSetBack(mmUpperBound);
                                    desiredState.setHeaterSetBack(mmLowerBound);
                                    desiredState.setProgrammingMode(getProgrammingMode());
                                    desiredState.setTemperatureMode(getTemperatureMode());
                                    desiredState.setFanMode(getCurrentFanMode());
                                }
                                break;
                            default:
                                break;
                        }
                        // No request means the values already matched or the mode is not 1 to 4;
                        // then nothing is sent and no progress is shown.
                        if (setThermostatModeRequest != null)
                        {
                            setThermostatModeRequest.setListener(new SetThermostatModeRequestListener(
                                    setThermostatModeRequest, getAlarmApplication(), mmItem.getId(), desiredState, "Feature Screen"));
                            getAlarmApplication().getRequestProcessor().submitRequest(setThermostatModeRequest);

                            showProgressIndicator(false);
                        }
                    }
                }
            };

            // Without write permission no click listeners are attached at all, so the mode,
            // schedule, fan, sensor and performance rows and the arrows stay inert, and the arrows
            // are tinted instead.
            if (ThermostatsFragment.this.hasWritePermission(Capability.ZWAVE_THERMOSTATS))
            {
                setButtonFade(mmTargetTempLowerBoundUpButton);
                setButtonFade(mmTargetTempLowerBoundDownButton);
                setButtonFade(mmTargetTempUpperBoundUpButton);
                setButtonFade(mmTargetTempUpperBoundDownButton);

                mmModeLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Builds a new mode dialog from the page's current item on each tap.
                        showFragmentDialog(createThermostatModeDialog(mmItem));
                    }
                });
                mmScheduleLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Bundle extra = new Bundle();
                        extra.putInt("EXTRA_THERMOSTAT_ID", mmItem.getId());

                        // Request code 1 routes the dialog's answer to the schedule branch of
                        // onDialogFinished, where the thermostat id in the extra bundle finds the
                        // item again.
                        showFragmentDialog(ThermostatSchedulesDialog.newInstance(getListenerTag(),
                                1,
                                mmItem,
                                mHasSmartSchedules,
                                ThermostatsFragment.this.hasWritePermission(Capability.VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES),
                                extra));
                    }
                });
                mmFanLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showFragmentDialog(createThermostatFanDialog(mmItem));
                    }
                });
                mmTargetTempLowerBoundUpButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Raises heat only while it stays below the maximum and more than 3 below
                        // cool. Example: lower 70, upper 74, step 1 gives 71; at 71 the test 71 <
                        // 71 fails and the limit is announced.
                        if ((mmLowerBound < mmMaxLowerBound) && (mmLowerBound < mmUpperBound - 3.0))
                        {
                            mmLowerBound += mmItem.getSetpointStepValue();

                            String formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmLowerBound, mmItem.getSetpointStepValue(), true, getResources());
                            mmTargetTempLowerBoundValue.setText(formattedValue);
                            speak(formattedValue);
                        }
                        else
                        {
                            speak(getString(R.string.limit_reached));
                        }
                        updateArrowsAndRemoveCallBacks();
                    }
                });
                mmTargetTempLowerBoundDownButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Lowering heat has no gap test because it only widens the gap to cool.
                        if (mmLowerBound > mmMinLowerBound)
                        {
                            mmLowerBound -= mmItem.getSetpointStepValue();

                            String formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmLowerBound, mmItem.getSetpointStepValue(), true, getResources());
                            mmTargetTempLowerBoundValue.setText(formattedValue);
                            speak(formattedValue);
                        }
                        else
                        {
                            speak(getString(R.string.limit_reached));
                        }
                        updateArrowsAndRemoveCallBacks();
                    }
                });
                mmTargetTempUpperBoundUpButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Raising the upper bound checks only the maximum, since it widens the
                        // auto gap.
                        if (mmUpperBound < mmMaxUpperBound)
                        {
                            mmUpperBound += mmItem.getSetpointStepValue();

                            String formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmUpperBound, mmItem.getSetpointStepValue(), true, getResources());
                            mmTargetTempUpperBoundValue.setText(formattedValue);
                            speak(formattedValue);
                        }
                        else
                        {
                            speak(getString(R.string.limit_reached));
                        }
                        updateArrowsAndRemoveCallBacks();
                    }
                });
                mmTargetTempUpperBoundDownButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // In auto mode cool must stay more than 3 above heat; in the other modes
                        // mmLowerBound is 0, so only the minimum applies. Example: upper 75, lower
                        // 71 gives 75 > 74, so upper becomes 74.
                        if ((mmUpperBound > mmMinUpperBound) && (mmUpperBound > mmLowerBound + 3.0))

                        {
                            mmUpperBound -= mmItem.getSetpointStepValue();

                            String formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmUpperBound, mmItem.getSetpointStepValue(), true, getResources());
                            mmTargetTempUpperBoundValue.setText(formattedValue);
                            speak(formattedValue);
                        }
                        else
                        {
                            speak(getString(R.string.limit_reached));
                        }
                        updateArrowsAndRemoveCallBacks();
                    }
                });

                setButtonDim(mmRtsLayout);
                mmRtsLayout.setOnClickListener(mmTempSensorsClickListener);

                setButtonDim(mmSystemPerformanceLayout);
                mmSystemPerformanceLayout.setOnClickListener(mmSystemPerformanceClickListener);
            }
            else
            {
                int lockColor = getResources().getColor(R.color.thermostat_auto_50);

                setGlyphTintColor(mmTargetTempLowerBoundUpButton, lockColor);
                setGlyphTintColor(mmTargetTempLowerBoundDownButton, lockColor);
                setGlyphTintColor(mmTargetTempUpperBoundUpButton, lockColor);
                setGlyphTintColor(mmTargetTempUpperBoundDownButton, lockColor);
            }

            // Populates the views and bounds from the item; mmItem stays null until this first
            // call, and the click listeners read it.
            refresh(item);
        }

        /**
         * Called after every arrow tap, including taps that hit a limit, so the timer restarts on
         * each tap. Example: taps at 0 s and 1.5 s send one command at 3.5 s.
         */
        private void updateArrowsAndRemoveCallBacks()
        {
            ThermostatUtils.updateArrows(mmTargetTempLowerBoundDownButton,
                    mmTargetTempLowerBoundUpButton,
                    mmTargetTempUpperBoundDownButton,
                    mmTargetTempUpperBoundUpButton,
                    mmLowerBound,
                    mmUpperBound,
                    mmMinLowerBound,
                    mmMaxLowerBound,
                    mmMinUpperBound,
                    mmMaxUpperBound,
                    getTemperatureMode());

            // Debounce: the setpoint command is sent 2 seconds after the last tap
            mmTempCommandHandler.removeCallbacks(mmTempCommandRunnable);
            mmTempCommandHandler.postDelayed(mmTempCommandRunnable, 2000);
            // Set after posting; the runnable clears it when it runs.
            mmIsSendingTempCommand = true;

            ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Change SetPoint");
        }

        @Override
        public View getPage()
        {
            return mmPage;
        }

        public void refresh(ThermostatItem item)
        {
            // Animations are updated even while a command is pending, so polling feedback still
            // shows.
            updateAnimations(item);
            //don't update the view as we send it, let the time out run and it will be fixed
            //if response comes in.
            if (mmIsSendingTempCommand)
            {
                return;
            }

            mmItem = item;
            // Looked up before the update methods run, because the getters they call read it.
            mmDesiredState = isPollingForId(mmItem.getId()) ?
                    getAlarmApplication().getUberPollingManager().getDesiredThermostatState(mmItem.getId()) :
                    null;

            // Order matters: updateSetpoints sets the bounds before updateArrows uses them;
            // updateRemoteTemperatureSensors may replace the name set just before;
            // updateThermostatMode runs after it and hides the sensor row when off;
            // updateFanLayout and updateSchedulesLayout then hide rows the item does not support.
            updateThermostatNameAndGlyph();
            updateSetpoints();
            updateHumidityDisplay();
            updateDateTime();
            updateRemoteTemperatureSensors();
            updateSystemPerformance();
            updateTargetTemp();
            updateThermostatMode();
            updateFanLayout();
            updateSchedulesLayout();
            updateArrows();

            // updateAnimations has already stopped the spinner unless polling is active, so this
            // ends the refresh timing event only while polling keeps the page refreshing.
            if (mmPage.isRefreshing())
            {
                ADCAnalyticsUtilsActions.endTimeEventRefresh();
            }
        }

        /**
         * Registers a pulse on the setpoint views under the thermostat id on every refresh, and
         * starts it only while that id is being polled.
         */
        private void updateAnimations(ThermostatItem thermostat)
        {
            if (!isPolling())
            {
                mmPage.setRefreshing(false);
            }

            registerAnimation(thermostat.getId(), new ProgressPulseAnimation(new View[]{mmTargetTempLowerBoundValue, mmTargetTempUpperBoundValue, mmTargetTempHyphen}), true);
            if (isPollingForId(thermostat.getId()))
            {
                startAnimation(thermostat.getId());
            }
        }

        public void updateThermostatNameAndGlyph()
        {
            mmThermostatName.setText(mmItem.getThermostatName());
        }

        /**
         * Sets the working bounds from the getters, which prefer the desired state. The current
         * temperature text is set in every branch; in unknown modes the bounds keep their previous
         * values.
         */
        public void updateSetpoints()
        {
            switch (getTemperatureMode())
            {
                case 1:
                case 4:
                    mmLowerBound = 0;
                    mmUpperBound = getHeaterSetBack();

                    // Heat and emergency heat take their limits from the valid heat range,
                    // truncated to whole degrees.
                    mmMinUpperBound = (int) mmItem.getMinValidHeatTemp();
                    mmMaxUpperBound = (int) mmItem.getMaxValidHeatTemp();

                    String formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmItem.getForwardingAmbientTemperature(), mmItem.getSetpointStepValue(), true, getResources());
                    mmCurrentTemp.setText(formattedValue);
                    break;
                case 2:
                    mmLowerBound = 0;
                    mmUpperBound = getAcSetBack();

                    mmMinUpperBound = (int) mmItem.getMinValidCoolTemp();
                    mmMaxUpperBound = (int) mmItem.getMaxValidCoolTemp();

                    formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmItem.getForwardingAmbientTemperature(), mmItem.getSetpointStepValue(), true, getResources());
                    mmCurrentTemp.setText(formattedValue);
                    break;
                case 3:
                    // Only auto mode sets the lower bound's limits; the other modes leave them as
                    // they were.
                    mmLowerBound = getHeaterSetBack();

                    mmMinLowerBound = (int) mmItem.getMinValidHeatTemp();
                    mmMaxLowerBound = (int) mmItem.getMaxValidHeatTemp();

                    mmUpperBound = getAcSetBack();

                    mmMinUpperBound = (int) mmItem.getMinValidCoolTemp();
                    mmMaxUpperBound = (int) mmItem.getMaxValidCoolTemp();

                    formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmItem.getForwardingAmbientTemperature(), mmItem.getSetpointStepValue(), true, getResources());
                    mmCurrentTemp.setText(formattedValue);
                    break;
                default:
                    formattedValue = ThermostatUtils.formatSetpointWithStepValue(mmItem.getForwardingAmbientTemperature(), mmItem.getSetpointStepValue(), true, getResources());
                    mmCurrentTemp.setText(formattedValue);
                    break;
            }
        }

        public void updateHumidityDisplay()
        {
            // Humidity shows only when the item supports it, has a value other than -1, and the
            // user enabled it for this thermostat in the preferences.
            if (mmItem.humidityDisplayValueSupported()
                    && mmItem.getHumidityDisplayValue() != -1
                    && mThermostatsPreferencesAdapter.getThermostatHumidityDisplayEnabled(mmItem.getId()))
            {
                mHumidityDisplayLayout.setVisibility(View.VISIBLE);
                mHumidityDisplayTextview.setText(String.format(getString(R.string.thermostat_humidity_display_percentage), mmItem.getHumidityDisplayValue()));
                mHumidityGlyph.setImageResource(R.drawable.icn_humidity);
            }
            else
            {
                mHumidityDisplayLayout.setVisibility(View.GONE);
            }
        }

        public void updateDateTime()
        {
            // Hidden unless both the parsed date and a non-empty raw date are present.
            if (mmItem.getCurrentTemperatureDateParsed() != null && mmItem.getCurrentTemperatureDate() != null && !mmItem.getCurrentTemperatureDate().equals(""))
            {
                mmLastUpdated.setText(String.format(getResources().getString(R.string.last_updated_x), StringUtils.getRelativeTime(mmItem.getCurrentTemperatureDateParsed(), getResources())));
                mmLastUpdated.setVisibility(View.VISIBLE);
            }
            else
            {
                mmLastUpdated.setVisibility(View.GONE);
            }
        }

        /**
         * The sensor row needs pairing support, the read permission, a cached list and at least
         * one sensor in it. When sensors are selected and the thermostat's own id is not among
         * them, the first selected sensor's description replaces the thermostat name.
         */
        public void updateRemoteTemperatureSensors()
        {
            ArrayList<Integer> rtsIdList = mmItem.getSelectedRemoteTemperatureSensorIdsList();

            mmShowTempSensorGlyph = mmItem.getEligibleRemoteTemperatureSensorIdsList().size() > 0;
            mmShowAdditionalTempSensorLayout = rtsIdList.size() > 1;

            GetThermostatsListResponse response = getCachedResponse(GetThermostatsListResponse.class);

            if (mmItem.supportsRemoteTempSensorPairing()
                    && hasReadPermission(Capability.USE_REMOTE_TEMPERATURE_SENSORS)
                    && response != null
                    && response.getRemoteTemperatureSensorsList().size() > 0)
            {
                mmRtsLayout.setVisibility(View.VISIBLE);
                mmRtsDivider.setVisibility(View.VISIBLE);

                if (rtsIdList.size() > 0)
                {
                    // The thermostat's own id in the selected list means its built-in sensor is
                    // one of them, so its own name is kept.
                    boolean containsOwnTempSensor = rtsIdList.contains(mmItem.getId());

                    if (containsOwnTempSensor)
                    {
                        mmThermostatName.setText(mmItem.getThermostatName());
                    }
                    else
                    {
                        RemoteTemperatureSensorItem rtsItem = getRtsItemById(rtsIdList.get(0));
                        //noinspection ConstantConditions
                        mmThermostatName.setText(rtsItem.getDescription());
                    }
                }
                else // No rts so default name
                {
                    mmThermostatName.setText(mmItem.getThermostatName());
                }
            }
            else
            {
                mmRtsLayout.setVisibility(View.GONE);
                mmRtsDivider.setVisibility(View.GONE);
            }

            // Passes the selected count minus one, e.g. 3 selected sensors give 2; with one or
            // none the indicator is hidden because mmShowAdditionalTempSensorLayout is false.
            initAdditionalTempSensorLayout(rtsIdList.size() - 1);
        }

        /**
         * Also switches the current temperature title between the average and the plain label, in
         * step with the indicator.
         */
        private void initAdditionalTempSensorLayout(int numRemoteTempSensors)
        {
            if (mmShowAdditionalTempSensorLayout
                    && mmItem.supportsRemoteTempSensorPairing())
            {
                mmMultiSensorIndicator.setVisibility(View.VISIBLE);
                mmMultiSensorIndicator.setText(getResources().getString(R.string.multi_sensor_indicator, numRemoteTempSensors));
                mmCurrentTempTitle.setText(getString(R.string.thermostats_current_avg));
            }
            else
            {
                mmMultiSensorIndicator.setVisibility(View.GONE);
                mmCurrentTempTitle.setText(getString(R.string.thermostats_current));
            }
        }

        /**
         * Returns null when no sensor has that device id; the caller only gets here after checking
         * that the cached response is not null.
         */
        private RemoteTemperatureSensorItem getRtsItemById(int deviceId)
        {
            GetThermostatsListResponse response = getCachedResponse(GetThermostatsListResponse.class);
            for (RemoteTemperatureSensorItem temperatureSensorItem : response.getRemoteTemperatureSensorsList())
            {
                if (temperatureSensorItem.getDeviceId() == deviceId)
                {
                    return temperatureSensorItem;
                }
            }
            return null;
        }

        private void updateSystemPerformance()
        {
            // The row and its divider show together only with the dashboard permission and
            // analytics support on the item.
            boolean hasHvacDashboardPermission = hasReadPermission(Capability.HVAC_DASHBOARD) && mmItem.getSupportsHvacAnalytics();

            mmSystemPerformanceLayout.setVisibility(hasHvacDashboardPermission ? View.VISIBLE : View.GONE);
            mmSystemPerformanceDivider.setVisibility(hasHvacDashboardPermission ? View.VISIBLE : View.GONE);

        }

        /**
         * Starts from the single-setpoint layout, with the lower bound, hyphen and their arrows
         * hidden, and then shows the range only in auto mode. Off and unknown modes show "- -" and
         * hide the remaining arrows.
         */
        public void updateTargetTemp()
        {
            String formattedHeat = ThermostatUtils.formatSetpointWithStepValue(getHeaterSetBack(), mmItem.getSetpointStepValue(), true, getResources());
            String formattedCool = ThermostatUtils.formatSetpointWithStepValue(getAcSetBack(), mmItem.getSetpointStepValue(), true, getResources());

            mmTargetTempLowerBoundUpButton.setVisibility(View.GONE);
            mmTargetTempLowerBoundDownButton.setVisibility(View.GONE);
            mmTargetTempLowerBoundValue.setVisibility(View.GONE);
            mmTargetTempHyphen.setVisibility(View.GONE);
            mmTargetTempUpperBoundValue.setVisibility(View.VISIBLE);
            mmTargetTempUpperBoundUpButton.setVisibility(View.VISIBLE);
            mmTargetTempUpperBoundDownButton.setVisibility(View.VISIBLE);

            int color;

            switch (getTemperatureMode())
            {
                case 1:
                case 4:
                    color = getResources().getColor(R.color.thermostat_heat);

                    mmTargetTempLabel.setText(R.string.target_temp);
                    mmTargetTempUpperBoundValue.setText(formattedHeat);
                    mmTargetTempUpperBoundValue.setTextColor(color);

                    // In heat and emergency heat the upper arrows change the heating setpoint, so
                    // their descriptions say heating.
                    mmTargetTempUpperBoundUpButton.setContentDescription(ThermostatsFragment.this.getString(R.string.increase_heating_temp));
                    mmTargetTempUpperBoundDownButton.setContentDescription(ThermostatsFragment.this.getString(R.string.decrease_heating_temp));
                    break;
                case 2:
                    color = getResources().getColor(R.color.thermostat_cool);

                    mmTargetTempLabel.setText(R.string.target_temp);
                    mmTargetTempUpperBoundValue.setText(formattedCool);
                    mmTargetTempUpperBoundValue.setTextColor(color);

                    mmTargetTempUpperBoundUpButton.setContentDescription(ThermostatsFragment.this.getString(R.string.increase_cooling_temp));
                    mmTargetTempUpperBoundDownButton.setContentDescription(ThermostatsFragment.this.getString(R.string.decrease_cooling_temp));
                    break;
                case 3:
                    color = getResources().getColor(R.color.thermostat_auto);

                    mmTargetTempLabel.setText(R.string.target_temp);
                    // Auto mode is the only case that shows the lower bound, its arrows and the
                    // hyphen, with heat on the left and cool on the right.
                    mmTargetTempLowerBoundUpButton.setVisibility(View.VISIBLE);
                    mmTargetTempLowerBoundDownButton.setVisibility(View.VISIBLE);
                    mmTargetTempLowerBoundValue.setText(formattedHeat);
                    mmTargetTempLowerBoundValue.setTextColor(color);
                    mmTargetTempLowerBoundValue.setVisibility(View.VISIBLE);
                    mmTargetTempHyphen.setTextColor(color);
                    mmTargetTempHyphen.setVisibility(View.VISIBLE);
                    mmTargetTempUpperBoundValue.setText(formattedCool);
                    mmTargetTempUpperBoundValue.setTextColor(color);

                    mmTargetTempUpperBoundUpButton.setContentDescription(ThermostatsFragment.this.getString(R.string.increase_cooling_temp));
                    mmTargetTempUpperBoundDownButton.setContentDescription(ThermostatsFragment.this.getString(R.string.decrease_cooling_temp));
                    break;
                default:
                    color = getResources().getColor(R.color.thermostat_off);

                    mmTargetTempLabel.setText(R.string.target_temp);
                    mmTargetTempUpperBoundValue.setText("- -");
                    mmTargetTempUpperBoundValue.setTextColor(color);

                    mmTargetTempUpperBoundUpButton.setVisibility(View.GONE);
                    mmTargetTempUpperBoundDownButton.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Heat and emergency heat share colors and differ only in label and glyph. In off and
         * unknown modes the sensor row is hidden, overriding updateRemoteTemperatureSensors, and
         * the schedule row is hidden; the fan row is not touched there.
         */
        public void updateThermostatMode()
        {
            switch (getTemperatureMode())
            {
                case 1:
                case 4:
                    mmThermostatMode.setTextColor(getResources().getColor(R.color.thermostat_heat));
                    mmThermostatMode.setText(getTemperatureMode() == 1 ? R.string.heat : R.string.emer);

                    mmModeGlyph.setVisibility(View.VISIBLE);
                    mmModeGlyph.setImageResource(getTemperatureMode() == 1 ? R.drawable.icn_heat : R.drawable.icn_heat_emergency);
                    setGlyphTintColor(mmModeGlyph, getResources().getColor(R.color.thermostat_heat));
                    mmModeText.setTextColor(getResources().getColor(R.color.thermostat_heat));

                    mmTargetTempLowerBoundValue.clearAnimation();
                    mmTargetTempLowerBoundValue.setVisibility(View.GONE);
                    mmTargetTempHyphen.clearAnimation();
                    mmTargetTempHyphen.setVisibility(View.GONE);

                    mmModeScheduleDivider.setVisibility(View.VISIBLE);
                    mmScheduleLayout.setVisibility(View.VISIBLE);
                    mmFanLayout.setVisibility(View.VISIBLE);
                    mmScheduleFanDivider.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mmThermostatMode.setTextColor(getResources().getColor(R.color.thermostat_cool));
                    mmThermostatMode.setText(R.string.cool);

                    mmModeGlyph.setVisibility(View.VISIBLE);
                    mmModeGlyph.setImageResource(R.drawable.icn_cool);
                    setGlyphTintColor(mmModeGlyph, getResources().getColor(R.color.thermostat_cool));
                    mmModeText.setTextColor(getResources().getColor(R.color.thermostat_cool));

                    mmTargetTempLowerBoundValue.clearAnimation();
                    mmTargetTempLowerBoundValue.setVisibility(View.GONE);
                    mmTargetTempHyphen.clearAnimation();
                    mmTargetTempHyphen.setVisibility(View.GONE);

                    mmModeScheduleDivider.setVisibility(View.VISIBLE);
                    mmScheduleLayout.setVisibility(View.VISIBLE);
                    mmFanLayout.setVisibility(View.VISIBLE);
                    mmScheduleFanDivider.setVisibility(View.VISIBLE);

                    break;
                case 3:

                    mmThermostatMode.setTextColor(getResources().getColor(R.color.thermostat_auto));
                    mmModeText.setTextColor(getResources().getColor(R.color.thermostat_auto));

                    // Auto mode sets the glyph image but not its tint or visibility, which stay as
                    // earlier refreshes left them.
                    mmModeGlyph.setImageResource(R.drawable.icn_auto_c);
                    mmThermostatMode.setText(R.string.auto);

                    mmModeScheduleDivider.setVisibility(View.VISIBLE);
                    mmScheduleLayout.setVisibility(View.VISIBLE);
                    mmFanLayout.setVisibility(View.VISIBLE);
                    mmScheduleFanDivider.setVisibility(View.VISIBLE);
                    break;
                default:
                    mmThermostatMode.setTextColor(getResources().getColor(R.color.thermostat_off));
                    mmModeText.setTextColor(getResources().getColor(R.color.thermostat_off));
                    mmThermostatMode.setText(R.string.off);

                    mmModeGlyph.setImageResource(R.drawable.icn_power);
                    setGlyphTintColor(mmModeGlyph, getResources().getColor(R.color.thermostat_off));
                    mmModeGlyph.setVisibility(View.VISIBLE);

                    mmRtsLayout.setVisibility(View.GONE);
                    mmRtsDivider.setVisibility(View.GONE);
                    mmTargetTempLowerBoundValue.clearAnimation();
                    mmTargetTempLowerBoundValue.setVisibility(View.GONE);
                    mmTargetTempHyphen.clearAnimation();
                    mmTargetTempHyphen.setVisibility(View.GONE);

                    mmModeScheduleDivider.setVisibility(View.GONE);
                    mmScheduleLayout.setVisibility(View.GONE);
                    break;
            }

            // A missing basic schedules permission hides the schedule row in every mode, after the
            // mode branches have run.
            if (!hasReadPermission(Capability.VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES))
            {
                mmScheduleLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the current fan mode only when the item supports fan control and lists at least
         * one mode; otherwise hides the row and its divider. It never makes the row visible, which
         * updateThermostatMode does.
         */
        public void updateFanLayout()
        {
            if (mmItem.getSupportsFanMode() && mmItem.getSupportedFanModesList().size() > 0)
            {
                mmFanState.setText(ThermostatUtils.getFanModeBasicStringResource(getCurrentFanMode()));
                mmFanGlyph.setImageResource(ThermostatUtils.getFanModeGlyph(getCurrentFanMode()));
                BaseBrandingUtils.setImageViewTint(mmFanGlyph, getColor(R.color.fan));
            }
            else
            {
                mmFanLayout.setVisibility(View.GONE);
                mmScheduleFanDivider.setVisibility(View.GONE);
            }

        }

        public void updateSchedulesLayout()
        {

            // Without the smart schedules permission only programming mode 1 reads as on; 0 and 2
            // both read off. With it, 0, 1 and 2 show off, basic and smart.
            if (!hasReadPermission(Capability.USE_SMART_SCHEDULES))
            {
                mmScheduleState.setText(getProgrammingMode() == 1 ? R.string.on : R.string.off);
                mmSchedulesGlyph.setImageResource(R.drawable.icn_schedule);

                int buttonColor = getProgrammingMode() == 1 ?
                        getResources().getColor(R.color.schedule_on) :
                        getResources().getColor(R.color.schedule_off);

                setGlyphTintColor(mmSchedulesGlyph, buttonColor);
                mmScheduleState.setTextColor(buttonColor);
                mmSchedulesText.setTextColor(buttonColor);
            }
            else
            {
                switch (getProgrammingMode())
                {
                    case 0:
                        mmSchedulesGlyph.setImageResource(R.drawable.icn_schedule);
                        mmScheduleState.setVisibility(View.VISIBLE);
                        mmScheduleState.setText(R.string.off);
                        mmSchedulesText.setText(R.string.schedule);
                        mmScheduleState.setTextColor(getResources().getColor(R.color.schedule_off));
                        mmSchedulesText.setTextColor(getResources().getColor(R.color.schedule_off));
                        setGlyphTintColor(mmSchedulesGlyph, getResources().getColor(R.color.schedule_off));
                        break;
                    case 1:
                        mmSchedulesGlyph.setImageResource(R.drawable.icn_schedule);
                        mmScheduleState.setTextColor(getResources().getColor(R.color.schedule_on));
                        mmSchedulesText.setTextColor(getResources().getColor(R.color.schedule_on));
                        setGlyphTintColor(mmSchedulesGlyph, getResources().getColor(R.color.schedule_on));
                        mmScheduleState.setText(R.string.basic);
                        break;
                    case 2:
                        mmSchedulesGlyph.setImageResource(R.drawable.icn_schedule_smart);
                        mmScheduleState.setTextColor(getResources().getColor(R.color.smart_schedule));
                        mmSchedulesText.setTextColor(getResources().getColor(R.color.smart_schedule));
                        setGlyphTintColor(mmSchedulesGlyph, getResources().getColor(R.color.smart_schedule));
                        mmScheduleState.setText(R.string.smart);
                        break;
                    default:
                        break;
                }
            }

            // Items without schedule support hide the row and its divider regardless of mode and
            // permissions.
            if (!mmItem.getSupportsSchedules())
            {
                mmModeScheduleDivider.setVisibility(View.GONE);
                mmScheduleLayout.setVisibility(View.GONE);
            }
            else
            {
                mmModeScheduleDivider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Desired values win only when the desired state exists and the field is set; programming
         * and fan mode below always come from the item.
         */
        private double getAcSetBack()
        {
            return mmDesiredState != null && mmDesiredState.getAcSetBack() != null ?
                    mmDesiredState.getAcSetBack() :
                    mmItem.getAcSetBack();
        }

        private double getHeaterSetBack()
        {
            return mmDesiredState != null && mmDesiredState.getHeaterSetBack() != null ?
                    mmDesiredState.getHeaterSetBack() :
                    mmItem.getHeaterSetBack();
        }

        private int getProgrammingMode()
        {
            return mmItem.getProgrammingMode();
        }

        private int getTemperatureMode()
        {
            return mmDesiredState != null && mmDesiredState.getTemperatureMode() != null ?
                    mmDesiredState.getTemperatureMode() :
                    mmItem.getTemperatureMode();
        }

        private int getCurrentFanMode()
        {
            return mmItem.getCurrentFanMode();
        }

        /**
         * Enables each arrow from the bounds, following the checks in the click listeners; the 3
         * degree gap rule applies only in auto mode. Example: lower 71, upper 74 gives a gap of 3,
         * which disables both the upper down and lower up arrows.
         */
        public void updateArrows()
        {
            if (hasWritePermission(Capability.ZWAVE_THERMOSTATS))
            {
                if (mmUpperBound >= mmMaxUpperBound)
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempUpperBoundUpButton, false);
                }
                else
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempUpperBoundUpButton, true);
                }

                if (mmUpperBound <= mmMinUpperBound || (getTemperatureMode() == 3 && mmUpperBound - mmLowerBound <= 3.0))
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempUpperBoundDownButton, false);
                }
                else
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempUpperBoundDownButton, true);
                }

                if (mmLowerBound >= mmMaxLowerBound || (getTemperatureMode() == 3 && mmUpperBound - mmLowerBound <= 3.0))
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempLowerBoundUpButton, false);
                }
                else
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempLowerBoundUpButton, true);
                }

                if (mmLowerBound <= mmMinLowerBound)
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempLowerBoundDownButton, false);
                }
                else
                {
                    ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempLowerBoundDownButton, true);
                }
            }
            else
            {
                // Without write permission all four arrows are disabled whatever the bounds are.
                ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempUpperBoundDownButton, false);
                ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempUpperBoundUpButton, false);
                ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempLowerBoundDownButton, false);
                ViewExtensionsKt.setEnabledAndAlpha(mmTargetTempLowerBoundUpButton, false);
            }
        }
    }

    /**
     * Used for thermostats that need setup when the user may run the setup wizard; its button
     * opens the wizard for that thermostat, and refresh does nothing, so later list updates leave
     * it unchanged.
     */
    public class ThermostatSetupPagerPage implements ThermostatPagerPage
    {
        private View mmPage;
        private TextView mmSetupButton;

        public ThermostatSetupPagerPage(final ThermostatItem thermostat)
        {
            mmPage = LayoutInflater.from(getAlarmActivity()).inflate(R.layout.card_thermostats_setup_content_page,
                    mThermostatPager,
                    false);

            mmSetupButton = mmPage.findViewById(R.id.thermostat_setup_button);

            // The button background uses the application's branding color.
            mmSetupButton.setBackground(BrandedDrawables.getBackgroundButtonSingleBrandedDrawable(getResources(), getAlarmApplication().getBrandingManager().getBrandingColor()));

            mmSetupButton.setSelected(true);

            mmSetupButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ADCAnalyticsUtilsActions.feature("Thermostats", "Feature Screen", "Launch Dreamstat Setup Wizard");
                    WebViewSetupWizardFragment wizard = new WebViewSetupWizardFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("THERMOSTAT_ID", thermostat.getId());
                    wizard.setArguments(bundle);

                    startNewFragment(wizard, true);
                }
            });
        }

        @Override
        public View getPage()
        {
            return mmPage;
        }

        @Override
        public void refresh(ThermostatItem item)
        {
            //noop

        }
    }

    /**
     * Creates every page up front from the list it is given, choosing a setup page or a content
     * page per thermostat; pages are reused and refreshed by index until updateThermostats builds
     * a new adapter.
     */
    private class ThermostatPagerAdapter extends PagerAdapter
    {
        private ArrayList<ThermostatPagerPage> mmPages;

        public ThermostatPagerAdapter(ArrayList<ThermostatItem> thermostats)
        {
            mmPages = new ArrayList<>();
            for (ThermostatItem thermostat : thermostats)
            {
                // A thermostat that needs setup still gets a content page when the user lacks
                // permission to run the wizard.
                if (thermostat.getNeedsSetup() && ThermostatsFragment.this.hasWritePermission(Capability.RUN_THERMOSTAT_SETUP_WIZARD))
                {
                    mmPages.add(new ThermostatSetupPagerPage(thermostat));
                }
                else
                {
                    mmPages.add(new ThermostatContentPagerPage(thermostat));
                }
            }
        }

        @Override
        public int getCount()
        {
            return mmPages.size();
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the ViewPager treat every page as changed whenever
            // notifyDataSetChanged is called, so it destroys and re-instantiates them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == ((ThermostatPagerPage) object).getPage();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ThermostatPagerPage page = mmPages.get(position);
            // The page object itself is the pager's key; isViewFromObject matches it to its view.
            container.addView(page.getPage(), 0);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes only the view; the page object stays in mmPages and is added back when the
            // pager instantiates that position again.
            container.removeView(((ThermostatPagerPage) object).getPage());
        }

        /**
         * Needs thermostats to have at least as many entries as there are pages; entry i goes to
         * page i.
         */
        public void refreshPages(ArrayList<ThermostatItem> thermostats)
        {
            for (int index = 0; index < mmPages.size(); index++)
            {
                mmPages.get(index).refresh(thermostats.get(index));
            }
        }

        public void refreshPage(int position)
        {
            // Reads from mThermostatItems, which updateThermostats keeps in the same order as the
            // pages.
            mmPages.get(position).refresh(mThermostatItems.get(position));
        }

        public void clearRefreshing()
        {
            // Only pages whose root view is a SwipeRefreshLayout have a spinner to stop.
            for (ThermostatPagerPage page : mmPages)
            {
                if (page.getPage() instanceof SwipeRefreshLayout)
                {
                    ((SwipeRefreshLayout) page.getPage()).setRefreshing(false);
                }
            }
        }
    }
}
