/*
 * Shows a device row with a seek bar, a formatted label and an optional color. bindViews caches
 * the bar, label and their container from the inflated layout, and refresh copies the device's
 * visibility, progress and color into them. The device is cast to LightSeekBarDevice, and bar
 * changes are forwarded to a registered SeekBarListener.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import f8.IdResources;
import f8.LayoutResources;
import f8.StringResources;

import uk.DeviceModel;

public class LightSeekBarDeviceViewImpl extends SimpleDeviceView
        implements DeviceView<DeviceModel> {

    private LinearLayout seekBarLayout;
    private BrandedSeekBar seekBar;
    private TextView seekBarLabel;

    public LightSeekBarDeviceViewImpl(Context context) {
        super(context);
    }

    public LightSeekBarDeviceViewImpl(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected View createContentView(Context context) {
        return inflate(context, LayoutResources.seekbar_device_view, this);
    }

    @Override
    public void refresh() {
        super.refresh();

        // The fields used below are set by bindViews, so it must have run first.
        LightSeekBarDevice lightDevice = (LightSeekBarDevice) device;
        seekBarLayout.setVisibility(lightDevice.isVisible() ? VISIBLE : GONE);
        seekBar.setProgress(lightDevice.getProgress());
        // The label reads progress back from the bar because setProgress clamps to the bar's
        // range, so a device value above the maximum shows as the maximum.
        seekBarLabel.setText(
                String.format(
                    getResources().getString(StringResources.seekbar_label),
                    seekBar.getProgress()
                )
        );
        // Without a custom color, the bar keeps the color it already had.
        if(lightDevice.hasCustomColor()) {
            seekBar.setColor(lightDevice.getColor());
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        seekBarLayout = (LinearLayout) view.findViewById(IdResources.seek_bar_layout);
        // The bar and label are looked up only inside the container.
        seekBar = (BrandedSeekBar) seekBarLayout.findViewById(IdResources.seek_bar);
        seekBarLabel = (TextView) seekBarLayout.findViewById(IdResources.seek_bar_label);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void setSeekBarChangeListener(final LightSeekBarDevice.SeekBarListener listener) {

        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires on every change, including those made by refresh, because fromUser is
                // not checked.
                listener.onProgressChanged(null,
                        seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(null,
                        seekBar.getProgress());
            }
        });
    }
}
