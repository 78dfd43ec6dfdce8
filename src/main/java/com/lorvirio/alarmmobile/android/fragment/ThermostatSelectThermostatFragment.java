/*
 * Shows the cached thermostat list as one row per thermostat and routes each tap to a setup
 * wizard, a settings screen or an explanation dialog. Both onCreate and onStart drop any cached
 * thermostat settings response. onStart then reads the cached thermostat list and rebuilds the
 * rows only when that list is present; this fragment never fetches it. Rows go into the layout
 * kept from onCreateView, so onStart relies on that view already existing.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

public class ThermostatSelectThermostatFragment extends AlarmFragment
{
    /**
     * Returned from WebService call
     */
    private GetThermostatsListResponse mResponse;

    /**
     * Kept from onCreateView so initList can find the list container.
     */
    private View mLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Cleared here and again in onStart, so coming back to this list also drops the settings
        // response.
        clearCachedResponse(GetThermostatSettingsResponse.class);
    }

    /* Inflate the Default View */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the view for the fragment based on layout XML
        mLayout = inflater.inflate(R.layout.select_device_layout, container, false);

        return mLayout;
    }

    /* Get the cached thermostat list response and build the list from it */
    @Override
    public void onStart()
    {
        super.onStart();

        clearCachedResponse(GetThermostatSettingsResponse.class);
        // A missing list leaves the container as inflated, with no rows and no error shown.
        mResponse = getCachedResponse(GetThermostatsListResponse.class);
        if (mResponse != null)
        {
            // initialize the list view to select a thermostat
            initList();
        }
    }

    /* Display list of all available thermostats */
    private void initList()
    {
        getAlarmActivity();
        LayoutInflater inflater = (LayoutInflater) getAlarmActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout listContainer = (LinearLayout) mLayout.findViewById(R.id.select_a_thermostat_list);
        // onStart can run again, for example after returning from a pushed fragment, so old rows
        // are removed first to avoid duplicates.
        listContainer.removeAllViews();

        for (final ThermostatItem thermostat : mResponse.getThermostatsList())
        {
            // Copied into final locals for the settings click listener; the setup listener instead
            // reads thermostat.getId() when tapped.
            final int deviceId = thermostat.getId();
            final int tempUnits = thermostat.getTempUnits();

            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.device_selection_item, listContainer, false);
            // Applied to every row, whichever branch its click handler takes below.
            setButtonDim(layout);

            final TextView title = (TextView) layout.findViewById(R.id.settings_title);
            final ImageView glyph = (ImageView) layout.findViewById(R.id.settings_glyph);

            title.setText(thermostat.getThermostatName());

            // A row is active only when the thermostat supports advanced configuration and the
            // user has read permission for basic HVAC configuration. needsSetup then picks the web
            // wizard, passed THERMOSTAT_ID, over the settings fragment, passed
            // SELECTED_THERMOSTAT_ID and TEMPERATURE_UNITS.
            if (thermostat.supportsAdvancedConfiguration() && hasReadPermission(Capability.BASIC_HVAC_CONFIGURATION))
            {
                if (thermostat.getNeedsSetup())
                {
                    layout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            WebViewSetupWizardFragment fragment = new WebViewSetupWizardFragment();
                            Bundle args = new Bundle();
                            args.putInt("THERMOSTAT_ID", thermostat.getId());
                            fragment.setArguments(args);
                            startNewFragment(fragment, true);
                        }
                    });
                }
                else
                {
                    layout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ThermostatSettingsFragment fragment = new ThermostatSettingsFragment();
                            Bundle args = new Bundle();
                            args.putInt("SELECTED_THERMOSTAT_ID", deviceId);
                            args.putInt("TEMPERATURE_UNITS", tempUnits);
                            fragment.setArguments(args);
                            startNewFragment(fragment, true);
                        }
                    });
                }
            }
            else
            {
                // Any other row is greyed, loses its glyph and only shows the unsupported-settings
                // dialog when tapped.
                title.setTextColor(getResources().getColor(R.color.button_gray));
                glyph.setVisibility(View.GONE);

                layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showGenericFragmentDialog(R.string.thermostat_unsupported_settings);
                    }
                });
            }

            listContainer.addView(layout);
        }
    }

    @Override
    public int getMenuTitleResource()
    {
        return R.string.menu_thermostats;
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return null;
    }

    @Override
    public int getTitleResource()
    {
        return R.string.select_a_thermostat;
    }

    @Override
    public boolean hasTitle()
    {
        return true;
    }
}
