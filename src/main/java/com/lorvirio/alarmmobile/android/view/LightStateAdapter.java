/*
 * Feeds a light's state into SeekBarDeviceStateAdapter: status text, status and seek bar styling
 * come straight from the LightPresentable, and the dimmer value comes from its LightItem. Polling
 * is always off.
 */
package com.lorvirio.alarmmobile.android.view;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.LightPresentable;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter.SeekBarChangeListener;

public class LightStateAdapter extends SeekBarDeviceStateAdapter {

    public LightStateAdapter(SeekBarDeviceView deviceView, UberPollingManager pollingManager, LightPresentable presntable, SeekBarChangeListener onSeekBarChangeListener) {
        super(deviceView, pollingManager, presntable, onSeekBarChangeListener);
    }

    @Override
    public boolean isPolling() {
        return false;
    }

    @Override
    public Integer getDeviceStatus() {
        return mPresentable.getDeviceStatus();
    }

    @Override
    public String getDeviceStatusText() {
        return mPresentable.getDeviceStatusDescription();
    }

    @Override
    public boolean deviceHasSeekBar() {
        LightItem light = getLightItem();
        // The seek bar shows only when an item exists and asks for a dimmer.
        return light != null && light.shouldShowDimmerIfSupported();
    }

    @Override
    public int getSeekBarValue() {
        LightItem light = getLightItem();
        // The item is not null-checked, so call this only when deviceHasSeekBar returns true; a
        // level of 99 is reported as 100.
        return light.getLightLevel() == 99 ? 100 : light.getLightLevel();
    }

    @Override
    public boolean hasColoredSeekbar() {
        // The bar is coloured exactly when it is shown.
        return deviceHasSeekBar();
    }

    @Override
    public int getSeekBarColor() {
        return mPresentable.getSeekbarColor();
    }

    @Override
    public int getSeekBarDrawable() {
        return mPresentable.getSeekBarDrawable();
    }

    private LightItem getLightItem() {
        return mPresentable.getItem();
    }
}
