/*
 * Drives a shade row that has a name label and a slider instead of on/off buttons. init looks up
 * the name, value label and slider in the row view and attaches the slider listener. initRow then
 * fills in the name and slider value. Releasing the slider stores its position in the item and
 * sends a request, while the button hooks and the glyph and description setters do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.util.LightsUtils;

/**
 * Class to handle data set for shade device row view
 */
public class ShadeViewItem extends LightViewItem {

    /**
     * Constructor
     * @param requestSender Request sender
     * @param context application context
     * @param lightItem Shade object this row manages
     * @param deviceId Device id used in command
     * @param isEnabled Enabled
     */
    public ShadeViewItem(LightRequestSender requestSender, Context context, LightItem lightItem, int deviceId, boolean isEnabled) {
        super(requestSender, context, lightItem, deviceId, isEnabled);
    }

    /**
     * All three glyph methods return the same drawable, because this row shows no device or button
     * icons.
     */
    @Override
    protected int getOffButtonGlyph() {
        return R.drawable.color_picker_pointer_gone;
    }

    @Override
    protected int getOnButtonGlyph() {
        return R.drawable.color_picker_pointer_gone;
    }

    @Override
    protected int getDeviceGlyph() {
        return R.drawable.color_picker_pointer_gone;
    }

    @Override
    protected void init() {
        // These lookups read mRow, so the row must already be inflated from getLayoutResource
        // before init runs.
        mLightName = (TextView) mRow.findViewById(R.id.lights_shades_name);
        mDimmerLabel = (TextView) mRow.findViewById(R.id.lights_shades_dimming_value);
        mDimmer = (SeekBar) mRow.findViewById(R.id.lights_shades_seek_bar);
        mDimmer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final slider position becomes the light level, and any nonzero position
                // counts as on: 0 turns the shade off, while 35 leaves it on at level 35.
                mLightItem.setLightLevel(seekBar.getProgress());
                mLightItem.setLightOnState(seekBar.getProgress() != 0);
                // The slider colour is updated from the new on state before the request goes out.
                LightsUtils.setSeekBarColorOnOff(mContext, mDimmer, mLightItem.getLightOnState());
                // A request is sent only when the touch ends, not on every progress step.
                sendRequest(buildRequest());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The label follows each progress change, including ones not made by the user, by
                // formatting the progress into the seekbar label string.
                mDimmerLabel.setText(String.format(mContext.getString(R.string.seekbar_label), progress));
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shades_device_row;
    }

    @Override
    protected void initRow() {
        mLightName.setText(getName());
        updateDimmer();
    }

    /**
     * init wires no buttons for this row, so the button handlers and the glyph and description
     * setters are left empty.
     */
    @Override
    protected void onButtonClicked() {}

    @Override
    protected void offButtonClicked() {}

    @Override
    protected void singleButtonClicked() {}

    @Override
    protected void setGlyphs() {}

    @Override
    protected void setContentDescriptions() {}
}
