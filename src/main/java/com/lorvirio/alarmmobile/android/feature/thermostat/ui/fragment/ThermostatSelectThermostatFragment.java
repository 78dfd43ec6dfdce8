/*
 * Builds the thermostat picker from a cached GetThermostatsListResponse card, with one row per
 * thermostat, and decides what a tap on each row opens. Rows are rebuilt in onResume, so returning
 * to this screen reflects the current cached list. Any stored GetThermostatSettingsResponse
 * component is removed in both onCreate and onResume. The view binding exists only between
 * onCreateView and onDestroyView, so rendering must stay inside that window.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.res.ColorRes;
import app.resources2.StringResources;
import app.ui.binding2.DeviceSelectionItemBinding;
import app.ui.binding2.SelectDeviceBinding;

import com.lorvirio.alarmmobile.android.fragment.WebViewSetupWizardFragment;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSettingsResponse;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import permissions.ThermostatSettingsPermission;

import java.util.List;

public class ThermostatSelectThermostatFragment extends AlarmFragment {

    /**
     * Non-null only while the view exists; set to null in onDestroyView so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private SelectDeviceBinding binding;
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes any stored GetThermostatSettingsResponse component before a thermostat is
        // chosen; onResume repeats this for when the user comes back to this screen.
        removeComponent(GetThermostatSettingsResponse.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SelectDeviceBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public int getTitleId() {
        return StringResources.select_a_thermostat;
    }

    @Override
    public int getTitleResId() {
        return StringResources.menu_thermostats;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return super.isBackArrowShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        removeComponent(GetThermostatSettingsResponse.class);

        // If no list card is cached, nothing is rendered and the list keeps whatever it already
        // holds.
        GetThermostatsListResponse response = getCard(GetThermostatsListResponse.class);
        if (response != null) {
            renderThermostats(response);
        }
    }

    private void renderThermostats(GetThermostatsListResponse response){
        LayoutInflater inflater = (LayoutInflater) getActivityHost().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clears the rows from an earlier resume; without this, each return to the screen would
        // add a second copy of every thermostat.
        binding.selectDeviceList.removeAllViews();

        List<ThermostatItem> thermostats = response.getThermostatsList();
        for (ThermostatItem thermostat : thermostats) {
            int thermostatId = thermostat.getId();
            // Copied into locals that the settings click listener captures when it later builds
            // its arguments.
            int units = thermostat.getIndex();
            // Inflated without attaching (false) so layout params come from the list, while the
            // row itself is added explicitly at the end of the loop.
            DeviceSelectionItemBinding itemBinding = DeviceSelectionItemBinding.inflate(inflater, binding.selectDeviceList, false);
            View itemView = itemBinding.getRoot();
            addTouchFeedback(itemView);

            itemBinding.settingsTitle.setText(thermostat.getLabel());

            // Routing rule: enabled and permitted rows open either the setup wizard or the
            // settings screen; other visible rows open a third-party settings page; every
            // remaining row is greyed out and only shows a message.
            if (thermostat.isEnabled() && checkPermission(new ThermostatSettingsPermission())) {
                // A thermostat that still needs setup goes to the web setup wizard, keyed by its
                // id under "THERMOSTAT_ID".
                if (thermostat.needsSetup()) {
                    itemView.setOnClickListener(view -> {
                        WebViewSetupWizardFragment fragment = new WebViewSetupWizardFragment();
                        Bundle args = new Bundle();
                        args.putInt("THERMOSTAT_ID", thermostat.getId());
                        fragment.setArguments(args);
                        openFragment(fragment, true);
                    });
                } else {
                    itemView.setOnClickListener(view -> {
                        ThermostatSettingsFragment fragment = new ThermostatSettingsFragment();
                        Bundle args = new Bundle();
                        args.putInt("SELECTED_THERMOSTAT_ID", thermostatId);
                        args.putInt("TEMPERATURE_UNITS", units);
                        fragment.setArguments(args);
                        openFragment(fragment, true);
                    });
                }
            } else {
                if (thermostat.isVisible()) {
                    itemView.setOnClickListener(view -> openThirdPartySettings(thermostat, view));
                } else {
                    // Grey text and a hidden glyph mark the row as unsupported, but it stays
                    // clickable so a tap explains why.
                    itemBinding.settingsTitle.setTextColor(getThemeColor(ColorRes.button_gray));
                    itemBinding.settingsGlyph.setVisibility(View.GONE);
                    itemView.setOnClickListener(view -> showMessageResource(StringResources.thermostat_unsupported_settings));
                }
            }

            binding.selectDeviceList.addView(itemView);
        }
    }

    private void openThirdPartySettings(ThermostatItem thermostat, View view) {
        // The label, note and description are passed as newInstance's title, note and url, in that
        // order, so the description is what the third-party page opens as its link.
        openFragment(ThirdPartySettingsFragment.newInstance(
            thermostat.getLabel(),
            thermostat.getNote(),
            thermostat.getDescription()),
            true);
    }

}
