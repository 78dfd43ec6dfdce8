/*
 * Shows the customer's action sets (scenes) in a reorderable recycler list and opens the single,
 * create or remotes screens from it. onStart renders any cached GetActionSetsResponse at once
 * through onActionSetsLoaded, then doRefresh submits a GetActionSetsRequest whose response returns
 * through onEventReceived. The menu switches reorder mode on and off. Pressing done compares the
 * adapter's order with the cached response and submits a ReorderActionSetsRequest only if the
 * order changed. The fields actionSets, restoredActionSets, doingReorder and runSceneId are shared
 * by these paths. The list and the reorder flag survive recreation through onSaveInstanceState and
 * readArguments.
 */
package com.lorvirio.alarmmobile.android.fragment;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.permissions.gates.ChangeActionsPermission;
import app.permissions.gates.CreateChangeActionsGate;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.ConfigureRemotesActionSet;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;
import java.util.List;

import analytics.VisitorIdProvider;

import app.actioncolor.ActionSetColors;
import app.analytics5.PendoAnalytics;
import app.animation.resize.ViewFader;
import app.events.model.IconIds;
import app.teldezo.MwsRequest;
import app.res.ColorRes;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.scenes.ui.ReorderableViewHolder;
import app.screen2.ScreenId;
import app.ambient.data2.SessionManager2;
import app.ui.AccessibilityKt;
import app.ui.binding2.ActionSetsItemBinding;
import app.ui.binding2.ActionSetsScrollableBinding;
import app.ui.controls.SelectableRecyclerAdapter;
import app.util2.BundleUtils;
import app.util2.SceneIconMapper;
import app.util4.ColorUtils;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.GetActionSetsRequest;
import app.webservice.request.ReorderActionSetsRequest;

import pi0.permissions.RemotesPermissionCheck;

public class ActionSetsFragment extends AlarmFragment implements VisitorIdProvider {
    private ActionSetsScrollableBinding binding;
    private ActionSetAdapter adapter;

    private MenuItem reorderMenuItem, doneMenuItem;

    /**
     * True while the user is dragging rows; while set, onEventReceived drops incoming list
     * responses so a refresh cannot overwrite the order being edited.
     */
    private boolean doingReorder;
    /**
     * Backing list for the adapter; when the remotes permission passes, index 0 holds a
     * ConfigureRemotesActionSet placeholder that is not a real action set.
     */
    private ArrayList<ActionSet> actionSets;
    private ArrayList<ActionSet> restoredActionSets;//This is set on configuration changes, then actionSets is set onStart
    /**
     * Scene id taken from the session bundle; while nonzero, doRefresh does not fetch, and the row
     * with this id plays a fade once when bound, after which the id is reset to 0.
     */
    private long runSceneId;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before binding is nulled; dropping the adapter makes the next load build a
        // fresh adapter and set it on the new recycler view instead of updating one tied to the
        // old view.
        binding.recyclerView.release();
        if (adapter != null) {
            adapter = null;
        }
        binding = null;
    }

    /**
     * Hides the add button and disables pull-to-refresh while rows can be dragged;
     * updateMenuVisibility dereferences both menu items, so this needs inflateMenu to have run
     * first.
     */
    private void enterReorderMode() {
        setReorderMode(true);
        updateMenuVisibility(true);
        binding.fabButton.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setEnabled(false);
    }
    private void onReorderClicked(View v){
        PendoAnalytics.trackLocationEvent("Scenes", "Edit Scene Screen", "Reorder Scene");
        enterReorderMode();
    }

    private void onAddClicked(View v){
        PendoAnalytics.trackLocationEvent("Scenes", "Feature Screen", "Add Scene");
        openFragment(CreateActionSetFragment.newInstance(), true);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        if (savedInstanceState != null){
            // Holds the list written under "ACTIONS_LIST" by onSaveInstanceState; it stays null if
            // no adapter existed when state was saved.
            restoredActionSets = (ArrayList<ActionSet>) savedInstanceState.get("ACTIONS_LIST");
            doingReorder = savedInstanceState.getBoolean("EXTRA_DOING_REORDER", false);
        }
    }

    public static ActionSetsFragment newInstance(){
        return newInstanceWithCreate(false);
    }

    public static ActionSetsFragment newInstanceWithCreate(boolean createAction) {
        Bundle arguments = BundleUtils.createBooleanBundle("EXTRA_CREATE_ACTION_SET", createAction);
        ActionSetsFragment fragment = new ActionSetsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ActionSetsScrollableBinding.inflate(inflater, container, false);

        binding.recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        binding.fabButton.setOnClickListener(this::onAddClicked);
        BaseBundle sessionIntent = getSessionBundle();
        // getLong yields 0 when the key is absent, which doRefresh and the row binding treat as no
        // pending scene.
        if (sessionIntent != null) {
            runSceneId = sessionIntent.getLong("RUN_SCENE");
        }
        return binding.getRoot();
    }

    @Override
    public int getTitleResId() {
        return StringResources.action_set_title;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle requestInfo) {
        // List responses are ignored during reorder mode so the user's unsaved order is kept.
        if (response instanceof GetActionSetsResponse && !doingReorder) {
            onActionSetsLoaded((GetActionSetsResponse) response);
        }
    }

    @Override
    public String getVisitorId() {
        return "scenes";
    }

    private void onActionSetsLoaded(GetActionSetsResponse response) {
        if (response != null) {
            // The add button is only ever shown here, and only for users with
            // ChangeActionsPermission.
            if (checkPermission(new ChangeActionsPermission())) {
                binding.fabButton.setVisibility(View.VISIBLE);
            }
            // After recreation the restored list keeps the user's last on-screen order, for
            // example a dragged order of 7, 5, 9, instead of the server order 5, 7, 9; it is used
            // once and then cleared.
            if (restoredActionSets == null){
                actionSets = new ArrayList<>();
                actionSets.addAll(response.getActionSets());
            }
            else {
                actionSets = restoredActionSets;
                restoredActionSets = null;//Consume restore so that it's not used next rotation
            }
            addConfigureRemotesItem();
            if (adapter == null) {
                adapter = new ActionSetAdapter(actionSets);
                binding.recyclerView.setAdapter(adapter);
            }
            else {
                // An existing adapter gets the new list, and both the adapter and the recycler are
                // told the data changed.
                adapter.setItems(actionSets);
                adapter.notifyDataSetChanged();
                binding.recyclerView.notifyDataChanged();
            }
            updateDrawerState();
        }
    }

    @Override
    public void doRefresh() {
        int customerId = getCustomerId();
        // No request is sent when the customer id is -1 or a scene run is still awaiting its row
        // fade.
        if (customerId != -1 && runSceneId == 0){
            final GetActionSetsRequest request = new GetActionSetsRequest(customerId);
            request.setListener(new MwsRequest<>(request, getAppComponent()));
            new SessionManager2().submitRequest(request);
        }
    }

    @Override
    public String getTitleString2(){
        return getString(StringResources.action_set_title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            // Saves the adapter's items as shown, including the remotes placeholder and any
            // dragged order, so readArguments can restore them.
            outState.putSerializable("ACTIONS_LIST", adapter.getItems());
        }
        outState.putBoolean("EXTRA_DOING_REORDER", doingReorder);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A cached response is rendered immediately. With no cache, a restored reorder state is
        // dropped, because nothing will load while doingReorder blocks responses.
        GetActionSetsResponse response = getCard(GetActionSetsResponse.class);
        if (response != null) {
            onActionSetsLoaded(response);
        }
        else if (doingReorder){
            doingReorder = false;
            restoredActionSets = null;
        }
        if (BundleUtils.consumeBoolean(getArguments(), "EXTRA_CREATE_ACTION_SET")){
            openFragment(CreateActionSetFragment.newInstance(), true);
        }

        // A requested action set id opens its detail screen only if the cached response holds that
        // id; -1 means no id was given.
        long id = BundleUtils.consumeLong(getArguments(), "EXTRA_ACTION_SET_ID", -1L);
        if (id != -1 && response != null) {
            ActionSet actionSet = response.getActionSet(id);
            if (actionSet != null) {
                openActionSet(actionSet);
            }
        }

        // Runs after the cached render so fresh data replaces it; doRefresh may still skip the
        // request.
        doRefresh();
    }

    @Override
    public boolean handlesAction(String requestType) {
        // Both the list fetch and the reorder submission are claimed here, though onEventReceived
        // acts only on list responses.
        return requestType.equals(GetActionSetsRequest.class.getCanonicalName()) ||
                requestType.equals(ReorderActionSetsRequest.class.getCanonicalName());
    }

    void openActionSet(ActionSet actionSet) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_ACTION_SET", actionSet);
        openFragment(SingleActionSetFragment.newInstance(arguments), true);
    }

    private void addConfigureRemotesItem(){
        if (checkPermission(new RemotesPermissionCheck())) {
            ConfigureRemotesActionSet remotesItem = new ConfigureRemotesActionSet();
            // A restored list may already start with the placeholder, for example after rotation,
            // so it is inserted at the top only when missing.
            if (!actionSets.contains(remotesItem)) {
                actionSets.add(0, remotesItem);
            }
        }
    }

    @Override
    public void onPause() {
        // Ends any drag in progress before pausing, and clears the pending scene so returning
        // neither skips refresh nor replays the fade.
        binding.recyclerView.stopDragging();
        runSceneId = 0;
        super.onPause();
    }

    @Override
    public int getTitleId() {
        return StringResources.action_set_title;
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isTransitionEnabled(){
        return true;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {

        // The reorder item is visible only when both the create-or-change gate and the change
        // permission pass.
        reorderMenuItem = addMenuItemWithVisibility(menu,
                1,
                StringResources.scenes_reorder,
                StringResources.scenes_reorder_accessibility,
                IconIds.sort,
                checkPermission(new CreateChangeActionsGate()) && checkPermission(new ChangeActionsPermission()),
                this::onReorderClicked);

        doneMenuItem = addDefaultMenuItem(menu, 2, StringResources.tutorial_done);

        if (checkPermission(new ChangeActionsPermission())) {
            // Leaving reorder mode restores the add button and pull-to-refresh, then sends the new
            // order only if listChanged reports a difference.
            doneMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setReorderMode(false);
                    updateMenuVisibility(false);
                    binding.fabButton.setVisibility(View.VISIBLE);
                    binding.swipeRefreshLayout.setEnabled(true);

                    if (listChanged()) {
                        deleteSelected();
                    }
                }
            });
            // doingReorder may have been restored from saved state, so reorder mode is re-entered
            // once the menu exists.
            if (doingReorder) {
                enterReorderMode();
            }
            else {
                updateMenuVisibility(false);
            }
        }
        else {
            // Without change permission neither menu item is shown, so reorder mode cannot be
            // entered.
            reorderMenuItem.setVisible(false);
            doneMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean isCompactLayout() {
        // Users without ChangeActionsPermission get the compact layout.
        return !checkPermission(new ChangeActionsPermission());
    }

    private void setReorderMode(boolean reorder) {
        doingReorder = reorder;
        // If no list has loaded yet, an adapter over actionSets is created and swapped in, so
        // selection and dragging always have an adapter to act on.
        if (adapter == null) {
            adapter = new ActionSetAdapter(actionSets);
            binding.recyclerView.swapAdapter(adapter, true);
        }
        adapter.setSelectable(reorder);
        binding.recyclerView.setDraggable(reorder);
    }

    /**
     * Builds the full id list in the adapter's current order, skipping the remotes placeholder,
     * and submits it as a ReorderActionSetsRequest for the customer.
     */
    private void deleteSelected() {
        ArrayList<Long> ids = new ArrayList<>();
        for (ActionSet actionSet : adapter.getItems()) {
            if (actionSet instanceof ConfigureRemotesActionSet) {
                continue;
            }
            ids.add(actionSet.getActionSetId());
        }

        ReorderActionSetsRequest request = new ReorderActionSetsRequest(getCustomerId(), ids);
        request.setListener(new MwsRequest<>(request, getAppComponent()));
        new SessionManager2().submitRequest(request);
    }

    /**
     * Compares ids position by position between the cached response and the adapter with the
     * placeholder removed. For example, cached 5, 7, 9 against adapter placeholder, 7, 5, 9
     * filters to 7, 5, 9, and index 0 (5 vs 7) returns true. With no cached response, it reports a
     * change.
     */
    private boolean listChanged() {
        GetActionSetsResponse response = getCard(GetActionSetsResponse.class);

        if (response != null) {
            List<ActionSet> items = new ArrayList<>();
            for (ActionSet item : adapter.getItems()) {
                if (!(item instanceof ConfigureRemotesActionSet)) {
                    items.add(item);
                }
            }
            if (response.getActionSets().size() != items.size()) {
                return true;
            }

            for (int i = 0; i < response.getActionSets().size(); i++) {
                if (response.getActionSets().get(i).getActionSetId() != items.get(i).getActionSetId()) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    private void updateMenuVisibility(boolean reorderMode) {
        doneMenuItem.setVisible(reorderMode);
        reorderMenuItem.setVisible(!reorderMode);
    }

    /**
     * Binds each action set row, treats the remotes placeholder as a special row, and limits
     * dragging through onGetItemDraggableRange.
     */
    public class ActionSetAdapter extends SelectableRecyclerAdapter<ActionSetViewHolder, ActionSet> {

        public ActionSetAdapter(List<ActionSet> dataSet) {
            super(dataSet);
        }

        @Override
        public ActionSetViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            return new ActionSetViewHolder(ActionSetsItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(ActionSetViewHolder viewHolder, int position) {
            super.bindItem(viewHolder, position);
            ActionSet actionSet = dataSet.get(position);

            if (actionSet instanceof ConfigureRemotesActionSet){
                viewHolder.bindConfigureRemotes();
            }
            else {
                viewHolder.bindActionSet(actionSet);
            }

            // Plays the fade on the row of the scene just run, lifts the blocking overlay and
            // dispatches a refresh; resetting runSceneId makes this happen once.
            if (runSceneId == actionSet.getActionSetId()){
                new ViewFader(viewHolder.icon, viewHolder.title, true, false).startForDuration(0.06f);
                setBlockingOverlay(false);

                dispatchRefresh();
                runSceneId = 0;
            }
        }

        // Keeps the first row out of the drag range when the remotes row is shown
        @Override
        public ItemDraggableRange onGetItemDraggableRange(ActionSetViewHolder viewHolder, int startingIndex) {
            // The range is inclusive, so with 5 rows dragging is allowed on positions 1 to 4. This
            // matches addConfigureRemotesItem, which puts the placeholder at position 0 under the
            // same permission check.
            if (checkPermission(new RemotesPermissionCheck())){
                return new ItemDraggableRange(1, getItemCount()-1);
            }
            else {
                return null;
            }
        }
    }

    /**
     * Holds one row's icon and title; the drag handle and container come from
     * ReorderableViewHolder.
     */
    public class ActionSetViewHolder extends ReorderableViewHolder{
        public ImageView icon;
        public TextView title;

        public ActionSetViewHolder(ActionSetsItemBinding binding) {
            super(binding.getRoot());
            icon = binding.sceneImage;
            title = binding.sceneName;
        }

        @Override
        protected int getInflatedId() {
            return ViewIds.container;
        }

        protected @Override
        int getLayoutResource() {
            return ViewIds.drag_handle;
        }

        public void bindActionSet(final ActionSet actionSet) {
            title.setText(actionSet.getName());
            AccessibilityKt.setAccessibilityDescriptions(
                    dragHandle,
                    getResources().getString(StringResources.accessibility_reorder_custom_item, actionSet.getName()),
                    getResources().getString(StringResources.accessibility_and_drag_to_reorder));
            // The icon is chosen by the action set's alias and tinted with its color from
            // ActionSetColors.
            icon.setImageResource(SceneIconMapper.getIconResourceId(actionSet.getAlias()));
            ColorUtils.setDrawableTint(icon, ActionSetColors.getColorInt(actionSet, getContext()));

            // Tapping the row opens SingleActionSetFragment with the action set passed as a
            // parcelable.
            containerView.setOnClickListener(view -> onActionSetClicked(actionSet, view));
        }

        private void onActionSetClicked(ActionSet actionSet, View view) {
            openActionSet(actionSet);
        }

        public void bindConfigureRemotes() {
            title.setText(getContext().getString(StringResources.scenes_configure_remotes));
            icon.setImageResource(DrawableResources.icn_feature_scenes_button);
            ColorUtils.setDrawableTint(icon, getContext().getColor(ColorRes.gray_100));
            // The remotes row cannot be dragged, so its handle is hidden and it taps through to
            // the remotes web view.
            dragHandle.setVisibility(View.GONE);

            containerView.setOnClickListener(view -> onRemotesClicked(view));
        }

        private void onRemotesClicked(View view) {
            openFragment(EmberWebViewFragment.newInstance(ScreenId.ZWAVE_SCENE, StringResources.menu_remotes, true), true);
        }
    }

}
