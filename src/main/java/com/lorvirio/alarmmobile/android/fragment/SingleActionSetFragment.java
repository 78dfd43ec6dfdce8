/*
 * Shows one scene, an ActionSet passed in the fragment arguments, and lists its device actions.
 * The user can run it or, with the change-actions permission, open it for editing. onCreateView
 * reads the action set and builds the views. onStart renders from the cached
 * GetActionSetsResponse, wires the run button and then calls doRefresh. onResume calls
 * clearFilters once the cached list no longer holds this set. Running submits an
 * ExecuteActionSetRequest, and its response also calls clearFilters; thermostat and audio list
 * responses re-render the device rows.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.ExecuteActionSetResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.HashMap;

import app.ambient.data2.SessionManager2;
import app.analytics5.PendoAnalytics;
import app.audio.request.GetAudioControllersRequest;
import app.permissions.gates.ChangeActionsPermission;
import app.irrigation.actions.ExecuteActionSetTask;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.thermostat.request.GetThermostatsListRequest;
import app.ui.AccessibilityKt;
import app.util2.ActionSetViews;
import app.util2.AnalyticsEvents;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.ExecuteActionSetRequest;
import presence2.GlobalPresenceCheck;
import security.display.ArmingStateHelper;

public class SingleActionSetFragment extends AlarmFragment {
    /**
     * Read from the "EXTRA_ACTION_SET" argument in onCreateView; it stays null when there are no
     * arguments or no such entry, and several methods check for null before using it.
     */
    private ActionSet actionSet;
    private Button runSceneButton;
    private ScrollView scrollView;
    private LinearLayout devicesContainer;
    private TextView noDevicesText;

    private LinearLayout malfunctionRow;
    private LinearLayout invalidStateRow;

    private void runScene() {
        // The analytics event is recorded first; the ExecuteActionSetTask listener is tagged with
        // the same "Feature Screen" source.
        AnalyticsEvents.trackSceneChange(actionSet.getType(), "Feature Screen", "Run Scene");
        ExecuteActionSetRequest request = new ExecuteActionSetRequest(getCustomerId(), actionSet.getActionSetId());
        request.setListener(new ExecuteActionSetTask(request, AlarmMobile.getInstance(), "Feature Screen"));
        new SessionManager2().submitRequest(request);

        // After submission, the id of the scene just run is handed to restoreState under the
        // "RUN_SCENE" key.
        Bundle updates = new Bundle();
        updates.putLong("RUN_SCENE", actionSet.getActionSetId());
        restoreState(updates);
    }

    private void populateDevices(ActionSet actionSet) {
        // The malfunction row is wanted when at least one action reports isActive; the loop stops
        // at the first such action.
        boolean hasMalfunction = false;
        for (BaseAction action : actionSet.getAllActions()) {
            if (action.isActive()) {
                hasMalfunction = true;
                break;
            }
        }
        showNoDevicesIfEmpty(actionSet);
        // The last argument tells the layout helper whether ArmingStateHelper judges the cached
        // GetActionSetsResponse valid.
        ActionSetViews.populateActionSetLayout(actionSet, devicesContainer, invalidStateRow, false, getActivity(), ArmingStateHelper.isListResponseValid(getCachedResponse(GetActionSetsResponse.class)));
        // The row is only ever made visible here, so a later render with no active action leaves
        // an earlier VISIBLE state in place.
        if (hasMalfunction) {
            malfunctionRow.setVisibility(View.VISIBLE);
        }
    }

    private void showNoDevicesIfEmpty(ActionSet actionSet) {
        // Both must hold: the set has no actions and the GlobalPresenceCheck permission is not
        // granted. Later renders never undo the shown text or the disabled button.
        if (actionSet.getAllActions().size() == 0 &&
                !checkPermission(new GlobalPresenceCheck())) {
            noDevicesText.setVisibility(View.VISIBLE);
            runSceneButton.setEnabled(false);
        }
    }

    /**
     * The analytics event is tracked on every tap, but the edit screen opens only when the action
     * set reports isActive; otherwise a not-editable message appears.
     */
    private void editScene(AlarmFragment nextFragment, View view) {
        HashMap<String, String> dict = new HashMap<>();
        dict.put("Scene", AnalyticsEvents.sceneName(actionSet.getType()));

        PendoAnalytics.trackLocationEventWithParameters(
                "Scenes",
                "Feature Screen",
                "Edit Scene",
                dict);

        if (actionSet.isActive()) {
            openFragment(nextFragment, true);
        } else {
            showMessageResource2(StringResources.scene_not_editable);
        }
    }

    private void onRunSceneClicked(View view) {
        actionSet.isSynced();
        runScene();
    }

    public static SingleActionSetFragment newInstance(Bundle singleActionExtras) {
        SingleActionSetFragment fragment = new SingleActionSetFragment();
        fragment.setArguments(singleActionExtras);
        return fragment;
    }

    private void refreshFromResponse(GetActionSetsResponse response) {
        // Without a cached list or an action set, the run button gets no click listener, so a tap
        // does nothing until a later onStart finds both.
        if (response == null || actionSet == null) {
            return;
        }

        runSceneButton.setOnClickListener(this::onRunSceneClicked);
        renderActionSet(actionSet);
    }

    private void renderActionSet(ActionSet actionSet) {
        // Clearing first keeps repeated renders, such as those from thermostat or audio responses,
        // from stacking duplicate device rows.
        devicesContainer.removeAllViews();
        populateDevices(actionSet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9457 with result code 1 runs the scene; every other result is ignored.
        if (requestCode == 9457 && resultCode == 1) {
            runScene();
        }
    }

    @Override public <T extends ResponseBase> void onEventReceived(T event, Bundle status) {
        if (event instanceof ExecuteActionSetResponse) {
            // The isAdded check skips clearFilters when the response arrives after the fragment
            // has left its activity.
            if (isAdded()) {
                clearFilters();
            }
        } else if (event instanceof GetThermostatsListResponse || event instanceof GetAudioControllersResponse) {
            if (actionSet != null) {
                renderActionSet(actionSet);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(LayoutIds.action_set_item_scrollable_content, container, false);
        scrollView = (ScrollView) root.findViewById(ViewIds.action_set_scroll_view);
        // Inflated against the scroll view so its root layout parameters suit it, but not attached
        // yet; it becomes the scroll view's child further down, after its views are looked up.
        LinearLayout contentWrapper = (LinearLayout) inflater.inflate(LayoutIds.action_set_item_placeholder, scrollView, false);

        noDevicesText = (TextView) contentWrapper.findViewById(ViewIds.no_device_text);
        // The run button lives in the outer layout, outside the scrolled content.
        runSceneButton = root.findViewById(ViewIds.confirm_button);
        AccessibilityKt.setActionDescription(runSceneButton, getString(StringResources.accessibility_run_scene));

        devicesContainer = contentWrapper.findViewById(ViewIds.action_set_devices_rows);

        malfunctionRow = contentWrapper.findViewById(ViewIds.device_malfunction_row);
        invalidStateRow = contentWrapper.findViewById(ViewIds.device_invalid_state_row);

        // Retrieve associated actionSet from the arguments
        actionSet = null;
        Bundle args = getArguments();
        if (args != null) {
            actionSet = args.getParcelable("EXTRA_ACTION_SET");
        }
        scrollView.addView(contentWrapper);

        // Showing the title as an action set name only when it exists
        if (actionSet != null && actionSet.getName() != null && !actionSet.getName().equals("")) {
            setToolbarTitle(actionSet.getName());
        } else {
            setToolbarTitle(getResources().getString(StringResources.action_set_title));
        }

        return root;
    }

    @Override
    public int getTitleResId() {
        return StringResources.action_set_title;
    }

    @Override
    public void onResume() {
        super.onResume();

        GetActionSetsResponse response = getCachedResponse(GetActionSetsResponse.class);
        // If the corresponding action set in this fragment has been deleted, then navigate out of this fragment
        if (response != null && actionSet != null && !response.containsActionSet(actionSet.getActionSetId())) {
            clearFilters();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Renders from the cached list, if any, before doRefresh is called.
        GetActionSetsResponse response = getCachedResponse(GetActionSetsResponse.class);
        if (response != null) {
            refreshFromResponse(response);
        }

        doRefresh();
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public boolean handlesAction(String requestType) {
        // Claims the execute, thermostat list and audio controller request types, matching the
        // three response types onEventReceived handles.
        return ExecuteActionSetRequest.class.getCanonicalName().equals(requestType) ||
                GetThermostatsListRequest.class.getCanonicalName().equals(requestType) ||
                GetAudioControllersRequest.class.getCanonicalName().equals(requestType);
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        // The edit fragment is built once per menu inflation from the current action set, and the
        // item is added only with the change-actions permission.
        if (checkPermission(new ChangeActionsPermission())) {
            final AlarmFragment nextFragment = CreateActionSetFragment.newInstance(actionSet);
            addActionMenuItem(menu, 1, StringResources.edit, StringResources.accessibility_edit_button, StringResources.accessibility_edit_scene, v -> editScene(nextFragment, v));
        }
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        // Compact layout is used exactly when the edit menu item is left out, since both depend on
        // the same permission check.
        return !checkPermission(new ChangeActionsPermission());
    }
}
