/*
 * Shows a dialog for one light group, identified by the device id that newInstance stores in the
 * arguments and onCreateDialog reads back. When the cached lights list reports the group as on,
 * createCustomView adds an "all lights" row with command buttons. onStart then binds the group's
 * lights into the list layout, passing this dialog as the listener. A button press lands in
 * onControlClicked, which updates the cached light items, sends one group request at level 0 or
 * 255, and closes the dialog. Requests handed back through onCommandCompleted are tracked for
 * analytics and then submitted.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.commandbuttons.DalleLioCommandButtons;
import solraria.DefaultLightGroupBinder;
import app.lights4.LightsInAppSetting;
import app.teldezo.MwsRequest;
import app.listener.Provider2;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.util2.AnalyticsEvents;
import app.events.model.ButtonItem;
import app.events.model.IconIds;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import lights.webservice.LightGroupCommand;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

public class LightGroupDialogFragment extends BaseDialogFragment implements LightCommandListener, Provider2<ButtonItem> {

    /**
     * Group id read from the arguments in onCreateDialog and zero until then; createCustomView,
     * populateLights and onControlClicked all depend on it.
     */
    private int deviceId;

    private LinearLayout lightsListLayout;
    private LinearLayout controlsLayout;
    /**
     * Created only when the group is on; it stays null otherwise.
     */
    private DalleLioCommandButtons commandButtons;

    /**
     * Builds the bundle read by the base dialog and by onCreateDialog. serialNumber becomes the
     * request code. The device id is stored both at top level and in the nested extra_args bundle,
     * and onCreateDialog reads only the top-level copy.
     */
    public static LightGroupDialogFragment newInstance(int deviceId, String tag, int serialNumber, String viewMetricLocation) {
        LightGroupDialogFragment fragment = new LightGroupDialogFragment();

        Bundle fragArgs = new Bundle();
        Bundle extraArgs = new Bundle();
        extraArgs.putInt("EXTRA_DEVICE_ID", deviceId);

        fragArgs.putBoolean("cancelable", true);
        fragArgs.putBoolean("custom_view", true);
        fragArgs.putInt("request_code", serialNumber);
        fragArgs.putInt("EXTRA_DEVICE_ID", deviceId);
        fragArgs.putBoolean("wrap_in_scroll_view", false);
        fragArgs.putString("tag", tag);
        fragArgs.putBoolean("header_glyph", true);
        fragArgs.putString("view_metric_location", viewMetricLocation);
        fragArgs.putBundle("extra_args", extraArgs);

        fragment.setArguments(fragArgs);
        return fragment;
    }


    private AlarmAppContract getAppComponent() {
        return new AppHolder().getAppInstance();
    }

    /**
     * Reads the cached lights list on each call, so every start draws from whatever response is
     * cached at that moment; the result of the in-app lights permission check is passed along to
     * the binder.
     */
    private void populateLights() {
        new DefaultLightGroupBinder().bindGroups(lightsListLayout, deviceId, getAppComponent().getResponse(GetLightsListResponse.class), this, getContext(), getAppComponent().getCustomerId(), checkPermission(new LightsInAppSetting()));
    }

    @Override
    public void onControlClicked(ButtonItem control) {
        // A talk-back id of 0 means the off command. Any other id turns the group on, and only id
        // 1 also records an on analytics event.
        boolean lightsOff = control.getTalkBackId() == 0;

        // Assumes both the cached response and the group exist; either being null throws
        // NullPointerException here or on the next line.
        GetLightsListResponse lightsListResponse = getAppComponent().getResponse(GetLightsListResponse.class);
        LightGroupItem groupItem = lightsListResponse.findGroupById(deviceId);
        List<LightItem> lights = lightsListResponse.getLightsByIds(groupItem.getLightIds());

        ArrayList<SingleLightCommandWithDimming> lightCommands = new ArrayList<>();
        ArrayList<LightGroupCommand> groupCommands = new ArrayList<>();

        for (LightItem light : lights) {

            // Each light item in the cached response is changed in place, so later reads of that
            // cached response see the new on state and level.
            light.setLightOnState(!lightsOff);
            int newDesiredLevel = light.getLightLevelPercent();
            if (light.getSupportsDimming() && !lightsOff) {
                // A dimmable light turned on at level 0 is raised to 100, while one at 40 keeps
                // 40. Lights without dimming, and every light when turning off, keep their level.
                if (newDesiredLevel == 0)
                    newDesiredLevel = 100;

                light.setRawLightLevel(newDesiredLevel);
            }

        }

        if (lightsOff) {
            AnalyticsEvents.trackLight(false, false, true, getViewMetricLocation());
        } else if (control.getTalkBackId() == 1) {
            AnalyticsEvents.trackLight(false, true, true, getViewMetricLocation());
        }


        // The group request carries only the two extremes: 0 for off and 255 for on.
        int newGroupLevel;
        if (lightsOff) {
            newGroupLevel = 0;
        } else {
            newGroupLevel = 255;
        }

        groupCommands.add(new LightGroupCommand(deviceId, newGroupLevel));
        TurnLightsOnOffWithDimmingRequest onOffRequest = new TurnLightsOnOffWithDimmingRequest(getAppComponent().getCustomerId(), lightCommands, groupCommands);
        // Attaches an MwsRequest listener built from the app component, then hands the request to
        // a new SessionManager2 for submission.
        onOffRequest.setListener(new MwsRequest<>(onOffRequest, getAppComponent()));
        new SessionManager2().submitRequest(onOffRequest);

        // The dialog closes right after sending, without waiting for a response.
        dismiss();
    }

    @Override
    public View createCustomView(Bundle savedInstanceState) {
        View root = super.createCustomView(savedInstanceState);

        lightsListLayout = root.findViewById(ViewIds.lights_list_view);

        GetLightsListResponse lightsListResponse = getAppComponent().getResponse(GetLightsListResponse.class);

        // With no cached response, or with the group off, the all-lights row and command buttons
        // stay hidden and commandButtons stays null.
        if (lightsListResponse != null && lightsListResponse.isGroupOn(deviceId)) {
            controlsLayout = root.findViewById(ViewIds.light_controls_layout);
            LinearLayout gridItem = root.findViewById(ViewIds.all_lights);
            gridItem.setVisibility(View.VISIBLE);
            root.findViewById(ViewIds.no_command_control_padding).setVisibility(View.GONE);

            ImageView icon = gridItem.findViewById(ViewIds.light_row_light_glyph);
            icon.setImageResource(IconIds.lightGroup);
            AlarmTextView name = gridItem.findViewById(ViewIds.light_row_light_name_center);
            name.setText(getString(StringResources.all_lights));
            gridItem.findViewById(ViewIds.light_row_light_name_center).setVisibility(View.VISIBLE);
            gridItem.findViewById(ViewIds.buttons_linear_layout).setVisibility(View.GONE);

            // This dialog is passed as the button provider, so presses reach onControlClicked; the
            // lights permission result is passed as well.
            commandButtons = new DalleLioCommandButtons(getContext(), new CommandButtonsView(getContext()), this, checkPermission(new LightsInAppSetting()));

            controlsLayout.addView(commandButtons.getControlsView());
            controlsLayout.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    protected View inflateContent(ViewGroup root) {
        return getLayoutInflater().inflate(LayoutIds.adt_light_group_dialog_layout, root, false); //Custom dialog view layout
    }

    @Override
    public void onFragmentAttached(AlarmFragment fragment) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle fragArgs = getArguments();
        if (fragArgs != null) {
            // Reads the id before delegating to the base class. DialogFragment runs onCreateDialog
            // before onStart, so populateLights already sees the id.
            deviceId = fragArgs.getInt("EXTRA_DEVICE_ID");

        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected int getTitleResId() {
        return StringResources.dialog_lights;
    }

    @Override
    public void onCommandCompleted(TurnLightsOnOffWithDimmingRequest command, boolean success, boolean isPending) {
        // Passes false as the third analytics flag, whereas onControlClicked passes true, then
        // submits the returned command with a fresh MwsRequest listener.
        AnalyticsEvents.trackLight(success, isPending, false, getViewMetricLocation());

        command.setListener(new MwsRequest<>(command, getAppComponent()));
        new SessionManager2().submitRequest(command);
    }

    @Override
    public String getLocationForAnalytics() {
        // Fixed location name this dialog reports for analytics through the listener contract.
        return "Dashboard";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lights are bound on every start, after the view exists, so each start redraws them from
        // the current cache.
        populateLights();
    }
}
