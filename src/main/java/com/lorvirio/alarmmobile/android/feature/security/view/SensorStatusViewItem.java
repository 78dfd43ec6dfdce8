/*
 * Builds one horizontal row for an active sensor: init inflates the row layout into this view and
 * keeps its text and glyph, and setUp fills them from an ActiveSensor. The text and glyph share
 * one color, chosen from the sensor's device status, and setUp also replaces the row's layout
 * params.
 */
package com.lorvirio.alarmmobile.android.feature.security.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import com.lorvirio.alarmmobile.android.webservice.response.ActiveSensor;

public class SensorStatusViewItem extends LinearLayout {

    private TextView mRowText;
    private ImageView mRowGlyph;

    public SensorStatusViewItem(Context context) {
        super(context);

        init();
    }

    /**
     * Runs from the constructor, so mRowText and mRowGlyph are set before setUp can be called.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.sensor_status_view_item, this);
        mRowText = (TextView) view.findViewById(R.id.sensor_status_view_item_text);
        mRowGlyph = (ImageView) view.findViewById(R.id.sensor_status_view_item_image);
    }

    /**
     * Sets up the row elements for the given sensor.
     */
    public void setUp(ActiveSensor activeSensor) {
        int statusResColor;


        // Set color of the row text.
        if (activeSensor.getDeviceStatus() == 3) {
            statusResColor = R.color.open_sensor;
        } else {
            statusResColor = R.color.closed_sensor;
        }

        mRowText.setText(activeSensor.getSensorStatusDescription());
        mRowText.setTextColor(getResources().getColor(statusResColor));

        // Get glyph from device
        mRowGlyph.setImageResource(activeSensor.getSensorGlyphFromDevice());
        BrandingUtils.setImageViewTint(mRowGlyph, getResources().getColor(statusResColor));

        // Set layout params with vertical margins only
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) ScreenUtils.dpToPixels(6.0F), 0, (int) ScreenUtils.dpToPixels(6.0F));
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);

        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.HORIZONTAL);
    }
}
