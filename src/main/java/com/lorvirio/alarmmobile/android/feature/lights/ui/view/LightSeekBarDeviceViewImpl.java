/*
 * Shows a light device row with a seek bar whose visibility, position and label come from the
 * bound presenter, and passes seek bar movement back to that presenter's listener. initViews must
 * run before bindDevice or setSeekBarChangeListener, since both use the fields it sets. bindDevice
 * reads the inherited adapter field as a SeekBarPresenter on each bind. setSeekBarChangeListener
 * wraps the presenter's callback so that each progress change and each release of the thumb report
 * the seek bar's current progress, always with a null first argument.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dashboard.items.LightDashboardItem;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;
import com.lorvirio.alarmmobile.android.view.SeekBarView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSeekBar;
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;

public class LightSeekBarDeviceViewImpl extends SimpleDeviceView implements SeekBarView<LightDashboardItem>
{
    private LinearLayout seekBarLayout;
    private BrandedSeekBar seekBar;
    private TextView seekBarLabel;

    public LightSeekBarDeviceViewImpl(Context context)
    {
        super(context);
    }

    @Override
    protected View inflateLayout(Context context)
    {
        return inflate(context, LayoutIds.seekbar_device_view, this);
    }

    @Override
    protected void initViews(View rootView)
    {
        super.initViews(rootView);
        seekBarLayout = rootView.findViewById(ViewIds.seek_bar_layout);

        // The seek bar and its label are looked up inside seekBarLayout, so hiding that layout
        // hides both of them.
        seekBar = seekBarLayout.findViewById(ViewIds.seek_bar);
        seekBarLabel = seekBarLayout.findViewById(ViewIds.seek_bar_label);
    }

    @Override
    public void bind()
    {
        bindDevice();
    }

    @Override
    public void bindDevice()
    {
        super.bindDevice();
        // The cast assumes the adapter set on this view is a SeekBarPresenter; any other adapter
        // type throws ClassCastException here.
        SeekBarPresenter adapter = (SeekBarPresenter) this.adapter;
        // A device the presenter reports as not seekable has the whole layout set to GONE, so it
        // takes no space in the row.
        seekBarLayout.setVisibility(adapter.isSeekable() ? View.VISIBLE : View.GONE);
        seekBar.setProgress(adapter.getMaxValue());
        // The label is formatted from the seek bar's own progress read back after setting it, so
        // it shows the value as the SeekBar clamped it to its range.
        seekBarLabel.setText(String.format(getResources().getString(StringResources.seekbar_label), seekBar
                .getProgress()));
        if (adapter.isTrackingEnabled())
        {
            seekBar.setColor(adapter.getMinValue());
        }
    }

    public SeekBar getSeekBar()
    {
        return seekBar;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // A disabled view also dims the seek bar to half opacity, on top of whatever the
        // superclass does.
        seekBar.setAlpha(enabled ? 1 : 0.5f);
    }

    public LightSeekBarDeviceViewImpl(Context context, Style style)
    {
        super(context, style);
    }

    @Override
    public void setSeekBarChangeListener(SeekBarPresenter.SeekBarChangeListener seekBarChangeListener)
    {
        getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                seekBarChangeListener.onStartTracking(null, seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                // Don't care.
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                seekBarChangeListener.onProgressChanged(null, seekBar.getProgress());
            }
        });
    }
}
