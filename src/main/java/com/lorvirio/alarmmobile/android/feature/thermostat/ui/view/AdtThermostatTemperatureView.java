/*
 * Shows either one temperature or an auto-mode pair of temperatures inside a layout inflated into
 * this view. The constructors all run initViews, which inflates the layout, caches the text views
 * and fixes the single-value text and degree sign at 20sp. After that, callers use only
 * setTemperatures. A null secondary value switches to the single-value layout. Otherwise both
 * values go into the pair layout. The two private show methods only toggle visibility between the
 * two layouts.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

/**
 * Displays the current thermostat temperature(s).
 * This view can toggle between a single temperature or an automatic mode
 * temperature pair.
 */
public class AdtThermostatTemperatureView extends LinearLayout
{
    private LinearLayout autoModeLayout;

    private TextView primaryTemperature;

    private TextView secondaryTemperature;


    private FrameLayout singleTemperatureLayout;

    private TextView singleTemperatureText;

    private TextView temperatureDegreeText;


    public AdtThermostatTemperatureView(Context context)
    {
        super(context);
        initViews(context);
    }


    public AdtThermostatTemperatureView(Context context,
                                        AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }


    public AdtThermostatTemperatureView(Context context,
                                        AttributeSet attrs,
                                        int defStyle)
    {
        super(context, attrs, defStyle);

        initViews(context);
    }


    private void initViews(Context context)
    {
        View rootView =
                inflate(context, LayoutIds.thermostat_presentable_temperature_display, this);

        autoModeLayout = (LinearLayout) rootView.findViewById(ViewIds.auto_mode_layout);
        // The primary and secondary containers each hold a child with the same set_temperature id.
        // The lookup therefore goes through each container first, so that each field gets its own
        // text view rather than the first match in the tree.
        primaryTemperature = (TextView) rootView.findViewById(ViewIds.primary_temperature).findViewById(ViewIds.set_temperature);
        secondaryTemperature = (TextView) rootView.findViewById(ViewIds.secondary_temperature).findViewById(ViewIds.set_temperature);

        singleTemperatureLayout = (FrameLayout) rootView.findViewById(ViewIds.single_temperature);

        // Set the text to 20sp.
        singleTemperatureText = (TextView) singleTemperatureLayout.findViewById(ViewIds.set_temperature);
        singleTemperatureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Set the degree to 20sp.
        temperatureDegreeText = (TextView) singleTemperatureLayout.findViewById(ViewIds.temperature_degree);
        temperatureDegreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    }


    private void showDualTemperatures()
    {
        autoModeLayout.setVisibility(VISIBLE);
        singleTemperatureLayout.setVisibility(GONE);
    }


    /**
     * The degree sign is made visible again on every call. This undoes a hide done earlier for a
     * missing value, so a later real value shows its degree sign again.
     */
    private void showSingleTemperature()
    {
        autoModeLayout.setVisibility(GONE);
        singleTemperatureLayout.setVisibility(VISIBLE);
        temperatureDegreeText.setVisibility(VISIBLE);
    }


    /**
     * The layout is chosen only by whether secondaryTemperature is null. For example, ("21", null)
     * shows "21" with a degree sign, while (null, null) shows the double-dash string with no
     * degree sign. When secondary is non-null, primary is passed to the pair layout unchanged,
     * even if it is null.
     */
    public void setTemperatures(CharSequence primaryTemperature,
                                CharSequence secondaryTemperature)
    {
        // Without a secondary temperature, only a single temperature is shown.
        if (secondaryTemperature == null)
        {
            showSingleTemperature();

            if (primaryTemperature == null)
            {
                // Just inform the user that there is no value.
                singleTemperatureText.setText(getResources().getString(StringResources.double_dash));
                temperatureDegreeText.setVisibility(GONE);
            }
            else
            {
                singleTemperatureText.setText(primaryTemperature);
            }
        }
        else
        {
            showDualTemperatures();

            this.primaryTemperature.setText(primaryTemperature);
            this.secondaryTemperature.setText(secondaryTemperature);
        }
    }
}
