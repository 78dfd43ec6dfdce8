/*
 * Lets the user pick devices of one type for a scene's action set, then choose what each picked
 * device should do, and writes the result back into the action set. Two steps share one
 * RecyclerView. SelectDevicesAdapter lists the devices of that type with check boxes, and
 * onNextClicked swaps in a type-specific edit adapter for the chosen ones. The choice is kept in
 * selectedDevices, keyed by device id, and per-type lists hold the editable action objects; both
 * survive recreation through onSaveInstanceState. Thermostat dialogs report back through
 * onActivityResult by request code, and saveActions adds only the selected actions to the action
 * set before saveAndClose.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightColorOptionsFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse;
import com.lorvirio.alarmmobile.android.fragment.dialog.ActionsThermostatRtsDialog;
import com.lorvirio.alarmmobile.android.fragment.dialog.ActionsThermostatSetpointDialog;
import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor;
import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;
import com.lorvirio.alarmmobile.android.webservice.response.ActionPartition;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.ActionThermostat;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ThermostatActionValueItem;
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.accesscontrol.AccessControlButtonHelper;
import app.accesscontrol.AccessControlDoorAdapter;
import app.core2.AlarmAppContract;
import arming.ArmingState;
import security.arming2.ArmingOption;
import compat.ContextColors;
import devices.DeviceType;
import permissions.ScheduleFeatureFilter2;
import com.lorvirio.alarmmobile.android.feature.thermostat.permission.RtsReadPermissionChecker;
import validation.SmartScheduleValidator;
import jalnolio.GarageDoorRowViewHolder;
import gates3.GateFilters;
import app.dataitem.DataItemRowsKt;
import gates.ui.GateListAdapter;
import icons.DeviceTypeResources;
import app.events.model.IconIds;
import galberix.LightButtonIcons;
import lightstate.LightGroupType;
import app.devices2.IconResolver;
import com.lorvirio.alarmmobile.android.util.LightsUtils;
import app.solraria.LightDraftStore;
import app.model2.MenuItem2;
import app.res.ColorRes;
import app.res.StringRes;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import events.history.ThermostatRtsArgs;
import sceneadapters.SceneActionAdapter;
import app.scenes.ui.ButtonResourceSet;
import app.scenes.ui.ButtonResources;
import app.scenes.ui.LightRowViewHolder;
import app.scenes.ui.LocksRowViewHolder;
import app.scenes.ui.SceneEditSecurityViewHolder;
import app.scenes.ui.SceneRowViewHolder;
import app.scenes.ui.ZalneRoResources;
import app.scenes.ui.ZalneRoRowViewHolder;
import app.ui.controls.SwitchSections;
import security.display.ArmingStateHelper;
import security.display.ArmingHelper;
import app.shades.Shade;
import shades.ShadeActionAdapter;
import thermostat.FanMode;
import thermostat.FanSpeed;
import thermostat.ProgrammingMode;
import thermostat.TemperatureMode;
import app.thermostat3.ThermostatViewHelper;
import app.util2.ActionSetViews;
import app.util2.FeatureFlags;
import app.util2.ParcelableCloner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works as a two-step screen. With isEditMode false it shows the selection list, and with it true
 * it shows the edit list. onNextClicked moves forward, and isHomeEnabled moves back without losing
 * the devices already chosen or the values already edited.
 */
public class ScenesEditDeviceFragment extends AlarmFragment {

    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState. A value is found only
     * under exactly the same string it was stored with, so each put and its matching get must use
     * the same constant.
     */
    private static final String EXTRA_ACTION_SET = "EXTRA_ACTION_SET";
    private static final String EXTRA_COMING_FROM_CHOOSE_DEVICE_FOR_ACTION_FRAGMENT = "EXTRA_COMING_FROM_CHOOSE_DEVICE_FOR_ACTION_FRAGMENT";
    private static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";
    private static final String EXTRA_SELECTED_DEVICES = "EXTRA_SELECTED_DEVICES ";
    private static final String EXTRA_IS_EDIT_MODE = "EXTRA_IS_EDIT_MODE";
    private static final String EXTRA_ALL_PARTITION_ACTIONS = "EXTRA_ALL_PARTITION_ACTIONS ";
    private static final String EXTRA_ALL_LGWAC_ACTIONS = "EXTRA_ALL_LGWAC_ACTIONS";
    private static final String EXTRA_ALL_LIGHT_ACTIONS = "EXTRA_ALL_LIGHT_ACTIONS";
    private static final String EXTRA_ALL_THERMOSTAT_ACTIONS = "EXTRA_ALL_THERMOSTAT_ACTIONS";
    private static final String EXTRA_ALL_ACCESS_DOORS_ACTIONS = "EXTRA_ALL_ACCESS_DOORS_ACTIONS";
    private static final String EXTRA_ALL_SHADE_ACTIONS = "EXTRA_ALL_SHADE_ACTIONS";
    private static final String EXTRA_GROUPED_LIGHT_ACTIONS = "EXTRA_GROUPED_LIGHT_ACTIONS";
    private static final String EXTRA_ACTIONS = "EXTRA_ACTIONS";

    /**
     * Chosen device category. It picks the loader in loadActions, the edit adapter in
     * setupEditAdapter and the save method in saveActions. onCreateView always reads it again from
     * the arguments and falls back to UNKNOWN when there are none.
     */
    private DeviceType deviceType;
    /**
     * Flat list shown by SelectDevicesAdapter, in load order. For lights it holds each group's
     * lights end to end, which lets buildLightSections turn group sizes into header start
     * positions.
     */
    private ArrayList<BaseAction> actions;
    private RecyclerView recyclerView;
    /**
     * Maps a device id to the chosen action object. It is null until SelectDevicesAdapter first
     * loads, and that null check stops a later adapter from appending every device a second time
     * after a restore or a return from edit mode. saveActions keeps only actions whose id is a key
     * here.
     */
    private HashMap<Integer, BaseAction> selectedDevices;
    /**
     * Typed lists that hold the same objects as actions, one list per device family, so the edit
     * adapters and save methods work without casts. Only the list for the current device type is
     * filled; the others stay empty once the select adapter has run.
     */
    private ArrayList<ActionPartition> partitionActions;
    private ArrayList<SimpleAction> simpleActions;
    private ArrayList<ActionLight> lightActions;
    /**
     * Light groups keyed 0, 1, 2 in the order loadLights added them. A SparseArray iterates in
     * ascending key order, so valueAt(i) returns the groups in that same order, which matches the
     * order their lights were appended to actions.
     */
    private SparseArray<Group> groupedLightActions = new SparseArray<>();
    /**
     * Thermostat actions whose value items are read by keys 1 to 7. onActivityResult finds the one
     * to change by comparing device ids, because the dialogs return only a thermostat id.
     */
    private ArrayList<ActionThermostat> thermostatActions;
    private ArrayList<ActionShade> shadeActions;
    /**
     * Action set being edited. It comes from the arguments on first creation and from saved state
     * afterwards. The load methods read its existing maps to preselect devices, and saveActions
     * rewrites only the category of deviceType.
     */
    private ActionSet actionSet;
    /**
     * Action view of the single menu item. It is null until inflateMenu runs, so
     * setupSelectAdapter and setSelected check it before changing its text.
     */
    private TextView nextButtonText;
    /**
     * False on the selection step and true on the edit step. It is saved with the instance state,
     * so after rotation onCreateView opens the same step again.
     */
    private boolean isEditMode;
    /**
     * Localized name of deviceType, computed in onCreateView and used in the toolbar titles and
     * both dialog messages.
     */
    private String deviceTypeName;
    /**
     * Read only from the arguments, in onCreateView. saveAndClose uses it to choose between
     * popping back and clearing filters.
     */
    private boolean comingFromChooseDevice;
    private ArrayList<ActionAccessControlDoor> accessDoorActions;
    /**
     * Sensor ids used by the enabled RTS items of selected thermostats. collectRtsIds rebuilds it,
     * creating the thermostat adapter resets it to empty, and showRtsDialog passes a new list
     * built from it to the RTS dialog.
     */
    private HashSet<Integer> rtsIds;
    /**
     * Inner edit adapter, not the SwitchSections wrapper that is set on the RecyclerView.
     * onActivityResult and the thermostat check boxes call notifyDataSetChanged on it to redraw
     * after they change action values.
     */
    private RecyclerView.Adapter adapter;

    public ScenesEditDeviceFragment() {
    }

    /**
     * Only the action set, the device type value and the origin flag go into the arguments. Edit
     * mode is never passed, so a new fragment always opens on the selection step.
     */
    public static ScenesEditDeviceFragment newInstance(ActionSet actionSet, DeviceType deviceType, boolean comingFromChooseDevice) {
        ScenesEditDeviceFragment myFragment = new ScenesEditDeviceFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ACTION_SET, actionSet);
        args.putInt(EXTRA_DEVICE_TYPE, deviceType.getValue());
        args.putBoolean(EXTRA_COMING_FROM_CHOOSE_DEVICE_FOR_ACTION_FRAGMENT, comingFromChooseDevice);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, every working list and the selection come from the bundle, so
        // SelectDevicesAdapter finds selectedDevices non-null and does not load again. On first
        // creation only the action set is read, and the lists stay null until the select adapter
        // fills them.
        if (savedInstanceState != null) {
            actionSet = savedInstanceState.getParcelable(EXTRA_ACTION_SET);
            deviceType = DeviceType.fromValue(savedInstanceState.getInt(EXTRA_DEVICE_TYPE));
            selectedDevices = (HashMap<Integer, BaseAction>)savedInstanceState.getSerializable(EXTRA_SELECTED_DEVICES);
            isEditMode = savedInstanceState.getBoolean(EXTRA_IS_EDIT_MODE);
            partitionActions = savedInstanceState.getParcelableArrayList(EXTRA_ALL_PARTITION_ACTIONS);
            simpleActions = savedInstanceState.getParcelableArrayList(EXTRA_ALL_LGWAC_ACTIONS);
            lightActions = savedInstanceState.getParcelableArrayList(EXTRA_ALL_LIGHT_ACTIONS);
            groupedLightActions = savedInstanceState.getSparseParcelableArray(EXTRA_GROUPED_LIGHT_ACTIONS);
            thermostatActions = savedInstanceState.getParcelableArrayList(EXTRA_ALL_THERMOSTAT_ACTIONS);
            shadeActions = savedInstanceState.getParcelableArrayList(EXTRA_ALL_SHADE_ACTIONS);
            actions = savedInstanceState.getParcelableArrayList(EXTRA_ACTIONS);
            accessDoorActions = savedInstanceState.getParcelableArrayList(EXTRA_ALL_ACCESS_DOORS_ACTIONS);
        } else {
            // The arguments are read without a null check, so first creation expects the bundle
            // built by newInstance.
            Bundle args = getArguments();
            actionSet = args.getParcelable(EXTRA_ACTION_SET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates the list screen. The step to show then depends on isEditMode, which can only be
        // true here when it was restored from saved state.
        LinearLayout layout = (LinearLayout) inflater.inflate(LayoutIds.scenes_edit_device_fragment, container, false);

        recyclerView = (RecyclerView) layout.findViewById(ViewIds.scenes_edit_device_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityHost()));

        Bundle args = getArguments();
        // UNKNOWN is the fallback when there are no arguments. It then matches no loader in
        // loadActions, no adapter in setupEditAdapter and no save method in saveActions.
        deviceType = DeviceType.UNKNOWN;
        if (args != null) {
            deviceType = DeviceType.fromValue(args.getInt(EXTRA_DEVICE_TYPE));
            comingFromChooseDevice = args.getBoolean(EXTRA_COMING_FROM_CHOOSE_DEVICE_FOR_ACTION_FRAGMENT, false);
        }

        // The type name is looked up once and reused by both toolbar titles and both dialogs, each
        // of which formats a string with it.
        deviceTypeName = getResources().getString(DeviceTypeResources.getNameResId(deviceType));

        // A restored edit mode goes straight to the edit adapter, which relies on the selection
        // and typed lists restored in onCreate.
        if (isEditMode) {
            setupEditAdapter();
        } else {
            setupSelectAdapter();
        }

        return layout;
    }

    @Override
    public int getTitleId() {
        return StringResources.action_set_title;
    }

    /**
     * Sends the finished action set to the parent fragment manager. When the screen was opened
     * from the device chooser it calls popBackStackTo(2); otherwise it calls clearFilters.
     */
    public void saveAndClose(ActionSet actionSet) {
        ActionSetViews.sendActionSetResult(getParentFragmentManager(), actionSet);

        if (comingFromChooseDevice) {
            super.popBackStackTo(2);
        } else {
            super.clearFilters();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves everything onCreate reads back, including the selection map and edit mode, so
        // rotation returns to the same step with the same choices. comingFromChooseDevice is not
        // saved because onCreateView reads it from the arguments each time.
        savedInstanceState.putParcelable(EXTRA_ACTION_SET, actionSet);
        savedInstanceState.putInt(EXTRA_DEVICE_TYPE, deviceType.getValue());
        savedInstanceState.putSerializable(EXTRA_SELECTED_DEVICES, selectedDevices);
        savedInstanceState.putBoolean(EXTRA_IS_EDIT_MODE, isEditMode);
        savedInstanceState.putParcelableArrayList(EXTRA_ALL_PARTITION_ACTIONS, partitionActions);
        savedInstanceState.putParcelableArrayList(EXTRA_ALL_LGWAC_ACTIONS, simpleActions);
        savedInstanceState.putParcelableArrayList(EXTRA_ALL_LIGHT_ACTIONS, lightActions);
        savedInstanceState.putSparseParcelableArray(EXTRA_GROUPED_LIGHT_ACTIONS, groupedLightActions);
        savedInstanceState.putParcelableArrayList(EXTRA_ALL_THERMOSTAT_ACTIONS, thermostatActions);
        savedInstanceState.putParcelableArrayList(EXTRA_ALL_SHADE_ACTIONS, shadeActions);
        savedInstanceState.putParcelableArrayList(EXTRA_ALL_ACCESS_DOORS_ACTIONS, accessDoorActions);
        savedInstanceState.putParcelableArrayList(EXTRA_ACTIONS, actions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Home acts as a back step. From edit mode it returns to the selection list and keeps the
     * current choices, because the new SelectDevicesAdapter sees a non-null selection and does not
     * load again. From the selection list it clears filters. It always reports the event as
     * handled.
     */
    @Override
    public boolean isHomeEnabled() {
        if (isEditMode) {
            isEditMode = false;
            setupSelectAdapter();
        } else {
            clearFilters();
        }
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        // The label follows the step: Done while editing and Next while selecting. The action view
        // is kept so onNextClicked, setSelected and setupSelectAdapter can change the label later
        // without inflating the menu again.
        int buttonId = isEditMode ? StringResources.scenes_done : StringResources.scenes_next;
        nextButtonText = (TextView) addSimpleMenuItem(menu, 1, buttonId, view -> onNextClicked(view)).getActionView();
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    private void setupEditAdapter() {
        // Picks the edit adapter for the type. Every branch shares selectedDevices and the
        // matching typed list, so edits land on the same objects that saveActions reads. Locks,
        // garage doors and water share SimpleActionAdapter, and gates use GateListAdapter on the
        // same simpleActions list. The thermostat adapter reads the fragment's fields itself.
        switch (deviceType) {
            case SECURITY:
                adapter = new ArmingPartitionAdapter(getAppComponent(), selectedDevices, partitionActions);
                break;
            case LOCKS:
            case GARAGE_DOOR:
            case WATER:
                adapter = new SimpleActionAdapter(getAppComponent(), selectedDevices, simpleActions);
                break;
            case ACCESS_CONTROL_DOOR:
                adapter = new AccessControlDoorAdapter(getAppComponent(), selectedDevices, accessDoorActions);
                break;
            case LIGHTS:
                adapter = new LightActionAdapter(getAppComponent(), selectedDevices, lightActions);
                break;
            case THERMOSTATS:
                adapter = new ThermostatActionAdapter();
                break;
            case SHADES:
                adapter = new ShadeActionAdapter(getAppComponent(), selectedDevices, shadeActions);
                break;
            case GATE:
                adapter = new GateListAdapter(getAppComponent(), selectedDevices, simpleActions);
                break;
            default:
                break;
        }

        setToolbarTitle(deviceTypeName);

        // adapter that display lights with section headers
        SwitchSections sectionAdapter = new SwitchSections(LayoutIds.recycler_view_section_header, ViewIds.section_text, adapter);

        // populate light sections
        if (deviceType == DeviceType.LIGHTS) {
            // Only lights get headers; for other types the wrapper gets no sections. The edit list
            // uses the filtered sections because it shows only selected lights, so each header
            // position must count only those lights.
            sectionAdapter.setSections(buildFilteredLightSections());
        }

        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * Rebuilds the selection step. Resetting the label matters on the way back from edit mode,
     * where the button read Done. A new SelectDevicesAdapter is made each time, but it loads
     * devices only while selectedDevices is still null.
     */
    private void setupSelectAdapter() {
        // set button on the top right to Next
        if (nextButtonText != null) {
            nextButtonText.setText(StringResources.scenes_next);
        }

        // The title is the scenes_select_feature string formatted with the device type name.
        setToolbarTitle(String.format(getResources().getString(StringResources.scenes_select_feature), deviceTypeName));

        // adapter that display lights with section headers
        SwitchSections adapter = new SwitchSections(LayoutIds.recycler_view_section_header, ViewIds.section_text, new SelectDevicesAdapter());

        // populate light sections
        if (deviceType == DeviceType.LIGHTS) {
            // Headers here use the unfiltered groups, because the selection list shows every
            // loaded light.
            adapter.setSections(buildLightSections());
        }

        recyclerView.setAdapter(adapter);
        // Only the selection step sets the list background, using the theme's base color.
        recyclerView.setBackgroundColor(getThemeColor(ColorRes.background_base));
    }

    /**
     * Handles the Next or Done button. While editing, an empty selection does nothing; otherwise,
     * a selected action whose isEnabled is false blocks saving with an OK-only dialog. While
     * selecting, a non-empty selection moves to edit mode. An empty one asks whether to remove
     * this type's devices, and Proceed there arrives as request code 6, which saves an empty
     * category.
     */
    private void onNextClicked(View view) {
        if (isEditMode) {
            if (selectedDevices.size() > 0) {
                if (hasIncompleteActions()) {
                    showDialogFragment(buildSelectDeviceStateDialog(StringResources.scenes_select_device_state));
                } else {
                    saveActions();
                }
            }
        } else {
            if (selectedDevices.size() > 0) {
                isEditMode = true;
                nextButtonText.setText(StringResources.scenes_done);
                setupEditAdapter();
            } else {
                showDialogFragment(buildRemoveDevicesDialog(StringResources.scenes_remove_devices));
            }
        }
    }

    /**
     * Turns group sizes into header start positions. Example: groups of 3 and 2 lights give
     * headers at positions 0 and 3. This holds because loadLights appended each group's lights to
     * actions in the same order in which the SparseArray returns the groups.
     */
    private ArrayList<SwitchSections.SwitchSection> buildLightSections() {
        ArrayList<SwitchSections.SwitchSection> sections = new ArrayList<>();
        int sectionFirstPosition = 0;

        for (int i = 0; i < groupedLightActions.size(); i++) {
            sections.add(new SwitchSections.SwitchSection(sectionFirstPosition, groupedLightActions.valueAt(i).name));
            sectionFirstPosition += groupedLightActions.valueAt(i).lights.size();
        }

        return sections;
    }

    /**
     * Works like buildLightSections, but counts only selected lights and drops groups that end up
     * empty. Example: groups of 3, 2 and 2 lights with 1, 0 and 2 of them selected give headers at
     * 0 and 1, for the first and third groups.
     */
    private ArrayList<SwitchSections.SwitchSection> buildFilteredLightSections() {
        ArrayList<SwitchSections.SwitchSection> sections = new ArrayList<>();
        SparseArray<Group> filteredGroupedLightActions = new SparseArray<>();

        int responseCount = 0;
        for (int i = 0; i < groupedLightActions.size(); i++) {
            Group currentResponse = groupedLightActions.valueAt(i);

            ArrayList<ActionLight> filteredLightActions = new ArrayList<>();
            // The outer loop runs over the selected ids in HashMap order, so within a group the
            // kept lights follow that order rather than the group's order. Only each group's name
            // and count are used below, so the order does not affect the result.
            for (int id : selectedDevices.keySet()) {
                for (ActionLight currentLightAction : currentResponse.lights) {
                    if (currentLightAction.getDeviceId() == id) {
                        filteredLightActions.add(currentLightAction);
                    }
                }
            }

            Group group = new Group();
            group.name = currentResponse.name;
            group.lights = filteredLightActions;
            // Keys restart at 0 and go up by one, so the valueAt order below matches the order of
            // the source groups.
            filteredGroupedLightActions.put(responseCount, group);
            responseCount++;
        }

        int sectionFirstPosition = 0;
        for (int i = 0; i < filteredGroupedLightActions.size(); i++) {
            Group currentResponse = filteredGroupedLightActions.valueAt(i);
            // An empty group gets no header and adds nothing to the running position.
            if (currentResponse.lights.size() > 0) {
                sections.add(new SwitchSections.SwitchSection(sectionFirstPosition, currentResponse.name));
                sectionFirstPosition += currentResponse.lights.size();
            }
        }

        return sections;
    }

    /**
     * Returns true when any selected action reports isEnabled false, and false for an empty map.
     * onNextClicked calls it only after it has checked that the map is not empty.
     */
    private boolean hasIncompleteActions() {
        for (int i : selectedDevices.keySet()) {
            BaseAction entry = selectedDevices.get(i);
            if (!entry.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request code 6 ties this dialog to case 6 in onActivityResult, where result code 1 saves.
     * The message is the given string formatted with the device type name.
     */
    private AlarmDialogFragmentNew buildRemoveDevicesDialog(int defaultTextId) {
        String message = String.format(getResources().getString(defaultTextId), deviceTypeName);

        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 6)
                .setMessageString(message)
                .setPositiveButtonResourceId(StringResources.proceed)
                .setNegativeButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
                .build();
    }

    /**
     * Request code 7 has no case in onActivityResult, so closing this OK-only dialog changes
     * nothing, and the user stays in edit mode to finish the incomplete rows.
     */
    private AlarmDialogFragmentNew buildSelectDeviceStateDialog(int defaultTextId) {
        String message = String.format(getResources().getString(defaultTextId), deviceTypeName);

        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 7)
                .setMessageString(message)
                .setNegativeButtonResourceId(StringRes.okay)
                .build();
    }

    // Value item keys: 1 mode, 2 heat setpoint, 3 cool setpoint, 4 fan, 5 schedule, 6 heat RTS, 7 cool RTS
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every thermostat dialog passes the thermostat id under EXTRA_THERMOSTAT_ID inside the
        // extra_args bundle. Result code 1 is treated as a confirmation, and each thermostat case
        // redraws the list whatever the result code is.
        switch (requestCode) {
            case 1:
                // Request code 1 is the mode dialog from showModeDialog. The chosen position
                // indexes the supported-modes list that the dialog labels were built from. Position -1
                // means nothing was chosen and nothing changes.
                if (resultCode == 1) {
                    int thermostatDeviceId = data.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");
                    int position = data.getIntExtra("selected_single_choice_item", -1);
                    ThermostatItem thermostatItem = getCard(GetThermostatsListResponse.class).getThermostatsById().get(thermostatDeviceId);
                    if (position != -1) {
                        for (int i = 0; i < thermostatActions.size(); i++) {
                            ActionThermostat actionThermostat = thermostatActions.get(i);
                            if (actionThermostat.getDeviceId() == thermostatDeviceId) {
                                // The new mode is stored as a double in the first value of item 1.
                                // Both setpoints go to ActionSetViews.clampSetpoints with the new
                                // mode before they are enabled, so the redraw below shows
                                // setpoints for the mode that was just chosen.
                                double newMode = ThermostatViewHelper.supportedSystemModes(thermostatItem).get(position).intValue();
                                ThermostatActionValueItem heatSetpoint = actionThermostat.getItemsById().get(2);
                                ThermostatActionValueItem coolSetpoint = actionThermostat.getItemsById().get(3);
                                ActionSetViews.clampSetpoints(heatSetpoint, coolSetpoint, thermostatItem, (int) newMode);
                                heatSetpoint.setEnabled(true);
                                coolSetpoint.setEnabled(true);
                                actionThermostat.getItemsById().get(1).getValues().set(0, newMode);
                                actionThermostat.getItemsById().get(1).setEnabled(true);
                                // Only the first action with a matching device id is changed.
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            // Request code 2 is the schedule dialog. The chosen position is stored as it is in
            // item 5, and bindScheduleRow reads it back through ProgrammingMode.fromValue, so the
            // order of the labels in buildScheduleOptions gives each position its meaning.
            case 2:
                if (resultCode == 1) {
                    int thermostatDeviceId = data.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");
                    int position = data.getIntExtra("selected_single_choice_item", -1);
                    if (position != -1) {
                        for (int i = 0; i < thermostatActions.size(); i++) {
                            if (thermostatActions.get(i).getDeviceId() == thermostatDeviceId) {
                                // The position becomes a double because value items hold doubles.
                                // The item is enabled here, which is what re-checks the schedule
                                // box after the box handler disabled it.
                                thermostatActions.get(i).getItemsById().get(5).getValues().set(0, (double)position);
                                thermostatActions.get(i).getItemsById().get(5).setEnabled(true);
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            // Request code 3 is the setpoint dialog, which returns both setpoints and the mode it
            // used. Both values are stored. Heat is enabled unless the mode is cool, and cool is
            // enabled unless the mode is heat or aux heat. Any other mode value enables both.
            case 3:
                if (resultCode == 1) {
                    int thermostatDeviceId = data.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");
                    int newMode = data.getBundleExtra("extra_args").getInt("CURRENT_MODE");
                    double heatSp = data.getBundleExtra("extra_args").getDouble("HEAT_SETPOINT");
                    double coolSp = data.getBundleExtra("extra_args").getDouble("COOL_SETPOINT");
                    for (int i = 0; i < thermostatActions.size(); i++) {
                        if (thermostatActions.get(i).getDeviceId() == thermostatDeviceId) {
                            thermostatActions.get(i).getItemsById().get(2).getValues().set(0, heatSp);
                            thermostatActions.get(i).getItemsById().get(3).getValues().set(0, coolSp);
                            thermostatActions.get(i).getItemsById().get(2).setEnabled(newMode != TemperatureMode.COOL_MODE.getValue());
                            thermostatActions.get(i).getItemsById().get(3).setEnabled(newMode != TemperatureMode.HEAT_MODE.getValue() && newMode != TemperatureMode.AUX_HEAT_MODE.getValue());
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            // Request code 4 is the fan dialog. The position indexes thermostatItem.getPeriods(),
            // the same list whose labels showFanDialog built. The period's mode and duration
            // become values 0 and 1 of item 4, and bindFanRow and showFanDialog match these
            // against the periods again.
            case 4:
                if (resultCode == 1) {
                    int thermostatDeviceId = data.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");
                    ThermostatItem thermostatItem = getCard(GetThermostatsListResponse.class).getThermostatsById().get(thermostatDeviceId);
                    int position = data.getIntExtra("selected_single_choice_item", -1);
                    if (position != -1) {
                        for (int i = 0; i < thermostatActions.size(); i++) {
                            if (thermostatActions.get(i).getDeviceId() == thermostatDeviceId) {
                                thermostatActions.get(i).getItemsById().get(4).setEnabled(true);
                                thermostatActions.get(i).getItemsById().get(4).getValues().set(0, (double)thermostatItem.getPeriods().get(position).getMode());
                                thermostatActions.get(i).getItemsById().get(4).getValues().set(1, (double)thermostatItem.getPeriods().get(position).getDuration());
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            // Request code 5 is the RTS dialog, which returns heat and cool sensor id lists. If
            // either list has entries, both lists are stored; heat RTS is enabled unless the mode
            // is cool, and cool RTS unless the mode is heat or aux heat. If both are empty, both
            // items are disabled and cleared. Unlike the other cases, this loop does not stop at
            // the first match.
            case 5:
                if (resultCode == 1) {
                    int thermostatDeviceId = data.getBundleExtra("extra_args").getInt("EXTRA_THERMOSTAT_ID");
                    ArrayList<Integer> heatSpRtsId = data.getBundleExtra("extra_args").getIntegerArrayList("HEAT_RTS_IDS");
                    ArrayList<Integer> coolSpRtsId = data.getBundleExtra("extra_args").getIntegerArrayList("COOL_RTS_IDS");
                    int mode = data.getBundleExtra("extra_args").getInt("CURRENT_MODE");

                    for (int i = 0; i < thermostatActions.size(); i++) {
                        if (thermostatActions.get(i).getDeviceId() == thermostatDeviceId) {
                            thermostatActions.get(i).getItemsById().get(6).setEnabled(true);
                            thermostatActions.get(i).getItemsById().get(7).setEnabled(true);
                            thermostatActions.get(i).getItemsById().get(6).setValues(FeatureFlags.toDoubleList(heatSpRtsId));
                            thermostatActions.get(i).getItemsById().get(7).setValues(FeatureFlags.toDoubleList(coolSpRtsId));
                            if (heatSpRtsId.size() > 0 || coolSpRtsId.size() > 0) {
                                thermostatActions.get(i).getItemsById().get(6).setEnabled(true);
                                thermostatActions.get(i).getItemsById().get(7).setEnabled(true);
                                thermostatActions.get(i).getItemsById().get(6).setValues(FeatureFlags.toDoubleList(heatSpRtsId));
                                thermostatActions.get(i).getItemsById().get(7).setValues(FeatureFlags.toDoubleList(coolSpRtsId));
                                thermostatActions.get(i).getItemsById().get(6).setEnabled(mode != TemperatureMode.COOL_MODE.getValue());
                                thermostatActions.get(i).getItemsById().get(7).setEnabled(mode != TemperatureMode.HEAT_MODE.getValue() && mode != TemperatureMode.AUX_HEAT_MODE.getValue());
                            } else {
                                thermostatActions.get(i).getItemsById().get(6).setEnabled(false);
                                thermostatActions.get(i).getItemsById().get(7).setEnabled(false);
                                thermostatActions.get(i).getItemsById().get(7).setValues(new ArrayList<>());
                                thermostatActions.get(i).getItemsById().get(6).setValues(new ArrayList<>());
                            }
                            // rtsIds is rebuilt after every change, so the next RTS dialog sees
                            // the sensors currently in use.
                            collectRtsIds();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            // Request code 6 is the remove-devices confirmation from onNextClicked. That dialog
            // appears only when nothing is selected, so confirming saves an empty category for
            // this type.
            case 6:
                if (resultCode == 1) {
                    saveActions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds rtsIds from scratch. It contains the sensor ids of each enabled heat or cool RTS
     * item of selected thermostats. Thermostats that are not selected contribute nothing. The
     * result is passed to the RTS dialog.
     */
    private void collectRtsIds() {
        rtsIds = new HashSet<>();

        for (ActionThermostat thermostat : thermostatActions) {
            if (!selectedDevices.containsKey(thermostat.getDeviceId())) {
                continue;
            }

            // Heat and cool ids go into one set, so a sensor used by both items, or by two
            // thermostats, is counted once. Thermostat A using sensors 4 and 5 and B using 5 give
            // the set {4, 5}.
            if (thermostat.getItemsById().get(7).getEnabled()) {
                addRtsIds(thermostat.getItemsById().get(7).getIntValues());
            }
            if (thermostat.getItemsById().get(6).getEnabled()) {
                addRtsIds(thermostat.getItemsById().get(6).getIntValues());
            }
        }
    }

    /**
     * Adds to the current rtsIds, so it must run after collectRtsIds has created a new set.
     */
    private void addRtsIds(List<Integer> ruleIds) {
        for (Integer ruleId : ruleIds) {
            rtsIds.add(ruleId);
        }
    }

    private void saveActions() {
        // Clears the whole category first, so devices that were in the action set but are no
        // longer selected drop out. Then only the selected actions of the current type are added
        // back, and the set goes to saveAndClose. An unknown type saves nothing but still closes
        // the screen.
        actionSet.clearCategory(deviceType);
        switch(deviceType) {
            case LOCKS:
            case GARAGE_DOOR:
            case WATER:
            case GATE:
                saveSimpleActions();
                break;
            case LIGHTS:
                saveLightActions();
                break;
            case SECURITY:
                savePartitionActions();
                break;
            case SHADES:
                saveShadeActions();
                break;
            case THERMOSTATS:
                saveThermostatActions();
                break;
            case ACCESS_CONTROL_DOOR:
                saveAccessDoorActions();
                break;
            default:
                break;
        }
        saveAndClose(actionSet);

    }

    /**
     * Each save method walks its typed list in load order and adds the actions whose device id is
     * selected. Ids in selectedDevices that are not in the list add nothing.
     */
    private void saveAccessDoorActions() {
        for (ActionAccessControlDoor action : accessDoorActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                actionSet.addAccessControlDoor(action);
            }
        }
    }

    /**
     * Shared by locks, garage doors, water and gates, which all load into simpleActions.
     */
    private void saveSimpleActions() {
        for (SimpleAction action : simpleActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                actionSet.addSimpleAction(action);
            }
        }
    }

    /**
     * Each partition is added as the same object that the edit list changed, carrying its arm
     * state and affected options.
     */
    private void savePartitionActions() {
        for (ActionPartition action : partitionActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                actionSet.addPartition(action);
            }
        }
    }

    private void saveShadeActions() {
        for (ActionShade action : shadeActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                actionSet.addShade(action);
            }
        }
    }

    /**
     * The whole thermostat action is added, including items left disabled; each item's enabled
     * flag travels with it.
     */
    private void saveThermostatActions() {
        for (ActionThermostat action : thermostatActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                actionSet.addThermostat(action);
            }
        }
    }

    /**
     * Lights are saved from the flat lightActions list, not from the groups. loadLights adds each
     * light to that list once, so each selected light is added once.
     */
    private void saveLightActions() {
        for (ActionLight action : lightActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                actionSet.addLight(action);
            }
        }
    }

    /**
     * Gives the off and on buttons spoken descriptions, each made of the action string followed by
     * the light's name. A layout may lack either button, hence the null checks.
     */
    private void applyLightDescriptions(LightRowViewHolder h, LightItem light) {
        View offButton = h.offButton;
        if (offButton != null) {
            offButton.setContentDescription(String.format("%s %s", getString(StringResources.lights_turn_off_device_name), light.getLightName()));
        }
        View onButton = h.onButton;
        if (onButton != null) {
            onButton.setContentDescription(String.format("%s %s", getString(StringResources.lights_turn_on_device_name), light.getLightName()));
        }
    }

    /**
     * A named light section. It is Parcelable so the SparseArray of groups can be kept in the
     * saved-state bundle. writeToParcel and the Parcel constructor must use the same order: the
     * name first, then the typed list.
     */
    static class Group implements Parcelable {
        public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel in) {
                return new Group(in);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
        String name;
        ArrayList<ActionLight> lights;

        public Group() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeTypedList(lights);
        }

        public Group(Parcel in) {
            this.name = in.readString();
            this.lights = in.createTypedArrayList(ActionLight.CREATOR);
        }
    }

    /**
     * Shows the selection step, one row per entry in actions, with a check box bound to
     * selectedDevices. On first use its constructor also loads the device data, filling actions
     * and the typed lists and preselecting devices that already appear in the action set.
     */
    public class SelectDevicesAdapter extends RecyclerView.Adapter<SelectDevicesAdapter.DeviceViewHolder> {

        public SelectDevicesAdapter() {
            // Lists that were restored keep their contents; only missing ones are created, so
            // every later add has a list to go into.
            actions = actions == null ? new ArrayList<>() : actions;
            partitionActions = partitionActions == null ? new ArrayList<>() : partitionActions;
            simpleActions = simpleActions == null ? new ArrayList<>() : simpleActions;
            lightActions = lightActions == null ? new ArrayList<>() : lightActions;
            thermostatActions = thermostatActions == null ? new ArrayList<>() : thermostatActions;
            shadeActions = shadeActions == null ? new ArrayList<>() : shadeActions;
            accessDoorActions = accessDoorActions == null ? new ArrayList<>() : accessDoorActions;
            // A null selection means nothing has been loaded yet. Loading only then keeps restored
            // or returning state from being appended a second time.
            if (selectedDevices == null) {
                selectedDevices = new HashMap<>();
                loadActions(deviceType);
            }

            notifyDataSetChanged();
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new DeviceViewHolder(inflater.inflate(LayoutIds.scenes_select_device_row, parent, false));
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            // Lights show the icon for their stored category, and every other type shows the
            // device type's icon. All rows are tinted with the device type's color.
            BaseAction action = actions.get(position);

            if (action instanceof ActionLight) {
                int resId = new IconResolver().getIconTint(((ActionLight) action).getCategory());
                holder.imageView.setImageResource(resId);

            } else {
                holder.imageView.setImageResource(DeviceTypeResources.getIconResId(deviceType));
            }

            applyIconTint(holder.imageView, getThemeColor(DeviceTypeResources.getColorResId(deviceType)));

            holder.nameText.setText(action.getLabel());

            // The box reflects membership in selectedDevices rather than earlier view state, so a
            // recycled row shows the right value.
            holder.checkBox.setChecked(selectedDevices.containsKey(action.getDeviceId()));
            // A tap on the row toggles the box by hand and then records it. A tap on the box
            // itself has already toggled it, so that listener only reads the new state.
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean newCheckedState = !holder.checkBox.isChecked();
                    holder.checkBox.setChecked(newCheckedState);
                    setSelected(holder.checkBox.isChecked(), action);
                    holder.updateStateDescription();
                }
            });

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean newCheckedState = holder.checkBox.isChecked();
                    setSelected(newCheckedState, action);
                    holder.updateStateDescription();
                }
            });

            holder.updateStateDescription();
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, although the constructor always sets one.
            if (actions == null) {
                return 0;
            } else {
                return actions.size();
            }
        }

        class DeviceViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout rowLayout;
            public CheckBox checkBox;
            public ImageView imageView;
            public TextView nameText;

            public DeviceViewHolder(View v) {
                super(v);

                rowLayout = (LinearLayout) v.findViewById(ViewIds.scenes_select_device_row_layout);
                checkBox = (CheckBox) v.findViewById(ViewIds.scenes_select_device_check_box);
                imageView = (ImageView) v.findViewById(ViewIds.scenes_select_device_image);
                nameText = (TextView) v.findViewById(ViewIds.scenes_select_device_name);
            }

            /**
             * On Android 11 and later the row copies the check box's state description, so
             * accessibility services announce the checked state for the whole row.
             */
            public void updateStateDescription() {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    rowLayout.setStateDescription(checkBox.getStateDescription());
                }
            }
        }

        /**
         * Adds or removes the action by its device id. The button label becomes Done when nothing
         * is left selected and Next otherwise; pressing it with nothing selected leads to the
         * remove-devices dialog.
         */
        protected void setSelected(boolean selected, BaseAction item) {
            if (selected) {
                selectedDevices.put(item.getDeviceId(), item);
            } else {
                selectedDevices.remove(Integer.valueOf(item.getDeviceId()));
            }

            if (nextButtonText != null) {
                int buttonId = selectedDevices.size() == 0 ? StringResources.scenes_done : StringResources.scenes_next;
                nextButtonText.setText(buttonId);
            }
        }

        /**
         * Fills the lists from the cached card for the type; a missing card loads nothing. Locks,
         * garage doors, water and gates go through loadSimpleActions with the action set's two
         * maps for that type. Gates are first passed through GateFilters.filterVisible and turned
         * into rows.
         */
        private void loadActions(DeviceType deviceType) {
            switch (deviceType) {
                case SECURITY:
                    loadPartitions();
                    break;
                case LOCKS:
                    GetLocksListResponse locksListResponse = getCard(GetLocksListResponse.class);
                    if (locksListResponse != null) {
                        loadSimpleActions(locksListResponse.getLocks(),
                                actionSet.getLockMapType2(),
                                actionSet.getLockMapType3(),
                                deviceType);
                    }
                    break;
                case GARAGE_DOOR:
                    GetJalnoLioListResponse jalnoLioListResponse = getCard(GetJalnoLioListResponse.class);
                    if (jalnoLioListResponse != null) {
                        loadSimpleActions(jalnoLioListResponse.getJalnoLio(),
                                actionSet.getGarageMapType2(),
                                actionSet.getGarageMapType3(),
                                deviceType);
                    }
                    break;
                case WATER:
                    GetWaterListResponse waterListResponse = getCard(GetWaterListResponse.class);
                    if (waterListResponse != null) {
                        loadSimpleActions(waterListResponse.getSources(),
                                actionSet.getWaterMapType2(),
                                actionSet.getWaterMapType3(),
                                deviceType);
                    }
                    break;
                case LIGHTS:
                    loadLights();
                    break;
                case SHADES:
                    loadShades();
                    break;
                case THERMOSTATS:
                    loadThermostats();
                    break;
                case ACCESS_CONTROL_DOOR:
                    loadAccessControlDoors();
                    break;
                case GATE:
                    GetGatesListResponse gatesListResponse = getCard(GetGatesListResponse.class);
                    if (gatesListResponse != null) {
                        loadSimpleActions(DataItemRowsKt.toRows(GateFilters.filterVisible(gatesListResponse.getGates())),
                                actionSet.getGateMapType2(),
                                actionSet.getGateMapType3(),
                                deviceType);
                    }
                    break;
                default:
                    break;
            }

            // automatically select singles
            if (actions.size() == 1) {
                // When exactly one device loads, it is selected even if the action set had no
                // action for it. With zero or several devices, only the preselected ones start
                // checked.
                selectedDevices.put(actions.get(0).getDeviceId(), actions.get(0));
            }
        }

        /**
         * Builds one partition action per arming state in the security card. An existing action is
         * looked up in the disarm, arm stay and arm away maps, in that order, using getArmingMode
         * as the key, and a found action starts selected. Otherwise a new action comes from
         * toPartitionAction.
         */
        private void loadPartitions() {
            GetSecuritySystemListResponse securityListResponse = getCard(GetSecuritySystemListResponse.class);

            if (null != securityListResponse) {
                for (ArmingStateItem item : securityListResponse.getArmingStates()) {
                    boolean preSelect = false;
                    BaseAction action;
                    if (actionSet.getPartitionMapDisarm().containsKey(item.getArmingMode())) {
                        action = actionSet.getPartitionMapDisarm().get(item.getArmingMode());
                        preSelect = true;
                    } else if (actionSet.getPartitionMapArmStay().containsKey(item.getArmingMode())) {
                        action = actionSet.getPartitionMapArmStay().get(item.getArmingMode());
                        preSelect = true;
                    } else if (actionSet.getPartitionMapArmAway().containsKey(item.getArmingMode())) {
                        action = actionSet.getPartitionMapArmAway().get(item.getArmingMode());
                        preSelect = true;
                    } else {
                        action = ActionSetViews.toPartitionAction(item);
                    }
                    // The object returned by deepCopy is what goes into selectedDevices, actions
                    // and partitionActions. All three hold the same reference, so edits made
                    // through one are seen through the others.
                    ActionPartition localPartitionAction = (ActionPartition) ParcelableCloner.deepCopy(action);
                    if (preSelect) {
                        selectedDevices.put(localPartitionAction.getDeviceId(), localPartitionAction);
                    }

                    actions.add(localPartitionAction);
                    partitionActions.add(localPartitionAction);
                }
            }
        }

        /**
         * Shared loader for items listed as MenuItem2. map2 is checked before map3, so an id
         * present in both takes the map2 action. Example: an id found only in map3 starts selected
         * with the map3 action, and an id in neither gets a new action from toSimpleAction for the
         * device type.
         */
        private void loadSimpleActions(List<? extends MenuItem2> items,
                                       HashMap<Integer, SimpleAction> map2,
                                       HashMap<Integer, SimpleAction> map3,
                                       DeviceType deviceType) {
            for (MenuItem2 item : items) {
                boolean preSelect = false;

                SimpleAction simpleAction;
                if (map2.containsKey(item.getItemId())) {
                    simpleAction = map2.get(item.getItemId());
                    preSelect = true;
                } else if (map3.containsKey(item.getItemId())) {
                    simpleAction = map3.get(item.getItemId());
                    preSelect = true;
                } else {
                    simpleAction = ActionSetViews.toSimpleAction(item, deviceType);
                }
                // As with partitions, the one object returned here is shared by the selection,
                // actions and simpleActions.
                SimpleAction localSimpleAction = (SimpleAction) ParcelableCloner.deepCopy(simpleAction);
                if (preSelect) {
                    selectedDevices.put(localSimpleAction.getDeviceId(), localSimpleAction);
                }

                actions.add(localSimpleAction);
                simpleActions.add(localSimpleAction);
            }
        }

        /**
         * Readers are matched by id against the access door maps for type 3, type 2 and type 0, in
         * that order. The first match wins and starts selected; a reader in none of them gets a
         * new action from toAccessControlDoorAction.
         */
        private void loadAccessControlDoors() {
            GetReadersListResponse accessControlListResponse = getCard(GetReadersListResponse.class);
            if (accessControlListResponse != null) {
                for (ReaderItem item : accessControlListResponse.getReaders()) {
                    boolean preSelect = false;

                    BaseAction checkedItem;
                    if (actionSet.getAccessDoorMapType3().containsKey(item
                            .getId())) {
                        checkedItem = actionSet.getAccessDoorMapType3().get(item
                                .getId());
                        preSelect = true;
                    } else if (actionSet.getAccessDoorMapType2().containsKey(item
                            .getId())) {
                        checkedItem = actionSet.getAccessDoorMapType2().get(item
                                .getId());
                        preSelect = true;
                    } else if (actionSet.getAccessDoorMapType0().containsKey(item
                            .getId())) {
                        checkedItem = actionSet.getAccessDoorMapType0().get(item
                                .getId());
                        preSelect = true;
                    } else {
                        checkedItem = ActionSetViews.toAccessControlDoorAction(item);
                    }
                    ActionAccessControlDoor localSimpleAction = (ActionAccessControlDoor) ParcelableCloner.deepCopy(checkedItem);
                    if (preSelect) {
                        selectedDevices.put(localSimpleAction.getDeviceId(), localSimpleAction);
                    }

                    actions.add(localSimpleAction);
                    accessDoorActions.add(localSimpleAction);
                }
            }
        }

        /**
         * Shades check the type 3 map before type 2. A shade in neither map gets a new action from
         * toShadeAction and starts unselected, unless it is the only device.
         */
        private void loadShades() {
            GetShadesListResponse shadeListResponse = getCard(GetShadesListResponse.class);
            if (shadeListResponse != null) {
                for (Shade item : shadeListResponse.getShades()) {
                    boolean preSelect = false;

                    BaseAction checkedItem;
                    if (actionSet.getShadeMapType3().containsKey(item
                            .getId())) {
                        checkedItem = actionSet.getShadeMapType3().get(item
                                .getId());
                        preSelect = true;
                    } else if (actionSet.getShadeMapType2().containsKey(item
                            .getId())) {
                        checkedItem = actionSet.getShadeMapType2().get(item
                                .getId());
                        preSelect = true;
                    } else {
                        checkedItem = ActionSetViews.toShadeAction(item);
                    }
                    ActionShade localShadeAction = (ActionShade) ParcelableCloner.deepCopy(checkedItem);
                    if (preSelect) {
                        selectedDevices.put(localShadeAction.getDeviceId(), localShadeAction);
                    }

                    actions.add(localShadeAction);
                    shadeActions.add(localShadeAction);
                }
            }
        }

        /**
         * Thermostats have a single map in the action set, keyed by thermostat id. A thermostat
         * not in it gets a new action from toThermostatAction, whose value items the rows and
         * dialogs later read by keys 1 to 7.
         */
        private void loadThermostats() {
            GetThermostatsListResponse thermostatsListResponse = getCard(GetThermostatsListResponse.class);
            if (thermostatsListResponse != null) {
                for (ThermostatItem item : thermostatsListResponse.getThermostatsList()) {
                    boolean preSelect = false;

                    BaseAction action;
                    if (actionSet.getThermostatMap().containsKey(item
                            .getId())) {
                        action = actionSet.getThermostatMap().get(item
                                .getId());
                        preSelect = true;
                    } else {
                        action = ActionSetViews.toThermostatAction(item, 0);
                    }
                    ActionThermostat localThermostatAction = (ActionThermostat) ParcelableCloner.deepCopy(action);
                    if (preSelect) {
                        selectedDevices.put(localThermostatAction.getDeviceId(), localThermostatAction);
                    }

                    actions.add(localThermostatAction);
                    thermostatActions.add(localThermostatAction);
                }
            }
        }

        /**
         * Builds the light sections, and only lights returned for type 2 are ever added. Eligible
         * groups come first, in snapshot order. matchedIds makes a light that belongs to several
         * groups appear only in the first of them. A final group named from
         * scenes_lights_other_lights_and_switches takes the remaining lights from getLightItems2.
         */
        private void loadLights() {
            GetLightsListResponse lightsResponse = getCard(GetLightsListResponse.class);
            if (lightsResponse != null) {

                List<LightItem> switches = lightsResponse
                        .getLightsByTypes(Arrays.asList(2));

                HashSet<Integer> matchedIds = new HashSet<>();
                // groupCount goes up only when a group actually gets lights, so the SparseArray
                // keys stay 0, 1, 2 and so on without gaps.
                int groupCount = 0;

                // add light groups
                for (LightGroupItem lightGroupResponse : lightsResponse
                        .getSolraRiaSnapshot()) {
                    //exclude hidden groups: favorite, dash, feature screen and wearables
                    if (lightGroupResponse.getGroupType() != LightGroupType.FAVORITE
                            && lightGroupResponse.getGroupType() != LightGroupType.DASHBOARD
                            && lightGroupResponse.getGroupType() != LightGroupType.FEATURE_SCREEN
                            && lightGroupResponse.getGroupType() != LightGroupType.WEARABLE
                            && lightGroupResponse.getLightIds().size() > 0) {
                        ArrayList<ActionLight> lights = buildLightActions(lightsResponse.getLightsByIds(lightGroupResponse.getLightIds()),
                                matchedIds,
                                switches);

                        if (lights.size() > 0) {
                            addLightGroup(lightGroupResponse.getGroupName(), lights, groupCount);
                            groupCount++;
                        }
                    }
                }

                // The catch-all group is built last, after every named group has claimed its
                // lights in matchedIds, so it holds only lights that no earlier group took.
                ArrayList<ActionLight> lights = buildLightActions(new ArrayList<>(lightsResponse.getLightItems2()), matchedIds, switches);
                if (lights.size() > 0) {
                    addLightGroup(getResources().getString(StringResources.scenes_lights_other_lights_and_switches), lights, groupCount);
                }
            }
        }

        /**
         * Returns the lights in lightItems that also appear in switches and are not yet in
         * matchedIds. The outer loop runs over switches, so the result follows the order of
         * switches, not the group's order. Each accepted light goes into the result, the
         * fragment's lightActions and actions, and its id is recorded in matchedIds.
         */
        private ArrayList<ActionLight> buildLightActions(List<LightItem> lightItems,
                                                         HashSet<Integer> matchedIds, List<LightItem> switches) {
            ArrayList<ActionLight> lightActions = new ArrayList<>();
            for (LightItem light : switches) {
                for (LightItem lightItem : lightItems) {
                    // Skips pairs with different ids and lights already claimed by an earlier
                    // group.
                    if (light.getLightId() != lightItem.getLightId() || matchedIds.contains(lightItem.getLightId())) {
                        continue;
                    }
                    boolean preSelect = false;

                    BaseAction action;
                    // The type 2 light map is checked first, and a light found there starts
                    // selected with its stored action. A light found in no map gets a new action
                    // from toLightAction.
                    if (actionSet.getLightMapType2().containsKey(lightItem
                            .getLightId())) {
                        action = actionSet.getLightMapType2().get(lightItem
                                .getLightId());
                        preSelect = true;
                    } else if (actionSet.getPartitionMapArmStay().containsKey(lightItem
                            .getLightId())) {
                        action = actionSet.getPartitionMapArmStay().get(lightItem
                                .getLightId());
                        preSelect = true;
                    } else {
                        action = ActionSetViews.toLightAction(lightItem);
                    }
                    ActionLight localLightAction = (ActionLight) ParcelableCloner.deepCopy(action);
                    if (preSelect) {
                        selectedDevices.put(localLightAction.getDeviceId(), localLightAction);
                    }
                    matchedIds.add(lightItem.getLightId());
                    // The category comes from the light's current custom icon and replaces
                    // whatever the stored action held, so row icons follow the light list.
                    localLightAction.setCategory(lightItem.getCustomIcon());
                    actions.add(localLightAction);
                    // ScenesEditDeviceFragment.this is needed because the local lightActions list
                    // has the same name as the field.
                    ScenesEditDeviceFragment.this.lightActions.add(localLightAction);

                    lightActions.add(localLightAction);
                }
            }
            return lightActions;
        }

        /**
         * Stores the group under the given key. loadLights passes keys from groupCount, which
         * keeps them in order and without gaps.
         */
        private void addLightGroup(String name, ArrayList<ActionLight> lights, int groupCount) {
            Group group = new Group();
            group.name = name;
            group.lights = lights;
            groupedLightActions.put(groupCount, group);
        }
    }

    /**
     * Edit list for locks, garage doors and water. A row's selected button is the one whose icon
     * index equals the action's getDocs value, and pressing button i stores icon index i back into
     * docs.
     */
    public class SimpleActionAdapter extends SceneActionAdapter<SimpleAction> {

        public SimpleActionAdapter(AlarmAppContract appComponent,
                                   HashMap<Integer, BaseAction> selectedDevices,
                                   ArrayList<SimpleAction> actions) {
            super(appComponent, selectedDevices, actions);
        }

        @Override
        protected boolean matchesSelection(int buttonIndex, int position) {
            return items.get(position).getDocs() == buttonResources.getIconIndices()[buttonIndex];
        }

        @Override
        public SceneRowViewHolder createViewHolder(LinearLayout row) {
            // Each type gets its own row holder, with button, glyph and text ids in the same
            // two-slot order; that index is the one matchesSelection and setActionState use. Any
            // other type throws.
            switch (deviceType) {
                case LOCKS:
                    return new LocksRowViewHolder(row,
                            new SceneActionButtonResources(
                                    new int[]{ViewIds.unlock_button,
                                            ViewIds.lock_button },
                                    new int[]{ViewIds.unlock_button_glyph,
                                            ViewIds.lock_button_glyph },
                                    new int[]{ViewIds.unlock_button_text,
                                            ViewIds.lock_button_text }));
                case GARAGE_DOOR:
                    return new GarageDoorRowViewHolder(row,
                            new SceneActionButtonResources(
                                    new int[]{ViewIds.garage_doors_open_button,
                                            ViewIds.garage_doors_close_button },
                                    new int[]{ViewIds.garage_doors_open_button_glyph,
                                            ViewIds.garage_doors_close_button_glyph },
                                    new int[]{ViewIds.garage_doors_open_button_text,
                                            ViewIds.garage_doors_close_button_text }));
                case WATER:
                    return new ZalneRoRowViewHolder(row,
                            new SceneActionButtonResources(
                                    new int[]{ViewIds.open_button,
                                            ViewIds.close_button },
                                    new int[]{ViewIds.open_button_glyph,
                                            ViewIds.close_button_glyph },
                                    new int[]{ViewIds.open_button_text,
                                            ViewIds.close_button_text }));
                default:
                    throw new IllegalStateException("Trying to initialize an unknown SceneViewHolder");
            }
        }

        @Override
        protected void setActionState(int index, SceneRowViewHolder sceneRowViewHolder, int position) {
            items.get(position).setDocs(buttonResources.getIconIndices()[index]);
        }

        @Override
        public void bindRow(SceneRowViewHolder holder, int position) {
            // bindRow sets only the label; the button state is compared through matchesSelection.
            super.bindLabel(holder, items.get(position).getLabel(), position);
        }

        @Override
        public ButtonResources createButtonResources() {
            // Chooses the button resources for each type. Their icon indices are the values that
            // docs is compared with and set to. Types not listed throw.
            switch (deviceType) {
                case LOCKS:
                case GARAGE_DOOR:
                case GATE:
                    return new ButtonResourceSet();
                case WATER:
                    return new ZalneRoResources();
                case ACCESS_CONTROL_DOOR:
                    return new AccessControlButtonHelper();
                default:
                    throw new IllegalStateException("Trying to initialize an unknown ScenesAdapterHelper");
            }
        }
    }

    /**
     * Edit list for security partitions. Buttons come from the valid arming states of the first
     * arming state in the security card, in that order. Each button's icon index is an ArmingState
     * value, so matchesSelection compares the partition's arm state and setActionState stores the
     * chosen state. Rows also show arming option check boxes, whose choices are kept in the
     * action's affected objects.
     */
    public class ArmingPartitionAdapter extends SceneActionAdapter<ActionPartition> {

        public ArmingPartitionAdapter(AlarmAppContract appComponent,
                                      HashMap<Integer, BaseAction> selectedDevices,
                                      ArrayList<ActionPartition> partitions) {
            super(appComponent, selectedDevices, partitions);
        }

        @Override
        protected boolean matchesSelection(int buttonIndex, int position) {
            // See if arming state matches current position
            return items.get(position).getArmState() == ArmingState.fromValue(buttonResources.getIconIndices()[buttonIndex]);
        }

        @Override
        protected void setActionState(int index, SceneRowViewHolder sceneRowViewHolder, int position) {
            items.get(position).setArmState(ArmingState.fromValue(buttonResources.getIconIndices()[index]));
        }

        /**
         * Builds parallel id arrays with one entry per valid state, in list order, so button index
         * i here and in createButtonResources refer to the same state. States other than arm stay,
         * arm away and disarm add no button.
         */
        @Override
        public SceneRowViewHolder createViewHolder(LinearLayout row) {
            //  Build an array holding necessary information for the viewholder.
            ArrayList<Integer> rowIds = new ArrayList<>();
            ArrayList<Integer> glyphIds = new ArrayList<>();
            ArrayList<Integer> textIds = new ArrayList<>();
            List<ArmingStateWithValidArmingOptions> validStates = getArmingStates();

            if (validStates != null) {
                //  This is an ordered list of valid states
                for (ArmingStateWithValidArmingOptions option : validStates) {
                    switch (option.getArmingState()) {
                        case ARM_STAY:
                            rowIds.add(ViewIds.arming_arm_stay_button);
                            glyphIds.add(ViewIds.arming_arm_stay_button_glyph);
                            textIds.add(ViewIds.arming_button_arm_stay_text);
                            break;
                        case ARM_AWAY:
                            rowIds.add(ViewIds.arming_arm_away_button);
                            glyphIds.add(ViewIds.arming_arm_away_button_glyph);
                            textIds.add(ViewIds.arming_button_arm_away_text);
                            break;
                        case DISARM:
                            rowIds.add(ViewIds.arming_disarm_button);
                            glyphIds.add(ViewIds.arming_disarm_button_glyph);
                            textIds.add(ViewIds.arming_button_disarm_text);
                            break;
                        default:
                            break;
                    }
                }
            }

            // The arm button's alternate text is arming_button_arm when the action sets card
            // passes ArmingStateHelper.isListResponseValid, and arming_button_arm_away otherwise.
            int indexForArm = ArmingStateHelper.isListResponseValid(getCard(GetActionSetsResponse.class))
                    ? StringResources.arming_button_arm
                    : StringResources.arming_button_arm_away;
            String armButtonAltText = getString(indexForArm);
            return new SceneEditSecurityViewHolder(row,
                    armButtonAltText,
                    validStates,
                    new SceneActionButtonResources(rowIds.stream().mapToInt(Integer::intValue).toArray(),
                            glyphIds.stream().mapToInt(Integer::intValue).toArray(),
                            textIds.stream().mapToInt(Integer::intValue).toArray()));
        }

        /**
         * Binds the label, a bypass label when the partition has a non-blank description, and
         * force bypass text that depends on isBypassAllowed. It then sets up the option boxes: a
         * box is visible only when its option appears in at least one of this partition's
         * valid-option entries, and only visible boxes get a click listener.
         */
        @Override
        public void bindRow(SceneRowViewHolder holder, int position) {

            ActionPartition p = items.get(position);
            super.bindLabel(holder, p.getLabel(), position);

            SceneEditSecurityViewHolder h = (SceneEditSecurityViewHolder) holder;
            // The partition is looked up by device id in the security card on every bind.
            ArmingStateItem item = getCard(GetSecuritySystemListResponse.class).getArmingStateById(p.getDeviceId());

            String desc = item.getDescription();
            if (desc != null && !desc.isBlank()) {
                h.setBypassLabel(desc);
            }
            h.setForceBypassOptionalText(StringRes.force_bypass_description, item.isBypassAllowed());
            Set<ArmingOption> options = new HashSet<>();

            // display arming options
            for (ArmingStateWithValidArmingOptions validOption : item.getValidOptions()) {
                options.addAll(validOption.getOptions());
            }
            for (ArmingOption key : h.checkBoxes.keySet()) {
                if (options.contains(key)) {
                    View v = h.checkBoxes.get(key);
                    v.setVisibility(View.VISIBLE);
                    // handle checkbox click
                    v.setOnClickListener(v1 -> onArmButtonClicked(h, item, p, key, v1));
                } else {
                    h.checkBoxes.get(key).setVisibility(View.GONE);
                }
            }

            //  Set the checked state of the buttons
            Set<ArmingOption> affectedObjects = p.getAffectedObjects();
            // Each option stored in the action has its box checked, so a restored or returning row
            // shows the earlier choices.
            for (ArmingOption option : affectedObjects) {
                h.checkBoxes.get(option).setChecked(true);
            }

            //  Dim the non-applicable buttons based on what's checked...
            ArmingStateWithInvalidArmingOptions invalidOptions = item.findInvalidOption(p.getArmState());
            if (invalidOptions != null) {
                for (ArmingOption key : h.checkBoxes.keySet()) {
                    if (h.checkBoxes.get(key).isChecked()) {
                        continue;
                    }
                    if (!options.contains(key)) {
                        continue;
                    }
                    Set<InvalidArmingOption> invalidArmingOptions = invalidOptions.getInvalidOptions();
                    if (ArmingHelper.isValidWith(invalidArmingOptions, affectedObjects, key)) {
                        continue;
                    }
                    dimButton(h, key);
                }
            }
        }

        /**
         * A dimmed box is faded to 40 percent opacity and disabled; enableButton reverses both.
         */
        private void dimButton(SceneEditSecurityViewHolder h, ArmingOption key) {
            h.checkBoxes.get(key).setAlpha(0.4f);
            h.checkBoxes.get(key).setEnabled(false);
        }

        /**
         * After the base update, the boxes are enabled or dimmed for the options of the state at
         * this button index, taken from this partition's own valid options. When the action's arm
         * state differs from that button's state, all affected options are cleared and every box
         * is unchecked.
         */
        @Override
        protected void bindCheckedState(int index, SceneRowViewHolder sceneRowViewHolder, int position) {
            super.bindCheckedState(index, sceneRowViewHolder, position);
            ActionPartition actionPartition = items.get(position);
            GetSecuritySystemListResponse response = getCard(GetSecuritySystemListResponse.class);
            ArmingStateItem arming = response.getArmingStateById(actionPartition.getDeviceId());

            List<ArmingStateWithValidArmingOptions> validOptions = arming.getValidOptions();
            ArmingStateWithValidArmingOptions options = validOptions.get(index);

            SceneEditSecurityViewHolder h = (SceneEditSecurityViewHolder) sceneRowViewHolder;
            updateButtonsForOptions(options, h);

            // un-apply bypasses when mode is set
            if (!matchesSelection(index, position)) {
                actionPartition.setAffectedObjects(new HashSet<>());
                for (ArmingOption key : h.checkBoxes.keySet()) {
                    h.checkBoxes.get(key).setChecked(false);
                }
            }
        }

        /**
         * Enables each box whose option belongs to the given state and dims the rest, without
         * looking at which boxes are checked.
         */
        private void updateButtonsForOptions(ArmingStateWithValidArmingOptions armingState, SceneEditSecurityViewHolder h) {
            Set<ArmingOption> options = armingState.getOptions();

            // dim the invalid options
            for (ArmingOption armingOption : h.checkBoxes.keySet()) {
                if (options.contains(armingOption)) {
                    enableButton(h, armingOption);
                } else {
                    dimButton(h, armingOption);
                }
            }
        }

        /**
         * Built in the same state order as createViewHolder. The lists feed the getters named in
         * the anonymous class: highlighted drawables, background drawables, color resources
         * through getLockIconIds, and ArmingState values as icon indices. Each getter builds a new
         * int array on every call.
         */
        @Override
        public ButtonResources createButtonResources() {
            //  Build up a list of proper resources.
            ArrayList<Integer> rowIds = new ArrayList<>();
            ArrayList<Integer> glyphIds = new ArrayList<>();
            ArrayList<Integer> textIds = new ArrayList<>();
            ArrayList<Integer> states = new ArrayList<>();

            List<ArmingStateWithValidArmingOptions> validStates = getArmingStates();

            if (validStates != null) {
                //  This is an ordered list of valid states
                for (ArmingStateWithValidArmingOptions option : validStates) {
                    switch (option.getArmingState()) {
                        case ARM_STAY:
                            textIds.add(ColorResources.system_armed_stay);
                            states.add(ArmingState.ARM_STAY.getValue());
                            rowIds.add(DrawableResources.background_security_button_middle_highlighted);
                            glyphIds.add(DrawableResources.background_button_center_with_right_lines);
                            break;
                        case ARM_AWAY:
                            textIds.add(ColorResources.system_armed_away);
                            states.add(ArmingState.ARM_AWAY.getValue());
                            rowIds.add(DrawableResources.background_locks_button_right_highlighted);
                            glyphIds.add(DrawableResources.background_button_right);
                            break;
                        case DISARM:
                            textIds.add(ColorResources.system_disarmed);
                            states.add(ArmingState.DISARM.getValue());
                            rowIds.add(DrawableResources.background_locks_button_left_highlighted);
                            glyphIds.add(DrawableResources.background_button_left_with_right_line);
                            break;
                        default:
                            break;
                    }
                }
            }

            return new ButtonResources() {
                @Override
                public int[] getHighlightedButtonIds() {
                    return rowIds.stream().mapToInt(Integer::intValue).toArray();
                }

                @Override
                public int[] getBackgroundButtonIds() {
                    return glyphIds.stream().mapToInt(Integer::intValue).toArray();
                }

                @Override
                public int[] getLockIconIds() {
                    return textIds.stream().mapToInt(Integer::intValue).toArray();
                }

                @Override
                public int[] getIconIndices() {
                    return states.stream().mapToInt(Integer::intValue).toArray();
                }
            };
        }

        /**
         * On top of the base reset, unchecks every option box before the holder is reused for
         * another partition.
         */
        @Override
        protected void resetViewHolder(SceneRowViewHolder sceneRowViewHolder) {
            super.resetViewHolder(sceneRowViewHolder);
            SceneEditSecurityViewHolder h = (SceneEditSecurityViewHolder)sceneRowViewHolder;
            for (ArmingOption key : h.checkBoxes.keySet()) {
                h.checkBoxes.get(key).setChecked(false);
            }
        }

        /**
         * Returns the valid options of the first arming state in the card; every partition row
         * uses them as its button layout. It returns null when there is no card, which leaves the
         * button arrays empty.
         */
        private List<ArmingStateWithValidArmingOptions> getArmingStates() {
            GetSecuritySystemListResponse response = getCard(GetSecuritySystemListResponse.class);
            if (response == null) {
                return null;
            }
            return response.getArmingStates().get(0).getValidOptions();
        }

        /**
         * The clicked view is not used; the holder, the partition and the option key are all that
         * updateArmingButtons needs.
         */
        private void onArmButtonClicked(SceneEditSecurityViewHolder h,
                                        ArmingStateItem item,
                                        ActionPartition actionPartition,
                                        ArmingOption key, View view) {
            updateArmingButtons(h, item, actionPartition, key);
        }

        /**
         * Runs after an option box is clicked. It records the box in the action, reads which
         * visible boxes are checked, and then enables or dims each unchecked visible box: enabled
         * when its option is valid for the arm state and compatible with the checked set. If the
         * state lacks either a valid or an invalid option entry, the boxes stay as they are.
         */
        private void updateArmingButtons(SceneEditSecurityViewHolder h, ArmingStateItem item, ActionPartition actionPartition, ArmingOption key) {
            //  Persist partition as needed before reading the display.
            ArmingState armingState = actionPartition.getArmState();
            updatePartitionState(h, actionPartition, key);

            //  Read current UI state
            Set<ArmingOption> affectedObjects = new HashSet<>();
            // Only visible, checked boxes count, so stored options whose boxes are hidden do not
            // affect the others.
            for (ArmingOption option : h.checkBoxes.keySet()) {
                if (h.checkBoxes.get(option).getVisibility() == View.VISIBLE && h.checkBoxes.get(option).isChecked()) {
                    affectedObjects.add(option);
                }
            }

            //  Look for valid arming options for this state.
            ArmingStateWithValidArmingOptions validOption = item.findValidOption(armingState);
            ArmingStateWithInvalidArmingOptions invalidOption = item.findInvalidOption(armingState);

            if (validOption == null || invalidOption == null) {
                return;
            }
            Set<ArmingOption> options = validOption.getOptions();
            Set<InvalidArmingOption> invalidOptions = invalidOption.getInvalidOptions();
            for (ArmingOption armingOption : h.checkBoxes.keySet()) {
                if (!h.checkBoxes.get(armingOption).isChecked() &&
                        h.checkBoxes.get(armingOption).getVisibility() == View.VISIBLE) {
                    if (options.contains(armingOption) &&
                            ArmingHelper.isValidWith(invalidOptions, affectedObjects, armingOption)) {
                        enableButton(h, armingOption);
                    } else {
                        dimButton(h, armingOption);
                    }
                }
            }
        }

        private void enableButton(SceneEditSecurityViewHolder h, ArmingOption armingOption) {
            h.checkBoxes.get(armingOption).setAlpha(1.0f);
            h.checkBoxes.get(armingOption).setEnabled(true);
        }


        /**
         * Adds the clicked option to the action's affected objects or removes it, to match the
         * box, and then stores the set back with setAffectedObjects.
         */
        private void updatePartitionState(SceneEditSecurityViewHolder h, ActionPartition actionPartition, ArmingOption key) {
            CheckBox view = (CheckBox) h.checkBoxes.get(key);
            Set<ArmingOption> affectedObjects = actionPartition.getAffectedObjects();
            if (view.isChecked()) {
                affectedObjects.add(key);
            } else {
                affectedObjects.remove(key);
            }
            actionPartition.setAffectedObjects(affectedObjects);
        }
    }

    /**
     * Edit list for lights, with off and on buttons, a dimmer for lights that show one, and a
     * color picker where color control is supported. In this adapter docs 2 means off and 3 means
     * on, as setActionState and the dimmer listener show.
     */
    public class LightActionAdapter extends SceneActionAdapter<ActionLight> {

        public LightActionAdapter(AlarmAppContract appComponent,
                                  HashMap<Integer, BaseAction> selectedDevices,
                                  ArrayList<ActionLight> lights) {
            super(appComponent, selectedDevices, lights);
        }

        /**
         * Returns false, so the off and on buttons are not treated as a set that allows several
         * choices.
         */
        @Override
        protected boolean allowsMultiSelect() {
            return false;
        }

        /**
         * Stores the pressed button's icon index in docs. A light that cannot dim gets level 100
         * when on and 0 when off. A dimmable light turned on at level 0 is raised to 100, and its
         * seek bar moves with it; otherwise its level is kept. Example: a dimmable light at 40
         * that is turned on stays at 40, and the seek bar color switches to on.
         */
        @Override
        protected void setActionState(int index, SceneRowViewHolder sceneRowViewHolder, int position) {
            ActionLight actionLight = items.get(position);
            LightItem light = getCard(GetLightsListResponse.class).findLightById(actionLight.getDeviceId());
            int newAction = buttonResources.getIconIndices()[index];
            boolean isOn = newAction == 3;
            actionLight.setDocs(newAction);
            if (!light.getSupportsDimming()) {
                actionLight.setLightLevel(isOn ? 100 : 0);
                return;
            }
            LightRowViewHolder h = (LightRowViewHolder) sceneRowViewHolder;
            if (isOn && actionLight.getLightLevel() == 0) {
                actionLight.setLightLevel(100);
                h.dimmerSeekBar.setProgress(100);
            }
            LightsUtils.setSeekBarColorOnOff(getActivityHost(), h.dimmerSeekBar, isOn);
        }

        /**
         * Button order is off, then on, matching index 0 and index 1 in the bindCheckedState calls
         * from bindRow and bindDimmer. There are no text ids.
         */
        @Override
        public SceneRowViewHolder createViewHolder(LinearLayout row) {
            return new LightRowViewHolder(row,
                    new SceneActionButtonResources(
                            new int[]{ViewIds.light_row_light_off_button,
                                    ViewIds.light_row_light_on_button },
                            new int[]{ViewIds.light_row_light_off_button_glyph,
                                    ViewIds.light_row_light_on_button_glyph },
                            new int[]{}
                    )
                    );
        }

        @Override
        public void bindRow(SceneRowViewHolder holder, int position) {

            // The light is looked up on the card for its color and dimmer support; a pending draft
            // from the color screen may replace it below.
            ActionLight actionLight = items.get(position);
            super.bindLabel(holder, actionLight.getLabel(), position);

            LightRowViewHolder h = (LightRowViewHolder) holder;
            GetLightsListResponse lightsSnapshot = getCard(GetLightsListResponse.class);
            LightItem light = null;
            if (lightsSnapshot != null) {
                light = lightsSnapshot.findLightById(actionLight.getDeviceId());
            }

            // A pending light is the result of LightColorOptionsFragment, opened from
            // setupColorClick. Only the row whose light id matches takes it over, copying its
            // level, icon, color format and color, and then LightDraftStore.clear() makes sure it
            // is applied once.
            LightItem newState = LightDraftStore.getInstance().getData();
            if (newState != null && light != null && newState.getLightId() == light.getLightId()) {
                int hcLevel = newState.getLightLevelPercent();
                actionLight.setLightLevel(hcLevel);
                actionLight.setCategory(newState.getCustomIcon());
                // The color format decides what hcCode holds: format 1 stores the hex string, and
                // format 3 stores the kelvin percentage as text. setupColorClick reverses this
                // when it opens the color screen.
                int configFlag = newState.getLightColorFormat();
                actionLight.setConfigFlag(configFlag);

                switch (configFlag) {
                    case 1:
                        actionLight.setHcCode(newState.getHexStringColorCode());
                        break;
                    case 3:
                        actionLight.setHcCode(String.valueOf(newState.getKelvinPercentage()));
                        break;
                    default:
                        break;
                }
                // The on or off state is taken from the draft only when the action already has a
                // non-zero docs value, the draft's level is above 0, or a color format is set. The
                // matching button is then checked, with index 0 for off and 1 for on.
                if (actionLight.getDocs() != 0 || hcLevel > 0 || configFlag != 0) {
                    int docs = newState.getLightOnState() ? 3 : 2;
                    actionLight.setDocs(docs);
                    bindCheckedState(docs == 2 ? 0 : 1, h, -1);
                }
                LightDraftStore.clear();
                // From here on the draft is used as the light, so the color and dimmer choices
                // below follow it.
                light = newState;
            }

            // handle picking/editing color
            if (light.getSupportsColorControl()) {
                setupColorClick(h, light, actionLight);
            }

            // getShowDimmerIfSupported chooses between the dimmer layout, with its label and seek
            // bar, and the layout with a centered name.
            if (light.getShowDimmerIfSupported()) {
                bindDimmer(h, actionLight);
            } else {
                bindNonDimmer(h, light, actionLight);
            }

            applyLightDescriptions(h, light);
        }

        @Override
        protected boolean matchesSelection(int buttonIndex, int position) {
            // The selected button is the one whose icon index equals docs, so docs must hold one
            // of the LightButtonIcons indices for a button to show as selected.
            return items.get(position).getDocs() == buttonResources.getIconIndices()[buttonIndex];
        }

        @Override
        public ButtonResources createButtonResources() {
            return new LightButtonIcons();
        }

        @Override
        protected void bindCheckedState(int index, SceneRowViewHolder sceneRowViewHolder, int position) {
            // Any index other than 0 counts as on for the seek bar color.
            super.bindCheckedState(index, sceneRowViewHolder, position);
            LightRowViewHolder h = (LightRowViewHolder) sceneRowViewHolder;
            boolean isOn = index != 0;

            LightsUtils.setSeekBarColorOnOff(getActivityHost(), h.dimmerSeekBar, isOn);
        }

        @Override
        protected void resetViewHolder(SceneRowViewHolder sceneRowViewHolder) {
            // Clears everything bindRow may set, including the color click listener, so a recycled
            // row for a light without color control is not left clickable.
            super.resetViewHolder(sceneRowViewHolder);
            LightRowViewHolder h = (LightRowViewHolder) sceneRowViewHolder;

            h.colorBadge.setVisibility(View.GONE);
            h.glyphFrame.setOnClickListener(null);
            h.nameView.setText("");
            h.nameCenterView.setText("");
            h.dimmerSeekBar.setVisibility(View.INVISIBLE);
            h.dimmerLabel.setVisibility(View.GONE);
        }

        /**
         * Paints the badge from the action. On a tap it fills a copy of the light with the
         * action's level, on state, color format, category and color code, stores it in
         * LightDraftStore and opens LightColorOptionsFragment. The result comes back through the
         * same store into bindRow.
         */
        private void setupColorClick(LightRowViewHolder h, LightItem item, ActionLight actionLight) {
            LightsUtils.setBadgeColor(h.colorBadge, actionLight, requireContext());
            h.glyphFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LightItem copy = (LightItem) ParcelableCloner.deepCopy(item);
                    LightDraftStore.getInstance().save(copy);
                    copy.setRawLightLevel(actionLight.getLightLevel());
                    copy.setLightOnState(actionLight.getDocs() == 3);
                    copy.setLightColorFormat(actionLight.getConfigFlag());
                    copy.handleEvent(actionLight.getCategory());

                    switch (actionLight.getConfigFlag()) {
                        case 1:
                            copy.setRawHexStringColorCode(actionLight.getHcCode());
                            break;
                        case 3:
                            // Integer.valueOf parses the text that bindRow stored from
                            // getKelvinPercentage.
                            copy.setKelvinPercentage(Integer.valueOf(actionLight.getHcCode()));
                            break;
                        default:
                            break;
                    }
                    // The color screen opens as a new fragment; once it finishes, this list is
                    // bound again and bindRow applies the draft.
                    LightColorOptionsFragment f = LightColorOptionsFragment.newInstance(Boolean.FALSE, "", copy);
                    openFragment(f, true);
                }
            });

            //Set color button description
            h.glyphFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            h.glyphFrame.setContentDescription(getString(StringResources.change_light_color));
        }

        /**
         * Shows the dimmer layout. While the seek bar is dragged, the label shows its progress
         * through seekbar_label, but the action changes only when the drag stops. Then the level
         * becomes the progress, docs becomes 2 at 0 and 3 otherwise, and the matching button is
         * checked. Example: stopping at 0 turns the action off, and stopping at 65 turns it on at
         * level 65.
         */
        protected void bindDimmer(LightRowViewHolder h, ActionLight actionLight) {
            LightsUtils.setSeekBarColorOnOff(getActivityHost(), h.dimmerSeekBar, actionLight.getLightLevel() != 0);

            h.nameCenterView.setVisibility(View.GONE);
            h.nameView.setVisibility(View.VISIBLE);
            h.dimmerLabel.setVisibility(View.VISIBLE);
            h.dimmerSeekBar.setVisibility(View.VISIBLE);

            h.nameView.setText(actionLight.getLabel());
            h.dimmerSeekBar.setProgress(actionLight.getLightLevel());
            h.dimmerLabel.setText(String.format(getResources().getString(StringResources.seekbar_label), h.dimmerSeekBar.getProgress()));

            h.dimmerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    h.dimmerLabel.setText(String.format(getResources().getString(StringResources.seekbar_label), i));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    actionLight.setLightLevel(progress);
                    actionLight.setDocs(progress == 0 ? 2 : 3);
                    bindCheckedState(progress == 0 ? 0 : 1, h, -1);
                }
            });

            // Both state icons come from the action's category. The icon for the current docs
            // value is tinted white.
            IconResolver iconResolver = new IconResolver();
            h.glyphView.setImageResource(iconResolver.getIconTint(actionLight.getCategory()));
            h.iconViews[0].setImageResource(iconResolver.getSmallIconRes(actionLight.getCategory()));
            h.iconViews[1].setImageResource(iconResolver.getLargeIconRes(actionLight.getCategory()));
            if (actionLight.getDocs() == 2) {
                applyIconTint(h.iconViews[0], ContextColors.getColor(h.itemView.getContext(), ColorResources.white));
            }
            if (actionLight.getDocs() == 3) {
                applyIconTint(h.iconViews[1], ContextColors.getColor(h.itemView.getContext(), ColorResources.white));
            }
        }

        /**
         * Shows only a centered name, with icons from the light's current custom icon rather than
         * the action's category.
         */
        protected void bindNonDimmer(LightRowViewHolder h, LightItem item, ActionLight actionLight) {
            h.nameCenterView.setVisibility(View.VISIBLE);
            h.nameView.setVisibility(View.INVISIBLE);
            h.dimmerLabel.setVisibility(View.GONE);
            h.dimmerSeekBar.setVisibility(View.INVISIBLE);

            h.nameCenterView.setText(actionLight.getLabel());

            IconResolver iconResolver = new IconResolver();
            h.glyphView.setImageResource(iconResolver.getIconTint(item.getCustomIcon()));
            h.iconViews[0].setImageResource(iconResolver.getSmallIconRes(item.getCustomIcon()));
            h.iconViews[1].setImageResource(iconResolver.getLargeIconRes(item.getCustomIcon()));

            if (actionLight.getDocs() == 2) {
                applyIconTint(h.iconViews[0], ContextColors.getColor(h.itemView.getContext(), ColorResources.white));
            }
            if (actionLight.getDocs() == 3) {
                applyIconTint(h.iconViews[1], ContextColors.getColor(h.itemView.getContext(), ColorResources.white));
            }
        }
    }

    /**
     * Edit list of thermostat cards, one for each selected thermostat. Each card has mode,
     * schedule, temperature, fan and RTS rows bound from the action's value items. Tapping a row
     * opens a dialog whose result comes back through onActivityResult, while unchecking a row's
     * box disables its item at once.
     */
    public class ThermostatActionAdapter extends RecyclerView.Adapter<ThermostatActionAdapter.ThermostatViewHolder> {

        protected ArrayList<ActionThermostat> filteredThermostatActions;

        public ThermostatActionAdapter() {
            loadFilteredThermostats();
        }

        // Function to load the thermostats that have been selected by the user to have actions
        // available for them.
        public void loadFilteredThermostats() {
            // rtsIds starts empty each time the adapter is built; collectRtsIds fills it as rows
            // are bound and changed. The filtered list keeps the order of thermostatActions.
            rtsIds = new HashSet<>();
            filteredThermostatActions = new ArrayList<>();
            for (ActionThermostat p : thermostatActions) {
                if (selectedDevices.containsKey(p.getDeviceId())) {
                    filteredThermostatActions.add(p);
                }
            }
        }

        @Override
        public ThermostatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CardView cardView = (CardView) inflater.inflate(LayoutIds.actions_thermostats_card_view, parent, false);
            return new ThermostatViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(ThermostatViewHolder holderPartition, int position) {
            //Grab thermostat item
            ActionThermostat actionThermostat = filteredThermostatActions.get(position);
            // Looks up the live thermostat by device id in the cached card. The rows use it for
            // supported modes, periods, schedule support and sensors.
            ThermostatItem thermostatItem = getCard(GetThermostatsListResponse.class)
                    .getThermostatsById().get(actionThermostat.getDeviceId());

            holderPartition.nameText.setText(actionThermostat.getLabel());

            //Bind mode, schedule, temperature, fan, and rts rows individually.
            bindModeRow(holderPartition, actionThermostat, thermostatItem);
            bindScheduleRow(holderPartition, actionThermostat, thermostatItem);
            bindTemperatureRow(holderPartition, actionThermostat, thermostatItem);
            bindFanRow(holderPartition, actionThermostat, thermostatItem);
            bindRtsRow(holderPartition, actionThermostat, thermostatItem);
        }

        @Override
        public int getItemCount() {
            return filteredThermostatActions.size();
        }

        // View holder for the thermostat cardview
        public class ThermostatViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public LinearLayout temperatureLayout;
            public LinearLayout modeLayout;
            public LinearLayout scheduleLayout;
            public LinearLayout fanLayout;
            public LinearLayout rtsLayout;
            //temperature
            public CheckBox temperatureCheckBox;
            //mode
            public CheckBox modeCheckBox;
            public ImageView modeImage;
            public TextView modeText;
            //schedule
            public CheckBox scheduleCheckBox;
            public ImageView scheduleImage;
            public TextView scheduleText;
            //temp
            public TextView lowTempText;
            public TextView highTempText;
            public TextView tempDashText;
            //fan
            public CheckBox fanCheckBox;
            public ImageView fanImage;
            public TextView fanText;
            //rts
            public CheckBox rtsCheckBox;
            public ImageView rtsHeatImage;
            public TextView rtsHeatText;
            public ImageView rtsCoolImage;
            public TextView rtsCoolText;
            //Temperature
            public ImageView lowGlyph;
            public ImageView highGlyph;

            public ThermostatViewHolder(View v) {
                super(v);

                nameText = (TextView) v.findViewById(ViewIds.thermostat_name);
                //Layouts
                temperatureLayout = (LinearLayout) v.findViewById(ViewIds.temperature_layout);
                modeLayout = (LinearLayout) v.findViewById(ViewIds.mode_layout);
                scheduleLayout = (LinearLayout) v.findViewById(ViewIds.schedule_layout);
                fanLayout = (LinearLayout) v.findViewById(ViewIds.fan_layout);
                rtsLayout = (LinearLayout) v.findViewById(ViewIds.rts_layout);
                // Temperature
                temperatureCheckBox = (CheckBox) temperatureLayout.findViewById(ViewIds.temperature_checkbox);
                // Mode
                modeCheckBox = (CheckBox) modeLayout.findViewById(ViewIds.mode_checkbox);
                modeImage = (ImageView) modeLayout.findViewById(ViewIds.mode_image);
                modeText = (TextView) modeLayout.findViewById(ViewIds.mode_text);
                // Schedule
                scheduleCheckBox = (CheckBox) scheduleLayout.findViewById(ViewIds.schedule_checkbox);
                scheduleImage = (ImageView) scheduleLayout.findViewById(ViewIds.schedule_image);
                scheduleText = (TextView) scheduleLayout.findViewById(ViewIds.schedule_text);
                // Temp
                lowTempText = (TextView) temperatureLayout.findViewById(ViewIds.temperature_low_text);
                highTempText = (TextView) temperatureLayout.findViewById(ViewIds.temperature_high_text);
                tempDashText = (TextView) temperatureLayout.findViewById(ViewIds.temperature_dash);
                lowGlyph = (ImageView) temperatureLayout.findViewById(ViewIds.low_glyph);
                highGlyph = (ImageView) temperatureLayout.findViewById(ViewIds.high_glyph);
                // Fan
                fanCheckBox = (CheckBox) fanLayout.findViewById(ViewIds.fan_checkbox);
                fanImage = (ImageView) fanLayout.findViewById(ViewIds.fan_image);
                fanText = (TextView) fanLayout.findViewById(ViewIds.fan_text);
                // RTS
                rtsCheckBox = (CheckBox) rtsLayout.findViewById(ViewIds.rts_checkbox);
                rtsHeatImage = (ImageView) rtsLayout.findViewById(ViewIds.rts_heat_image);
                rtsHeatText = (TextView) rtsLayout.findViewById(ViewIds.rts_heat_text);
                rtsCoolImage = (ImageView) rtsLayout.findViewById(ViewIds.rts_cool_image);
                rtsCoolText = (TextView) rtsLayout.findViewById(ViewIds.rts_cool_text);
            }
        }

        //Function to bind the modes row
        private void bindModeRow(ThermostatViewHolder h, final ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            //Get mode value items of the action thermostat passed
            final ThermostatActionValueItem modeItem = actionThermostatItem.getItemsById().get(1);

            // An enabled mode item shows the icon and label for its mode and then calls
            // bindSetpointMode, which changes other items during binding. Auto mode sets no icon
            // tint. A disabled mode item hides the icon and text.
            if (modeItem.getEnabled()) {
                h.modeCheckBox.setChecked(true);

                h.modeImage.setVisibility(View.VISIBLE);
                h.modeText.setVisibility(View.VISIBLE);

                switch (TemperatureMode.fromValue((int) modeItem.getIntValues().get(0))) {
                    case OFF_MODE:
                        h.modeImage.setImageResource(IconIds.power);
                        applyIconTint(h.modeImage, getThemeColor(ColorRes.card_text_color));
                        h.modeText.setText(StringResources.off);
                        h.modeText.setTextColor(getThemeColor(ColorRes.card_text_color));
                        bindSetpointMode(h, actionThermostatItem, modeItem.getIntValues().get(0));
                        break;
                    case HEAT_MODE:
                        h.modeImage.setImageResource(IconIds.heat);
                        applyIconTint(h.modeImage, getThemeColor(ColorResources.thermostat_heat));
                        h.modeText.setText(StringResources.heat);
                        h.modeText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                        bindSetpointMode(h, actionThermostatItem, modeItem.getIntValues().get(0));
                        break;
                    case AUX_HEAT_MODE:
                        h.modeImage.setImageResource(IconIds.heatEmergency);
                        applyIconTint(h.modeImage, getThemeColor(ColorResources.thermostat_heat));
                        h.modeText.setText(StringResources.emer);
                        h.modeText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                        bindSetpointMode(h, actionThermostatItem, modeItem.getIntValues().get(0));
                        break;
                    case COOL_MODE:
                        h.modeImage.setImageResource(IconIds.cool);
                        applyIconTint(h.modeImage, getThemeColor(ColorResources.thermostat_cool));
                        h.modeText.setText(StringResources.cool);
                        h.modeText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                        bindSetpointMode(h, actionThermostatItem, modeItem.getIntValues().get(0));
                        break;
                    case AUTO_MODE:
                        h.modeImage.setImageResource(IconIds.autoC);
                        h.modeText.setText(StringResources.auto);
                        h.modeText.setTextColor(getThemeColor(ColorResources.thermostat_auto));
                        bindSetpointMode(h, actionThermostatItem, modeItem.getIntValues().get(0));
                        break;
                    default:
                        break;
                }

            } else {
                h.modeCheckBox.setChecked(false);
                h.modeImage.setVisibility(View.GONE);
                h.modeText.setVisibility(View.GONE);
            }

            // Tapping the row always opens the mode dialog, whether or not the box is checked.
            h.modeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showModeDialog(actionThermostatItem, thermostatItem);
                }
            });

            // Checking the box disables the mode item until a confirmed dialog result enables it
            // again in case 1 of onActivityResult. Unchecking it disables the mode, re-enables the
            // other rows, enables both setpoints if either was on, clamps them with mode -1 and
            // redraws.
            h.modeCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (h.modeCheckBox.isChecked()) {
                        modeItem.setEnabled(false);
                        showModeDialog(actionThermostatItem, thermostatItem);
                    } else {
                        modeItem.setEnabled(false);
                        //Run enable controls to make the other rows clickable.
                        enableControls(h);
                        ThermostatActionValueItem heatSetpoint = actionThermostatItem.getItemsById().get(2);
                        ThermostatActionValueItem coolSetpoint = actionThermostatItem.getItemsById().get(3);
                        // Both setpoints are enabled together only when at least one was already
                        // on, so removing the mode does not turn on a temperature the user never
                        // set.
                        if (heatSetpoint.getEnabled() || coolSetpoint.getEnabled()) {
                            heatSetpoint.setEnabled(true);
                            coolSetpoint.setEnabled(true);
                        }
                        ActionSetViews.clampSetpoints(heatSetpoint, coolSetpoint, thermostatItem, -1);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        //Function to bind the schedule row
        private void bindScheduleRow(ThermostatViewHolder h, ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            // The schedule row is shown only when the thermostat supports schedules and the
            // schedule permission is enabled. Otherwise the row is hidden and no listeners are
            // set.
            if (thermostatItem.supportsSchedules() && isItemEnabled(new ScheduleFeatureFilter2())) {
                final ThermostatActionValueItem scheduleItem = actionThermostatItem.getItemsById().get(5);
                if (scheduleItem.getEnabled()) {
                    h.scheduleCheckBox.setChecked(true);
                    h.scheduleText.setVisibility(View.VISIBLE);
                    h.scheduleImage.setVisibility(View.VISIBLE);
                    // The schedule value is read as a ProgrammingMode. Manual mode shows the off
                    // label at half opacity. Schedule mode shows basic_schedules when
                    // SmartScheduleValidator allows it and on otherwise, the same labels
                    // buildScheduleOptions offers.
                    switch (ProgrammingMode.fromValue((int) scheduleItem.getIntValues().get(0))) {
                        case MANUAL_MODE:
                            h.scheduleImage.setImageResource(IconIds.schedule);
                            applyIconTint(h.scheduleImage, getThemeColor(ColorRes.card_text_color));
                            h.scheduleImage.setAlpha(0.5f);
                            h.scheduleText.setText(StringResources.off);
                            break;
                        case SCHEDULE_MODE:
                            h.scheduleImage.setImageResource(IconIds.schedule);
                            applyIconTint(h.scheduleImage, getThemeColor(ColorRes.card_text_color));
                            h.scheduleImage.setAlpha(1.0f);
                            int scheduleText = isItemEnabled(new SmartScheduleValidator()) ? StringResources.basic_schedules : StringResources.on;
                            h.scheduleText.setText(scheduleText);
                            break;
                        case SMART_SCHEDULE_MODE:
                            h.scheduleImage.setImageResource(IconIds.smartSchedule);
                            applyIconTint(h.scheduleImage, getThemeColor(ColorResources.smart_schedule));
                            h.scheduleImage.setAlpha(1.0f);
                            h.scheduleText.setText(StringResources.smart_schedules);
                            break;
                        default:
                            break;
                    }
                } else {
                    h.scheduleCheckBox.setChecked(false);
                    h.scheduleText.setVisibility(View.GONE);
                    h.scheduleImage.setVisibility(View.GONE);
                }

                h.scheduleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showScheduleDialog(actionThermostatItem, thermostatItem);
                    }
                });

                // Follows the same pattern as the mode box. Checking it disables item 5 until the
                // dialog result in case 2 enables it; unchecking it disables the item and redraws.
                h.scheduleCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (h.scheduleCheckBox.isChecked()) {
                            actionThermostatItem.getItemsById().get(5).setEnabled(false);
                            showScheduleDialog(actionThermostatItem, thermostatItem);
                        } else {
                            actionThermostatItem.getItemsById().get(5).setEnabled(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // Returns early so the row stays visible; the hide below runs only when schedules
                // are unavailable for this thermostat.
                return;
            }
            h.scheduleLayout.setVisibility(View.GONE);
        }

        //Function to bind the temperatures row
        private void bindTemperatureRow(ThermostatViewHolder h, final ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            //Grab the setpoints from the action items
            final ThermostatActionValueItem lowTemp = actionThermostatItem.getItemsById().get(2);
            final ThermostatActionValueItem highTemp = actionThermostatItem.getItemsById().get(3);

            // The row is checked when either setpoint is enabled. With a mode set, heat and aux
            // heat show only the heat setpoint, cool shows only the cool one, and auto shows both
            // with a dash. Without a mode, both show next to heat and cool glyphs.
            if (!lowTemp.getEnabled() && !highTemp.getEnabled()) {
                h.temperatureCheckBox.setChecked(false);
                h.tempDashText.setVisibility(View.GONE);
                h.highGlyph.setVisibility(View.GONE);
                h.highTempText.setVisibility(View.GONE);
                h.lowGlyph.setVisibility(View.GONE);
                h.lowTempText.setVisibility(View.GONE);
            } else {
                h.temperatureCheckBox.setChecked(true);
                //Since setpoints are enabled, grab the mode
                final ThermostatActionValueItem modeItem = actionThermostatItem.getItemsById().get(1);
                //Set visibilities accordingly based on the thermostat's mode
                if (modeItem.getEnabled()) {
                    // Off mode does not reach this switch during a normal bind, because
                    // bindModeRow has already disabled both setpoints through bindSetpointMode.
                    final int progMode = modeItem.getIntValues().get(0);

                    switch (TemperatureMode.fromValue(progMode)) {
                        case HEAT_MODE:
                        case AUX_HEAT_MODE:
                            h.tempDashText.setVisibility(View.GONE);
                            h.highGlyph.setVisibility(View.GONE);
                            h.highTempText.setVisibility(View.GONE);
                            h.lowGlyph.setVisibility(View.GONE);
                            h.lowTempText.setVisibility(View.VISIBLE);

                            h.lowTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(lowTemp.getValues().get(0), thermostatItem.getHumidity(), true, getResources()));
                            h.lowTempText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                            break;
                        case COOL_MODE:
                            h.tempDashText.setVisibility(View.GONE);
                            h.highGlyph.setVisibility(View.GONE);
                            h.highTempText.setVisibility(View.VISIBLE);
                            h.lowGlyph.setVisibility(View.GONE);
                            h.lowTempText.setVisibility(View.GONE);

                            h.highTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(highTemp.getValues().get(0), thermostatItem.getHumidity(), true, getResources()));
                            h.highTempText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                            break;
                        case AUTO_MODE:
                            h.tempDashText.setVisibility(View.VISIBLE);
                            h.highGlyph.setVisibility(View.GONE);
                            h.highTempText.setVisibility(View.VISIBLE);
                            h.lowGlyph.setVisibility(View.GONE);
                            h.lowTempText.setVisibility(View.VISIBLE);

                            h.lowTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(lowTemp.getValues().get(0), thermostatItem.getHumidity(), true, getResources()));
                            h.lowTempText.setTextColor(getThemeColor(ColorResources.thermostat_auto));
                            h.highTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(highTemp.getValues().get(0), thermostatItem.getHumidity(), true, getResources()));
                            h.highTempText.setTextColor(getThemeColor(ColorResources.thermostat_auto));
                            break;
                        default:
                            break;
                    }
                } else {
                    h.tempDashText.setVisibility(View.INVISIBLE);
                    h.highGlyph.setVisibility(View.VISIBLE);
                    h.highTempText.setVisibility(View.VISIBLE);
                    h.lowGlyph.setVisibility(View.VISIBLE);
                    h.lowTempText.setVisibility(View.VISIBLE);

                    h.highGlyph.setImageResource(IconIds.cool);
                    applyIconTint(h.highGlyph, getThemeColor(ColorResources.thermostat_cool));
                    h.lowGlyph.setImageResource(IconIds.heat);
                    applyIconTint(h.lowGlyph, getThemeColor(ColorResources.thermostat_heat));
                    h.highTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(highTemp.getValues().get(0), thermostatItem.getHumidity(), true, getResources()));
                    h.highTempText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                    h.lowTempText.setText(ThermostatViewHelper.formatTemperatureWithUnit(lowTemp.getValues().get(0), thermostatItem.getHumidity(), true, getResources()));
                    h.highTempText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                    h.lowTempText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                }
            }

            // Tapping the row opens the setpoint dialog with the current items; case 3 of
            // onActivityResult handles its result.
            h.temperatureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSetpointDialog(actionThermostatItem, thermostatItem, lowTemp, highTemp);
                }
            });

            h.temperatureCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking disables both setpoints until the dialog result in case 3 enables
                    // them according to the mode; unchecking disables both and redraws.
                    if (h.temperatureCheckBox.isChecked()) {
                        lowTemp.setEnabled(false);
                        highTemp.setEnabled(false);
                        showSetpointDialog(actionThermostatItem, thermostatItem, lowTemp, highTemp);
                    } else {
                        actionThermostatItem.getItemsById().get(2).setEnabled(false);
                        actionThermostatItem.getItemsById().get(3).setEnabled(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        //Function to bind the fan row
        private void bindFanRow(ThermostatViewHolder h, final ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            //Grab the fan items from the action items
            final ThermostatActionValueItem fanItem = actionThermostatItem.getItemsById().get(4);

            // The fan row is hidden for thermostats whose isActive is false, though the listeners
            // below are still attached. An enabled fan item is matched to a period by both mode
            // and duration. Only a match shows the text from fanModeDescription, with the fan-off
            // icon for AUTO_LOW and the fan-on icon for ON_LOW.
            if (!thermostatItem.isActive()) {
                h.fanLayout.setVisibility(View.GONE);
            } else {
                if (fanItem.getEnabled()) {
                    h.fanCheckBox.setChecked(true);
                    //Handling for if fan value exists
                    int fanModeValue = fanItem.getIntValues().get(0);
                    int fanDurationValue = fanItem.getIntValues().get(1);
                    //Get the period's value based on the value attained from the action items
                    FanMode fanMode;
                    for (FanMode f : thermostatItem.getPeriods()) {
                        if (f.getMode() == fanModeValue && f.getDuration() == fanDurationValue) {
                            //Make glyph and text visible as a button
                            h.fanImage.setVisibility(View.VISIBLE);
                            h.fanText.setVisibility(View.VISIBLE);
                            //Set text, showing the fan value
                            fanMode = f;
                            h.fanText.setText(ThermostatViewHelper.fanModeDescription(fanMode.getMode(), fanMode.getDuration(), getResources()));

                            if (fanMode.getMode() == FanSpeed.AUTO_LOW.getValue()) {
                                h.fanImage.setImageResource(IconIds.fanOff);
                            } else if (fanMode.getMode() == FanSpeed.ON_LOW.getValue()) {
                                h.fanImage.setImageResource(IconIds.fanOn);
                            }
                            break;
                        }
                    }
                } else {
                    h.fanCheckBox.setChecked(false);
                    h.fanImage.setVisibility(View.GONE);
                    h.fanText.setVisibility(View.GONE);
                }
            }

            //Set the handlers for the onClick events on the element. Launches the fan dialog.
            h.fanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFanDialog(actionThermostatItem, thermostatItem, fanItem);
                }
            });

            h.fanCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking disables item 4 until the fan dialog's result in case 4 enables it;
                    // unchecking disables it and redraws.
                    if (h.fanCheckBox.isChecked()) {
                        actionThermostatItem.getItemsById().get(4).setEnabled(false);
                        showFanDialog(actionThermostatItem, thermostatItem, fanItem);
                    } else {
                        actionThermostatItem.getItemsById().get(4).setEnabled(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        //Function to show the fan dialog
        private void showFanDialog(ActionThermostat actionThermostatItem, ThermostatItem thermostatItem, ThermostatActionValueItem fanItem) {
            //Create the list to contain the fan modes
            ArrayList<String> fanList = ThermostatViewHelper.describeFanModes(thermostatItem.getPeriods(), getResources());

            // Labels come from describeFanModes on the same periods list, so label i describes
            // period i. The preselected entry is the first period whose mode and duration match
            // item 4, or -1 when none does. Request code 4 sends the result to onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_THERMOSTAT_ID", thermostatItem.getId());

            int modePos = -1;
            int i = 0;
            while (i < thermostatItem.getPeriods().size()) {
                FanMode fanMode = thermostatItem.getPeriods().get(i);
                //Find which period is active
                if (fanMode.getMode() == fanItem.getIntValues().get(0) && fanMode.getDuration() == fanItem.getIntValues().get(1)) {
                    modePos = i;
                    break;
                }
                i++;
            }

            //Show the dialog box
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder fanModePickerDialogBuilder
                    = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(ScenesEditDeviceFragment.this, 4)
                    .setSingleChoiceItemList(fanList)
                    .setSelectedSingleChoiceItem(modePos)
                    .setTitleResourceId(StringResources.scenes_thermostat_set_fan)
                    .setPositiveButtonResourceId(StringResources.select)
                    .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                    .setArguments(bundle);

            showDialogFragment(fanModePickerDialogBuilder.build());
        }

        //Function to bind the remote temperature sensors row
        private void bindRtsRow(ThermostatViewHolder h, ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            // The heat and cool RTS items hold sensor ids, and the row shows how many each one
            // holds. Heat and aux heat show only the heat count, cool shows only the cool count,
            // and any other mode, or no mode, shows both.
            final ThermostatActionValueItem heatRtsItem = actionThermostatItem.getItemsById().get(6);
            final ThermostatActionValueItem coolRtsItem = actionThermostatItem.getItemsById().get(7);
            boolean hasSensors = false;
            // The RTS row is shown only for thermostats where isAuto is true, when the
            // sensors permission is enabled and the thermostats card has at least one remote
            // sensor.
            GetThermostatsListResponse thermostatCard = getCard(GetThermostatsListResponse.class);
            if (thermostatCard != null) {
                hasSensors = thermostatCard.getRemoteTemperatureSensorsList().size() > 0;
            }

            //Determine whether or not the rts row is displayed
            if (thermostatItem.isAuto() && isItemEnabled(new RtsReadPermissionChecker()) && hasSensors) {
                if (!heatRtsItem.getEnabled() && !coolRtsItem.getEnabled()) {
                    h.rtsCheckBox.setChecked(false);
                    h.rtsHeatImage.setVisibility(View.GONE);
                    h.rtsHeatText.setVisibility(View.GONE);
                    h.rtsCoolImage.setVisibility(View.GONE);
                    h.rtsCoolText.setVisibility(View.GONE);
                } else {
                    h.rtsCheckBox.setChecked(true);
                    final ThermostatActionValueItem modeItem = actionThermostatItem.getItemsById().get(1);

                    if (modeItem.getEnabled()) {
                        switch (TemperatureMode.fromValue((int) modeItem.getIntValues().get(0))) {
                            case HEAT_MODE:
                            case AUX_HEAT_MODE:
                                h.rtsHeatImage.setVisibility(View.VISIBLE);
                                h.rtsHeatText.setVisibility(View.VISIBLE);
                                h.rtsCoolImage.setVisibility(View.GONE);
                                h.rtsCoolText.setVisibility(View.GONE);

                                h.rtsHeatImage.setImageResource(IconIds.remoteTemperature);
                                applyIconTint(h.rtsHeatImage, getThemeColor(ColorResources.thermostat_heat));
                                h.rtsHeatText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                                // The number shown is how many ids are stored in the item, not how
                                // many sensors the thermostat has.
                                h.rtsHeatText.setText(String.valueOf(heatRtsItem.getValues().size()));
                                break;
                            case COOL_MODE:
                                h.rtsHeatImage.setVisibility(View.GONE);
                                h.rtsHeatText.setVisibility(View.GONE);
                                h.rtsCoolImage.setVisibility(View.VISIBLE);
                                h.rtsCoolText.setVisibility(View.VISIBLE);

                                h.rtsCoolImage.setImageResource(IconIds.remoteTemperature);
                                applyIconTint(h.rtsCoolImage, getThemeColor(ColorResources.thermostat_cool));
                                h.rtsCoolText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                                h.rtsCoolText.setText(String.valueOf(coolRtsItem.getValues().size()));
                                break;
                            default:
                                h.rtsHeatImage.setVisibility(View.VISIBLE);
                                h.rtsHeatText.setVisibility(View.VISIBLE);
                                h.rtsCoolImage.setVisibility(View.VISIBLE);
                                h.rtsCoolText.setVisibility(View.VISIBLE);

                                h.rtsHeatImage.setImageResource(IconIds.heat);
                                applyIconTint(h.rtsHeatImage, getThemeColor(ColorResources.thermostat_heat));
                                h.rtsHeatText.setText(String.valueOf(heatRtsItem.getValues().size()));

                                h.rtsCoolImage.setImageResource(IconIds.cool);
                                h.rtsHeatText.setTextColor(getThemeColor(ColorResources.thermostat_heat));
                                applyIconTint(h.rtsCoolImage, getThemeColor(ColorResources.thermostat_cool));
                                h.rtsCoolText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                                h.rtsCoolText.setText(String.valueOf(coolRtsItem.getValues().size()));
                                break;
                        }
                    } else {
                        h.rtsHeatImage.setVisibility(View.VISIBLE);
                        h.rtsHeatText.setVisibility(View.VISIBLE);
                        h.rtsCoolImage.setVisibility(View.VISIBLE);
                        h.rtsCoolText.setVisibility(View.VISIBLE);

                        h.rtsHeatImage.setImageResource(IconIds.heat);
                        applyIconTint(h.rtsHeatImage, getThemeColor(ColorResources.thermostat_heat));
                        h.rtsHeatText.setText(String.valueOf(heatRtsItem.getValues().size()));
                        h.rtsHeatText.setTextColor(getThemeColor(ColorResources.thermostat_heat));

                        h.rtsCoolImage.setImageResource(IconIds.cool);
                        applyIconTint(h.rtsCoolImage, getThemeColor(ColorResources.thermostat_cool));
                        h.rtsCoolText.setTextColor(getThemeColor(ColorResources.thermostat_cool));
                        h.rtsCoolText.setText(String.valueOf(coolRtsItem.getValues().size()));
                    }
                }

                h.rtsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRtsDialog(actionThermostatItem, thermostatItem, heatRtsItem, coolRtsItem);
                    }
                });

                h.rtsCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking disables both items before collectRtsIds, so this thermostat's
                        // own items add nothing to the set handed to the dialog; the dialog result
                        // in case 5 enables them again. Unchecking disables and empties both
                        // items, then rebuilds rtsIds.
                        if (h.rtsCheckBox.isChecked()) {
                            coolRtsItem.setEnabled(false);
                            heatRtsItem.setEnabled(false);
                            collectRtsIds();
                            showRtsDialog(actionThermostatItem, thermostatItem, heatRtsItem, coolRtsItem);
                        } else {
                            coolRtsItem.setEnabled(false);
                            heatRtsItem.setEnabled(false);
                            heatRtsItem.setValues(new ArrayList<>());
                            coolRtsItem.setValues(new ArrayList<>());
                            collectRtsIds();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                return;
            }
            h.rtsLayout.setVisibility(View.GONE);
        }

        //Function to show the mode dialog
        private void showModeDialog(ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            //Create list of supported modes
            ArrayList<Integer> supportedModes = ThermostatViewHelper.supportedSystemModes(thermostatItem);
            //Create list containing labels corresponding to the supported modes
            ArrayList<String> modeLabels = ThermostatViewHelper.systemModeLabels(thermostatItem, getResources());

            //Pull the current mode position for displaying as checked on the dialog
            int selectedItem = findSelectedIndex(actionThermostatItem, supportedModes);

            //Setup information to pass to the builder.
            Bundle bundle = new Bundle();
            // Labels and modes come from the same thermostat, so label i names supportedModes
            // entry i; case 1 of onActivityResult relies on this when it maps the chosen position
            // back. The preselected entry is the index of the current mode, or -1 if it is not
            // found. The request code is 1.
            bundle.putInt("EXTRA_THERMOSTAT_ID", actionThermostatItem.getDeviceId());

            //Show dialog
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder newProgramDialogBuilder
                    = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(ScenesEditDeviceFragment.this, 1)
                    .setTitleResourceId(StringResources.scenes_thermostat_change_mode)
                    .setSingleChoiceItemList(modeLabels)
                    .setSelectedSingleChoiceItem(selectedItem)
                    .setPositiveButtonResourceId(StringResources.select)
                    .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                    .setArguments(bundle);

            showDialogFragment(newProgramDialogBuilder.build());
        }

        /**
         * Returns the position of the mode item's first value in supportedModes, or -1 when it is
         * not there. Example: if the current mode is the third supported mode, the result is 2.
         */
        private int findSelectedIndex(ActionThermostat actionThermostatItem, ArrayList<Integer> supportedModes) {
            //Pull the current mode position for displaying as checked on the dialog
            final ThermostatActionValueItem thermostatItem = actionThermostatItem.getItemsById().get(1);
            int currentMode = thermostatItem.getIntValues().get(0);
            for (int i = 0; i < supportedModes.size(); i++) {
                if (supportedModes.get(i).intValue() == currentMode) {
                    return i;
                }

            }
            return -1;
        }

        //Function to show the schedule dialog
        private void showScheduleDialog(ActionThermostat actionThermostatItem, ThermostatItem thermostatItem) {
            // The stored schedule value is used directly as the preselected position. This works
            // because case 2 stores the chosen position itself. The request code is 2.
            ArrayList<String> programList = buildScheduleOptions();

            //Setup information to pass to the builder
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_THERMOSTAT_ID", thermostatItem.getId());
            //Grab the item
            final ThermostatActionValueItem programItem = actionThermostatItem.getItemsById().get(5);
            //Get the current value
            int statePos = programItem.getIntValues().get(0);

            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder newProgramDialogBuilder
                    = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(ScenesEditDeviceFragment.this, 2)
                    .setTitleResourceId(StringResources.scenes_thermostat_schedule)
                    .setSingleChoiceItemList(programList)
                    .setSelectedSingleChoiceItem(statePos)
                    .setPositiveButtonResourceId(StringResources.select)
                    .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                    .setArguments(bundle);

            showDialogFragment(newProgramDialogBuilder.build());
        }

        //Get the list of possible schedule options
        private ArrayList<String> buildScheduleOptions() {
            // Off is always first. When smart schedules are allowed the list is off, basic, smart;
            // otherwise it is off, on. Positions are what case 2 stores, so reordering these
            // labels would change what saved values mean.
            ArrayList<String> programList = new ArrayList<>();
            //Add off
            programList.add(getString(StringResources.off));
            if (isItemEnabled(new SmartScheduleValidator())) {
                programList.add(getString(StringResources.basic_schedules));
                programList.add(getString(StringResources.smart_schedules));
            } else {
                programList.add(getString(StringResources.on));
            }
            return programList;
        }

        //Function to bind the layouts based on the thermostat's active mode
        private void bindSetpointMode(ThermostatViewHolder h, ActionThermostat actionThermostatItem, int mode) {
            // Applies a mode's side effects while the row is bound. Heat and aux heat empty the
            // cool RTS list, and cool empties the heat one; each then rebuilds rtsIds and
            // re-enables the other rows. Off disables the schedule, both setpoints and both RTS
            // items, empties the RTS lists and disables those rows' views. Any other mode only
            // re-enables the rows.
            switch (TemperatureMode.fromValue(mode)) {
                case HEAT_MODE:
                case AUX_HEAT_MODE:
                    actionThermostatItem.getItemsById().get(7).setValues(new ArrayList<>()); // Clear cool rts values
                    collectRtsIds();
                    enableControls(h);
                    break;
                case COOL_MODE:
                    actionThermostatItem.getItemsById().get(6).setValues(new ArrayList<>()); // Clear heat rts values
                    collectRtsIds();
                    enableControls(h);
                    break;
                case OFF_MODE:
                    actionThermostatItem.getItemsById().get(5).setEnabled(false);
                    actionThermostatItem.getItemsById().get(3).setEnabled(false);
                    actionThermostatItem.getItemsById().get(2).setEnabled(false);
                    actionThermostatItem.getItemsById().get(6).setValues(new ArrayList<>());
                    actionThermostatItem.getItemsById().get(7).setValues(new ArrayList<>());
                    actionThermostatItem.getItemsById().get(6).setEnabled(false);
                    actionThermostatItem.getItemsById().get(7).setEnabled(false);
                    collectRtsIds();

                    h.scheduleLayout.setEnabled(false);
                    h.scheduleCheckBox.setEnabled(false);

                    h.temperatureCheckBox.setEnabled(false);
                    h.temperatureLayout.setEnabled(false);

                    h.rtsCheckBox.setEnabled(false);
                    h.rtsLayout.setEnabled(false);
                    break;
                default:
                    enableControls(h);
                    break;
            }
        }

        /**
         * Reverses the disabling done for off mode, so the schedule, temperature and RTS rows and
         * boxes accept input again. The fan row is not touched here.
         */
        private void enableControls(ThermostatViewHolder h) {
            h.scheduleLayout.setEnabled(true);
            h.scheduleCheckBox.setEnabled(true);

            h.temperatureCheckBox.setEnabled(true);
            h.temperatureLayout.setEnabled(true);

            h.rtsCheckBox.setEnabled(true);
            h.rtsLayout.setEnabled(true);
        }

        /**
         * Gathers what the RTS dialog needs: the mode, or -1 when the mode item is off; the
         * current heat and cool sensor lists; and rtsIds. When actionSet.getMode().getColor() is
         * 1, 2 or 3, the lists are replaced by the thermostat's zone lists stored under that key.
         * The request code is 5.
         */
        private void showRtsDialog(ActionThermostat actionThermostatItem, final ThermostatItem thermostatItem, ThermostatActionValueItem heatRtsItem, ThermostatActionValueItem coolRtsItem) {
            int progMode = -1;
            final ThermostatActionValueItem modeItem = actionThermostatItem.getItemsById().get(1);
            if (modeItem.getEnabled()) {
                progMode = (int) actionThermostatItem.getItemsById().get(1).getIntValues().get(0);
            }
            ArrayList<Integer> heatRtsIds = heatRtsItem.getIntValues();
            ArrayList<Integer> coolRtsIds = coolRtsItem.getIntValues();

            int actionSetMode = actionSet.getMode().getColor();
            switch (actionSetMode) {
                case 1:
                    heatRtsIds = thermostatItem.getZoneHeatIds().get(1);
                    coolRtsIds = thermostatItem.getZoneCoolIdsMap().get(1);
                    break;
                case 2:
                    heatRtsIds = thermostatItem.getZoneHeatIds().get(2);
                    coolRtsIds = thermostatItem.getZoneCoolIdsMap().get(2);
                    break;
                case 3:
                    heatRtsIds = thermostatItem.getZoneHeatIds().get(3);
                    coolRtsIds = thermostatItem.getZoneCoolIdsMap().get(3);
                    break;
                default:
                    break;
            }
            //Call the dialog builder
            showDialogFragment(ActionsThermostatRtsDialog.newInstance(new ThermostatRtsArgs(ScenesEditDeviceFragment.this,
                    5,
                    actionSet.getMode().getColor(),
                    progMode,
                    thermostatItem,
                    heatRtsIds,
                    coolRtsIds,
                    new ArrayList<>(rtsIds))));
        }


        /**
         * Clamps the setpoints for the current mode, or for -1 when there is none, before reading
         * their first values. When both setpoints are disabled and actionSet.getMode().getColor()
         * is 1, 2 or 3, both starting values come from getZoneHeatLevels under that key. The
         * dialog also receives the action set's name and type, and request code 3 returns its
         * result.
         */
        private void showSetpointDialog(ActionThermostat actionThermostatItem, final ThermostatItem thermostatItem, ThermostatActionValueItem heatSetpoint, ThermostatActionValueItem coolSetpoint) {
            int progMode = -1;
            final ThermostatActionValueItem modeItem = actionThermostatItem.getItemsById().get(1);
            if (modeItem.getEnabled()) {
                progMode = (int) actionThermostatItem.getItemsById().get(1).getIntValues().get(0);
            }
            ActionSetViews.clampSetpoints(heatSetpoint, coolSetpoint, thermostatItem, progMode);

            double hspTemp = heatSetpoint.getValues().get(0);
            double cspTemp = coolSetpoint.getValues().get(0);
            if (!heatSetpoint.getEnabled() && !coolSetpoint.getEnabled()) {
                int actionSetMode = actionSet.getMode().getColor();
                switch (actionSetMode) {
                    case 1:
                        hspTemp = thermostatItem.getZoneHeatLevels().get(1);
                        cspTemp = thermostatItem.getZoneHeatLevels().get(1);
                        break;
                    case 2:
                        hspTemp = thermostatItem.getZoneHeatLevels().get(2);
                        cspTemp = thermostatItem.getZoneHeatLevels().get(2);
                        break;
                    case 3:
                        hspTemp = thermostatItem.getZoneHeatLevels().get(3);
                        cspTemp = thermostatItem.getZoneHeatLevels().get(3);
                        break;
                    default:
                        break;
                }
            }

            //Call the dialog builder
            showDialogFragment(ActionsThermostatSetpointDialog.newInstance(ScenesEditDeviceFragment.this,
                    3,
                    actionSet.getMode().getColor(),
                    actionSet.getName(),
                    progMode,
                    actionSet.getType(),
                    hspTemp,
                    cspTemp,
                    thermostatItem));
        }
    }

}
