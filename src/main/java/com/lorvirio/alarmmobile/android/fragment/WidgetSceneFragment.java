/*
 * Second step of app widget configuration. It lists one customer's action sets. When one is
 * tapped, it saves that set with its colours and names under the widget id, updates that widget,
 * and finishes the host activity with RESULT_OK. newInstance puts the customer id, unit
 * description and widget id into the arguments. onCreateView reads them and finishes with
 * RESULT_CANCELED if the widget id is 0. On each start the fragment registers itself on the app
 * object as a response listener. It then either submits a GetActionSetsRequest or, if the
 * permission checks fail, shows a toast and cancels. The response arrives in showResultWithState,
 * which hides the progress bar and builds or refreshes the list on the UI thread.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actioncolor.ActionSetColors;
import permissions9.PermissionChecker;
import app.util4.ColorUtils;
import app.ui.controls.SelectableRecyclerAdapter;
import app.ambient.data.SystemGroupStoreDelegate;
import app.response.dispatch.TellaDorListener;
import app.permissions.gates.ExecuteActionsFeatureGate;
import app.http.HttpException2;
import app.teldezo.MwsRequest;
import permissions6.PermissionCheck;
import app.webservice.request.GetActionSetsRequest;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.webservice.coroutine.ResponseBase;
import app.scenes.ui.SceneViewHolder;
import app.ambient.data2.SessionManager2;
import state.WidgetStateStore;
import app.util2.AnalyticsEvents;
import app.util2.SceneIconMapper;
import app.security.WebRequest;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.activity.WidgetConfigureActivity;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.List;

public class WidgetSceneFragment extends Fragment implements TellaDorListener {

    /**
     * A value of 0 means no widget id was supplied; onCreateView finishes as cancelled in that
     * case.
     */
    private int widgetId = 0;
    private int customerId;
    private String unitDescription;

    private AlarmRecyclerView recyclerView;

    /**
     * If a list was restored in onCreate, the next loaded response shows it instead of the fetched
     * sets, and the field is then cleared.
     */
    private ArrayList<ActionSet> cachedActionSets;

    /**
     * Null until the first response arrives; later responses reuse this adapter.
     */
    private SceneAdapter adapter;

    private boolean isAllowedForCustomer() {
        PermissionCheck[] permissionChecks = {new PermissionChecker(), new ExecuteActionsFeatureGate()};

        // Customer id 1 is always refused. For any other id, the store evaluates both checks for
        // the customer.
        return customerId != 1 && new SystemGroupStoreDelegate().checkPermissionsForCustomer(permissionChecks, customerId);
    }

    /**
     * The result intent always carries the widget id. The result code is RESULT_OK only when a
     * scene was stored. Needs an attached activity.
     */
    private void finishWithResult(boolean foundScene) {
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

        int result = foundScene ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        getActivity().setResult(result, resultValue);
        getActivity().finish();
    }

    private AlarmMobile getAlarmMobile() {
        return AlarmMobile.getInstance();
    }

    private String buildNoPermissionMessage(String unitDescription) {
        return String.format(getString(StringResources.no_scenes_permission), unitDescription);
    }

    private WidgetConfigureActivity getConfigureActivity() {
        return (WidgetConfigureActivity) getActivity();
    }

    private void addWidgetScene(ActionSet scene) {
        // Stores the scene's id, type, light and dark hex colours, alias, name and unit
        // description under this widget id.
        WidgetStateStore stateStore = new WidgetStateStore(getContext());

        stateStore.save(
                widgetId,
                customerId,
                scene.getActionSetId(),
                scene.getType(),
                ActionSetColors.getHexColor(scene, getContext()),
                ActionSetColors.getDarkModeHexColor(scene, getContext()),
                scene.getAlias(),
                scene.getName(),
                unitDescription
                );

        // Updates only this one widget.
        stateStore.updateWidgets(new int[]{widgetId});
    }

    /**
     * It is called with getArguments(), despite the parameter's name. A null Bundle leaves
     * widgetId at 0, which makes onCreateView finish as cancelled.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            widgetId = savedInstanceState.getInt("WIDGET_ID");
            customerId = savedInstanceState.getInt("WIDGET_CUSTOMER_ID");
            unitDescription = savedInstanceState.getString("WIDGET_UNIT_DESCRIPTION");
        }
    }

    private void setupRecycler(View contentView) {
        //get reference to the list
        recyclerView = (AlarmRecyclerView) contentView.findViewById(ViewIds.recycler_view);

        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
    }

    /**
     * These keys are the ones readArguments reads back.
     */
    public static WidgetSceneFragment newInstance(int customerId, String unitDescription, int widgetId) {
        Bundle bundle = new Bundle();
        bundle.putInt("WIDGET_CUSTOMER_ID", customerId);
        bundle.putString("WIDGET_UNIT_DESCRIPTION", unitDescription);
        bundle.putInt("WIDGET_ID", widgetId);

        WidgetSceneFragment sceneFragment = new WidgetSceneFragment();
        sceneFragment.setArguments(bundle);

        return sceneFragment;
    }

    public class SceneAdapter extends SelectableRecyclerAdapter<SceneViewHolder, ActionSet> {

        public SceneAdapter(List<ActionSet> actionSet) {
            super(actionSet);
        }

        @Override
        public SceneViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            return new SceneViewHolder(inflater.inflate(LayoutIds.action_sets_action_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SceneViewHolder holder, int position) {
            super.bindItem(holder, position);

            // dataSet is the list passed to the base adapter.
            ActionSet action = dataSet.get(position);
            holder.sceneName.setText(action.getName());

            // The icon is chosen from the action set's alias and tinted with that set's colour.
            int iconId = SceneIconMapper.getIconResourceId(action.getAlias());
            holder.sceneImage.setImageResource(iconId);
            ColorUtils.setDrawableTint(holder.sceneImage, ActionSetColors.getColorInt(action, WidgetSceneFragment.this.getContext()));

            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSceneSelected(action);
                }
            });
        }
    }

    /**
     * The response comes back through showResultWithState, which needs the listener registration made in
     * hS.
     */
    private void fetchActionSets() {
        AlarmMobile alarmMobile = getAlarmMobile();
        // The request is flagged as default when the account count equals the customer id. For
        // example, 3 accounts and customer id 3 gives true.
        boolean isDefault = alarmMobile.getAccountCount() == customerId;

        GetActionSetsRequest actionSetsRequest = new GetActionSetsRequest(customerId, isDefault);
        // An MwsRequest wrapping the request and the app object is attached as the request's
        // listener before submission.
        actionSetsRequest.setListener(new MwsRequest<>(actionSetsRequest, alarmMobile));

        new SessionManager2().submitRequest(actionSetsRequest);
    }

    private void onSceneSelected(ActionSet scene) {
        // The scene is stored before finishWithResult, so the widget state is saved before the
        // result is set and the activity finishes.
        AnalyticsEvents.trackSceneChange(scene.getType(), "Android Widget", "Add Scene");
        addWidgetScene(scene);

        finishWithResult(true);
    }

    private void onActionSetsLoaded(GetActionSetsResponse response) {
        // A null response is ignored and any current list stays as it is.
        if (response == null) {
            return;
        }

        ArrayList<ActionSet> actionSets = response.getActionSets();

        // A restored list takes priority once and is then cleared. Without one, the fetched sets
        // are copied into a new list.
        ArrayList<ActionSet> newActionSets = cachedActionSets;
        if (newActionSets == null) {
            newActionSets = new ArrayList<>();
            for (ActionSet actionSet : actionSets) {
                newActionSets.add(actionSet);
            }
        } else {
            cachedActionSets = null;
        }

        // The first load creates and attaches the adapter. Later loads replace its items and
        // notify both the adapter and the custom recycler view.
        if (adapter == null) {
            adapter = new SceneAdapter(newActionSets);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(newActionSets);
            adapter.notifyDataSetChanged();
            recyclerView.notifyDataChanged();
        }
    }

    /**
     * No-op implementation of this listener callback; state comes from arguments and from
     * onCreate.
     */
    @Override
    public void restoreState(Bundle outBundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Unchecked cast of the saved list; onActionSetsLoaded uses it for the next response.
            cachedActionSets = (ArrayList<ActionSet>) savedInstanceState.get("ACTIONS_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Fields come from the fragment arguments set by newInstance, not from saved state.
        readArguments(getArguments());

        // Finishing does not return early here; the view is still inflated and returned.
        if (widgetId == 0) {
            finishWithResult(false);
        }

        View contentView = inflater.inflate(LayoutIds.action_sets_scrollable_content, container, false);
        SwipeRefreshLayout swipeContainer = contentView.findViewById(ViewIds.swipe_refresh_layout);
        swipeContainer.setEnabled(false);

        //setup EVERYTHING associated with the list
        setupRecycler(contentView);

        // Stays visible until showResultWithState hides it.
        getConfigureActivity().showProgressBar();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in onStart, so responses stop reaching this fragment once its
        // view is gone.
        removeListener(this);

        super.onDestroyView();
    }

    @Override
    public void showFragmentWithState(Bundle extras) {

    }

    /**
     * Runs on every start, so returning to this fragment fetches the sets again. Without
     * permission it shows a toast and finishes as cancelled.
     */
    public void doRefresh() {
        if (isAllowedForCustomer()) {
            fetchActionSets();
        } else {
            String message = buildNoPermissionMessage(unitDescription);
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            finishWithResult(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered before doRefresh sends the request, so its response can be delivered here.
        addListener(this);
        doRefresh();
    }

    @Override
    public boolean canHandle(String responseType) {
        // Accepts only responses whose type string equals the request class's canonical name.
        return (responseType.equals(GetActionSetsRequest.class.getCanonicalName()));
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(final T response, Bundle bundle) {
        // The progress bar is hidden right away; the list work is posted to the UI thread.
        getConfigureActivity().hideProgressBar();

        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                handleResponse(response, bundle);
            }
        });
    }

    /**
     * This and the next three listener callbacks are no-ops here.
     */
    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 error) {

    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceResult(T response, Bundle bundle) {

    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceProgress(T response, Bundle bundle) {

    }

    @Override
    public void showMessage(String newSAT) {

    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T request) {
        // Hands the request to the host activity to execute.
        getConfigureActivity().executeRequest(request);
    }

    public void addListener(TellaDorListener listener) {
        AlarmMobile alarmMobile = getAlarmMobile();
        alarmMobile.addListener(listener);
    }

    public void removeListener(TellaDorListener listener) {
        AlarmMobile alarmMobile = getAlarmMobile();
        alarmMobile.removeListener(listener);
    }

    public <T extends ResponseBase> void handleResponse(T response, Bundle bundle) {
        // Other response types are ignored.
        if (response instanceof GetActionSetsResponse) {
            onActionSetsLoaded((GetActionSetsResponse) response);
        }
    }

    public void runOnUiThread2(Runnable uiCode) {
        FragmentActivity activity = getActivity();
        // Nothing runs when the fragment is detached, since there is no activity to post to.
        if (activity != null) {
            activity.runOnUiThread(uiCode);
        }
    }

    @Override
    public void onPause() {
        // recyclerView is assigned only in onCreateView, so it may still be null here.
        if (recyclerView != null) {
            recyclerView.stopDragging();
        }

        super.onPause();
    }
}
