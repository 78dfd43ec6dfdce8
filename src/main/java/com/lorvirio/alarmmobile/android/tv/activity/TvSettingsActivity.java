/*
 * TV settings screen with one spinner for the camera switch delay. The labels come from a string
 * array and the stored values from a parallel int array, matched by position. The navigator's
 * current delay preselects the matching item, and every later selection writes that item's int
 * back through the navigator.
 */
package com.lorvirio.alarmmobile.android.tv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources2.ResArray;

public class TvSettingsActivity extends BaseTvActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.tv_activity_settings);

        Spinner cameraSwitchDelaySpinner = (Spinner) findViewById(ViewIds.settings_camera_switch_delay_spinner);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, LayoutIds.tv_spinner_item, ViewIds.list_item_text,
                getResources().getStringArray(ResArray.settings_camera_switch_delay_entries));
        adapter.setDropDownViewResource(LayoutIds.tv_spinner_list_item);
        cameraSwitchDelaySpinner.setAdapter(adapter);
        // Position indexes f directly, so this array needs at least as many items as the entries
        // array; otherwise onItemSelected throws ArrayIndexOutOfBoundsException.
        final int[] f = getResources().getIntArray(ResArray.settings_camera_switch_delay_values);

        int prefValue = getAppNavigator().getCameraSwitchDelay();
        // The first equal value wins. If none matches, no selection is set and the spinner stays
        // on its default first item.
        for (int i = 0; i < f.length; i++)
        {
            if (prefValue == f[i])
            {
                cameraSwitchDelaySpinner.setSelection(i);
                break;
            }
        }
        // The listener is attached after preselection, so the setSelection call above does not
        // itself trigger a write through this code.
        cameraSwitchDelaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                getAppNavigator().setCameraSwitchDelay(f[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }
}
