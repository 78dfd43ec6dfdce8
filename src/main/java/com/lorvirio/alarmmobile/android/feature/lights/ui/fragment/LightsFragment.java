/*
 * Shows the lights and light groups for one level of a group hierarchy, where the groupIds path in
 * the arguments picks the level: an empty path means the root screen, and otherwise the last id is
 * the group shown. On start it draws from a cached lights list and may request a fresh one. A
 * GetLightsListResponse event redraws the screen through updateContent, which rebuilds the group
 * and light row lists and then the scroll content. Tapping a group opens a new LightsFragment with
 * the path extended. Commands from light rows come back through onCommandCompleted, which submits
 * them.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.VisitorIdProvider;
import app.ui.binding2.LightsGroupChooserBinding;
import app.ui.binding2.LightsScrollableBinding;
import lightstate.LightGroupType;
import app.http.HttpException2;
import app.solraria.LightDraftStore;
import app.lights5.DimmableLightRow;
import app.lights5.LightGroupSwitchRow;
import app.lights5.LightRowBase;
import app.lights5.OnOffLightRow;
import app.lights4.LightsInAppSetting;
import app.lights4.LutronIntegrationCheck;
import app.teldezo.MwsRequest;
import app.resources2.StringResources;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;
import app.security.WebRequest;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;
import java.util.List;

import lights.webservice.GetLightsListRequest;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

public class LightsFragment extends AlarmFragment implements LightCommandListener, VisitorIdProvider {

    /**
     * Path of group ids from the root to the group on screen; null or empty on the root screen.
     */
    private ArrayList<Integer> groupIds;

    private LightsGroupChooserBinding rootBinding;
    private LightsScrollableBinding groupsBinding;

    /**
     * Title for a nested screen, which getTitleString2 returns in place of the menu title.
     */
    private String groupTitle;

    /**
     * Both row lists are created in onCreateView and refilled on each updateContent.
     */
    private ArrayList<LightGroupSwitchRow> groupRows;
    private ArrayList<DimmableLightRow> lightRows;

    /**
     * Builds a synthetic all-lights row from a LightItem whose id, level, subtype and last command
     * are all -1. It links every current light row to that row as parent and child. It must run
     * after lightRows is filled but before the row is inserted, so the row never becomes its own
     * child.
     */
    private DimmableLightRow createAllLightsItem() {
        LightItem allLight = new LightItem();
        allLight.setLightId(-1);
        allLight.setLightName(getResources().getString(StringResources.lights_all));
        allLight.setRawLightLevel(-1);
        allLight.setLightSubType(-1);
        allLight.setLastCommand(-1);

        DimmableLightRow allLightView = new DimmableLightRow(this, getContext(), allLight, getCustomerId(), checkPermission(new LightsInAppSetting()));

        for (DimmableLightRow lightRow : lightRows) {
            lightRow.setParentRow(allLightView);
        }

        allLightView.setChildRows(lightRows);
        return allLightView;
    }

    /**
     * Redraws from a freshly received list and stops the refresh indicator.
     */
    private void onLightsLoaded(GetLightsListResponse response) {
        updateContent(response);
        finishRefresh();
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T event, Bundle bundle) {
        if (event instanceof GetLightsListResponse) {
            onLightsLoaded((GetLightsListResponse) event);
        }
    }

    /**
     * A missing or empty path counts as the root. The two checks below test this first, so they
     * never index an empty list.
     */
    private boolean isRootGroup() {
        return groupIds == null || groupIds.size() == 0;
    }

    /**
     * Decided by the first path entry alone: 4 here, while 1 followed by at least one more entry
     * marks a multi-group selection.
     */
    private boolean isSpecialGroup() {
        return !isRootGroup() && groupIds.get(0) == 4;
    }

    private boolean isMultiGroupSelection() {
        return !isRootGroup() && groupIds.get(0) == 1 && groupIds.size() > 1;
    }

    /**
     * Blocked when the integration check permission fails; this changes the path that
     * onGroupClicked builds at the root.
     */
    private boolean isBlocked() {
        return !checkPermission(new LutronIntegrationCheck());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from newGroupFragment. The root screen may have none, which leaves
        // groupIds null.
        Bundle fragArgs = getArguments();
        if (fragArgs != null) {
            groupIds = fragArgs.getIntegerArrayList("EXTRA_GROUP_IDS");
            groupTitle = fragArgs.getString("EXTRA_GROUP_TITLE");
        }
    }

    /**
     * Copies the current path and appends the tapped group. When blocked at the root, a marker id
     * is inserted first: 3 for a favorite group, 2 for any other. For example, a blocked root with
     * favorite group 17 gives [3, 17], and tapping group 22 from there gives [3, 17, 22].
     */
    private void onGroupClicked(LightGroupItem item, View view) {
        ArrayList<Integer> newGroupIds = new ArrayList<>();
        if (!isRootGroup())
            newGroupIds.addAll(groupIds);

        if (isBlocked()) {
            if (item.getGroupType() == LightGroupType.FAVORITE && isRootGroup()) {
                newGroupIds.add(3);
            } else if (isRootGroup()) {
                newGroupIds.add(2);
            }
        }

        newGroupIds.add(item.getGroupId());

        openFragment(newGroupFragment(newGroupIds, item.getGroupName()), true);
    }

    /**
     * Opens color options for one light, carrying the permission result captured when the row was
     * created.
     */
    private void onLightInfoClicked(boolean permission, LightItem item, View view) {
        openFragment(LightColorOptionsFragment.newInstance(permission, "Feature Screen", item), true);
    }

    private LightGroupSwitchRow createGroupRow(final LightGroupItem item) {
        LightGroupSwitchRow ret = new LightGroupSwitchRow(this, getContext(), item, getCustomerId(), checkPermission(new LightsInAppSetting()));
        ret.getRootView().setOnClickListener(view -> onGroupClicked(item, view));

        return ret;
    }

    /**
     * Builds a full dimmable row, with a color-options tap target when the light supports it. It
     * falls back to a plain on/off row only when the path is a special or multi-group selection
     * and no group row exists yet. updateContent clears groupRows and builds light rows before
     * group rows, so at that point the count is zero and the choice follows the path kind alone.
     */
    private DimmableLightRow createLightRow(final LightItem item) {
        if (!isSpecialGroup() && !isMultiGroupSelection() || groupRows.size() >= 1) {
            DimmableLightRow lightRow = new DimmableLightRow(this, getContext(), item, getCustomerId(), checkPermission(new LightsInAppSetting()));
            if (item.getSupportsColorControl()) {
                View colorOptionsImageView = lightRow.getBinding().lightRowLightGlyphFrame;
                // The color tap target is disabled without the in-app lights permission, and the
                // same captured value is handed to the options screen.
                boolean permissionGranted = checkPermission(new LightsInAppSetting());
                colorOptionsImageView.setEnabled(permissionGranted);
                colorOptionsImageView.setOnClickListener((view) -> onLightInfoClicked(permissionGranted, item, view));
            }
            return lightRow;

        } else
            return new OnOffLightRow(this, getContext(), item, getCustomerId(), checkPermission(new LightsInAppSetting()));
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_lights;
    }

    /**
     * Each nested level is a new fragment carrying the full path, with the tapped group's name as
     * its title.
     */
    private LightsFragment newGroupFragment(ArrayList<Integer> groupIds, String groupItemName) {
        Bundle args = new Bundle();
        args.putIntegerArrayList("EXTRA_GROUP_IDS", groupIds);
        args.putString("EXTRA_GROUP_TITLE", groupItemName);

        LightsFragment itemFragment = new LightsFragment();
        itemFragment.setArguments(args);

        return itemFragment;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return rootBinding.swipeRefresh;
    }

    /**
     * Clears both row lists first. If the target group is not found, the lists stay empty and the
     * scroll content is left as it was.
     */
    private void updateContent(GetLightsListResponse response) {
        List<LightItem> lightItems = response.getLightItems2();
        lightRows.clear();
        groupRows.clear();


        LightGroupItem targetGroup;

        // The root shows the response's feature-screen group, and a nested screen shows the group
        // whose id ends the path; for example, [2, 17] shows group 17.
        if (isRootGroup()) {
            targetGroup = response.getFeatureScreenGroup();
        } else {
            targetGroup = response.findGroupById(groupIds.get(groupIds.size() - 1));
        }

        // An empty light list in the response shows the no-lights message, even if groups exist.
        if (lightItems.size() > 0) {
            if (targetGroup != null) {
                List<Integer> lightGroupIds = targetGroup.getLightIds();
                List<Integer> groupGroupIds = targetGroup.getGroupIds();
                // A group with neither lights nor subgroups shows the empty-group message instead
                // of the list.
                if (lightGroupIds.size() <= 0 && groupGroupIds.size() <= 0) {
                    rootBinding.swipeRefresh.setVisibility(View.GONE);
                    rootBinding.noLightsText.setText(StringResources.no_lights_in_group_found_message);
                    rootBinding.noLightsText.setVisibility(View.VISIBLE);
                } else {
                    List<LightItem> lights = response.getLightsByIds(lightGroupIds);
                    List<LightGroupItem> groups = response.getGroupsByIds(groupGroupIds);
                    for (LightItem item : lights) {
                        lightRows.add(createLightRow(item));
                    }

                    // The all-lights row goes first, and it is built only after the individual
                    // rows so it can adopt them as children.
                    if (targetGroup.getShouldShowAllOnOff()) {
                        lightRows.add(0, createAllLightsItem());
                    }


                    for (LightGroupItem rowItem : groups) {
                        groupRows.add(createGroupRow(rowItem));
                    }
                    rootBinding.noLightsText.setVisibility(View.GONE);
                    rootBinding.swipeRefresh.setVisibility(View.VISIBLE);
                    rebuildRows();
                }
            }
        } else {
            rootBinding.swipeRefresh.setVisibility(View.GONE);
            rootBinding.noLightsText.setText(StringResources.no_lights_found_message);
            rootBinding.noLightsText.setVisibility(View.VISIBLE);

        }
        // Stops the refresh indicator on every path, including the missing-group case.
        finishRefresh();
    }

    /**
     * Redraws the scroll content with group rows first, each followed by a placeholder, and then
     * light rows. Light rows get a placeholder under the same condition createLightRow uses, but
     * groupRows is already filled by now, so any group row turns the spacing on.
     */
    private void rebuildRows() {
        groupsBinding.content.removeAllViews();
        for (LightRowBase groupRow : groupRows) {
            groupsBinding.content.addView(groupRow.getRootView());
            groupsBinding.content.addView(createPlaceholderView());
        }
        for (DimmableLightRow lightItem : lightRows) {
            groupsBinding.content.addView(lightItem.getRootView());
            if (!isSpecialGroup() && !isMultiGroupSelection() || groupRows.size() >= 1) {
                groupsBinding.content.addView(createPlaceholderView());
            }
        }
    }

    @Override
    public void onFragmentAttached(AlarmFragment fragment) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
        super.onCreateView(inflater, container, inState);
        // The scrollable content is inflated into the swipe-refresh layout and added as its child.
        // The row lists are also created here, so updateContent needs this method to have run
        // first.
        rootBinding = LightsGroupChooserBinding.inflate(inflater, container, false);
        groupsBinding = LightsScrollableBinding.inflate(inflater, rootBinding.swipeRefresh, false);
        rootBinding.swipeRefresh.addView(groupsBinding.getRoot());
        groupRows = new ArrayList<>();
        lightRows = new ArrayList<>();
        return rootBinding.getRoot();
    }


    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onCommandCompleted(TurnLightsOnOffWithDimmingRequest command, boolean success, boolean isPending) {
        // Submits the command with an MwsRequest listener, announces it when touch exploration is
        // on, and then removes the blocking overlay.
        command.setListener(new MwsRequest<>(command, getAppComponent()));
        new SessionManager2().submitRequest(command);

        if (isTouchExploreEnabled()) {
            showPhrase(getString(StringResources.lights_command_sent));
        }

        setBlockingOverlay(false);

    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 error) {
        // On a request error, only the refresh indicator is stopped; no dialog is shown here.
        finishRefresh();
    }

    @Override
    public String getVisitorId() {
        return "lights";
    }

    public void onLoadState(Bundle savedState) {
    }

    @Override
    public void doRefresh() {
        int customerId = getCustomerId();
        // Skips the reload when the customer id is -1. A reply delivered as a
        // GetLightsListResponse event is drawn by onEventReceived.
        if (customerId != -1) {
            GetLightsListRequest getLightsStatusRequest = new GetLightsListRequest(customerId);
            getLightsStatusRequest.setListener(new MwsRequest<>(getLightsStatusRequest, getAppComponent()));
            new SessionManager2().submitRequest(getLightsStatusRequest);
        }
    }

    @Override
    public boolean isBackArrowShown() {
        // Any nested level shows a back arrow, while the root defers to the base class.
        return !isRootGroup() || super.isBackArrowShown();
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }


    @Override
    public String getTitleString2() {
        Resources resources = getResources();
        if (isRootGroup()) {
            return resources.getString(StringResources.menu_lights);
        }
        // Nested screens show the group name passed in their arguments, which may be null if none
        // was given.
        return groupTitle;
    }

    @Override
    public String getLocationForAnalytics() {
        return "Feature Screen";
    }

    @Override
    public void onStart() {
        // With a cached response, any LightDraftStore data is cleared and the screen is drawn from
        // the cache, but only the root screen also reloads from the server. With no cached card
        // but a registered component, a reload is requested.
        super.onStart();

        boolean sessionCached = false;

        GetLightsListResponse lights = getCard(GetLightsListResponse.class);
        if (lights != null) {
            if (LightDraftStore.getInstance().getData() != null) {
                LightDraftStore.clear();
            }
            sessionCached = isRootGroup();
            updateContent(lights);
        } else if (hasComponent(GetLightsListResponse.class)) {
            sessionCached = true;
        }

        if (sessionCached) {
            doRefresh();
        }
    }

    @Override
    public boolean handlesAction(String requestName) {
        // Compares canonical class names, so only the list request and the on/off request count as
        // this screen's actions.
        return requestName.equals(GetLightsListRequest.class.getCanonicalName()) || requestName.equals(TurnLightsOnOffWithDimmingRequest.class.getCanonicalName());
    }
}
