/*
 * Works out which device categories can receive actions in the action set passed to newInstance,
 * lists them in a RecyclerView, and opens an action editor for the chosen category. onCreateView
 * must run first, because loadDeviceTypes writes to deviceList. onResume resolves a scenes-items
 * response for the current customer and calls loadDeviceTypes. A later GetScenesItemsResponse
 * event does the same again. Each call rebuilds deviceTypes and installs a fresh adapter, which
 * reads that shared field on every bind and count.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.feature.audio.scenes.ScenesAddAudioActionsFragment;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.security.WebRequest;

import java.util.ArrayList;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringResources;

import app.webservice.request.GetDashboardRequest;

import app.ui2.MwsResponseResolver;

import icons.DeviceTypeResources;

import app.remote.arming.RemoteArmingAllowed;

import devices.DeviceType;

import gates3.GateFilters;

import app.webservice.coroutine.ResponseBase;

import scenes.GetScenesItemsRequest;

/**
 * Fragment that offers one row per device category, reading its ActionSet from the arguments that
 * newInstance stores.
 */
public class ChooseDeviceForActionFragment extends AlarmFragment {

    private RecyclerView deviceList;
    private ArrayList<DeviceType> deviceTypes;
    private GetScenesItemsResponse scenesItems;

    /**
     * Rebuilds deviceTypes from scenesItems; the order of the checks below is the order of the
     * rows on screen.
     */
    private void loadDeviceTypes() {

        deviceTypes = new ArrayList<>();
        // With no response the list is reset to empty, but this returns before a new adapter is
        // set, so the view keeps whatever adapter it already had.
        if (scenesItems == null) {
            return;
        }

        // Security is offered only when there are arming states and the remote-arming permission
        // check also passes.
        if (!scenesItems.getArmingStates().isEmpty() && checkPermission(new RemoteArmingAllowed())) {
            deviceTypes.add(DeviceType.SECURITY);
        }

        if (!scenesItems.getLocks().isEmpty()) {
            deviceTypes.add(DeviceType.LOCKS);
        }

        if (!scenesItems.getJalnoLio().isEmpty()) {
            deviceTypes.add(DeviceType.GARAGE_DOOR);
        }

        // Only automations that survive GateFilters.filterVisible count, so a list of hidden ones
        // adds no gate row.
        if (!GateFilters.filterVisible(scenesItems.getAutomations()).isEmpty()) {
            deviceTypes.add(DeviceType.GATE);
        }

        // One light with subtype 2 is enough, and the break stops a second LIGHTS entry; lights
        // with any other subtype add nothing.
        for (LightItem light : scenesItems.getLights()) {
            if (light.getLightSubType() == 2) {
                deviceTypes.add(DeviceType.LIGHTS);
                break;
            }
        }

        if (!scenesItems.getThermostats().isEmpty()) {
            deviceTypes.add(DeviceType.THERMOSTATS);
        }

        if (!scenesItems.getZoneGroups().isEmpty()) {
            deviceTypes.add(DeviceType.WATER);
        }

        // AUDIO_ZONE is added once, as soon as one controller has at least one zone; controllers
        // with no zones are skipped.
        for (AudioControllerItem controller : scenesItems.getAudioControllers()) {
            if (!controller.getZones().isEmpty()) {
                deviceTypes.add(DeviceType.AUDIO_ZONE);
                break;
            }
        }

        if (!scenesItems.getReaders().isEmpty()) {
            deviceTypes.add(DeviceType.ACCESS_CONTROL_DOOR);
        }

        if (!scenesItems.getScenes().isEmpty()) {
            deviceTypes.add(DeviceType.SHADES);
        }

        // A new adapter is set on each reload instead of notifying the old one, so the rows always
        // reflect the list just built.
        deviceList.setLayoutManager(new LinearLayoutManager(getActivityHost()));
        deviceList.setAdapter(new DeviceTypeAdapter());
    }


    /**
     * The ActionSet is kept in the arguments under "EXTRA_ACTION_SET", and the adapter reads it
     * back from there when it builds each row's destination.
     */
    public static ChooseDeviceForActionFragment newInstance(ActionSet actionSet) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_ACTION_SET", actionSet);
        ChooseDeviceForActionFragment fragment = new ChooseDeviceForActionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(T request) {
        // Dialogs are suppressed for GetDashboardRequest only; every other request goes through
        // the parent's normal handling.
        if (!(request instanceof GetDashboardRequest)) {
            super.showDialogWithCallback(request);
        }
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle bundle) {
        // Other response types are ignored; a scenes-items response replaces the stored one and
        // rebuilds the rows.
        if (response instanceof GetScenesItemsResponse) {
            scenesItems = (GetScenesItemsResponse) response;
            loadDeviceTypes();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(LayoutIds.choose_device_for_action_placeholder, container, false);

        deviceList = rootView.findViewById(ViewIds.device_for_action_placeholder_id);
        // Starts with an empty list so getItemCount has a value before any response has been
        // loaded.
        deviceTypes = new ArrayList<>();

        return rootView;
    }

    @Override
    public int getTitleResId() {
        return StringResources.action_set_title;
    }

    @Override
    public int getTitleId() {
        return StringResources.action_set_select_device_type_heading;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resolved on every resume, so returning to this screen reloads the categories from a
        // fresh resolution.
        scenesItems = (GetScenesItemsResponse) MwsResponseResolver.resolveResponse(GetScenesItemsResponse.class, new GetScenesItemsRequest(getCustomerId(), false, false));
        loadDeviceTypes();
    }

    @Override
    public boolean handlesAction(String fragmentName) {
        // Returns true only for the canonical name of GetScenesItemsRequest.
        return fragmentName.equals(GetScenesItemsRequest.class.getCanonicalName());
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    /**
     * Inner (non-static) adapter: it reads the outer fragment's deviceTypes and arguments
     * directly, so it is valid only while attached to this fragment.
     */
    public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.DeviceTypeViewHolder> {

        public class DeviceTypeViewHolder extends RecyclerView.ViewHolder {
            private final ImageView icon;
            private final TextView label;
            private final LinearLayout row;

            public DeviceTypeViewHolder(LinearLayout rowView) {
                super(rowView);
                icon = rowView.findViewById(ViewIds.single_row_glyph);
                label = rowView.findViewById(ViewIds.single_row_name);
                row = rowView.findViewById(ViewIds.device_item_row);
            }
        }

        @Override
        public DeviceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.single_icon_and_descriptor_row_with_chevron_item, parent, false);
            return new DeviceTypeViewHolder(row);
        }

        @Override
        public void onBindViewHolder(DeviceTypeViewHolder holder, int position) {
            // The position indexes the current deviceTypes, which stays in step with the count
            // because each reload installs a new adapter.
            DeviceType type = deviceTypes.get(position);
            holder.icon.setImageResource(DeviceTypeResources.getIconResId(type));
            applyIconTint(holder.icon, getThemeColor(DeviceTypeResources.getColorResId(type)));
            holder.label.setText(DeviceTypeResources.getNameResId(type));

            // Audio zones open ScenesAddAudioActionsFragment; every other category opens
            // ScenesEditDeviceFragment with the type and a true flag. A new destination fragment
            // is built on every bind.
            AlarmFragment destination;
            if (type == DeviceType.AUDIO_ZONE) {
                destination = ScenesAddAudioActionsFragment.create((ActionSet) getArguments().getParcelable("EXTRA_ACTION_SET"));
            } else {
                destination = ScenesEditDeviceFragment.newInstance((ActionSet) getArguments().getParcelable("EXTRA_ACTION_SET"), type, true);
            }

            // The destination is also stored as the row's tag, so code outside this listener can
            // reach it from the view.
            holder.row.setTag(destination);
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while the host activity is not active.
                    if (getActivityHost().isActive()) {

                        openFragment(destination, true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 if deviceTypes is null.
            return deviceTypes == null ? 0 : deviceTypes.size();
        }
    }
}
