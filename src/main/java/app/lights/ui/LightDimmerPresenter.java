/*
 * Feeds a light's dimmer seek bar from a dashboard item: the bar is seekable and tracks only when
 * the item's light data exists and asks to show a dimmer, polling stays off, and the range runs
 * from the item's minimum brightness up to the light's level percent, with progress and label
 * taken from the item.
 */
package app.lights.ui;

import com.lorvirio.alarmmobile.android.feature.lights.ui.view.LightSeekBarDeviceViewImpl;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter;

import app.dashboard.items.LightDashboardItem;

public class LightDimmerPresenter extends SeekBarPresenter<LightSeekBarDeviceViewImpl, LightDashboardItem> {
    public LightDimmerPresenter(LightSeekBarDeviceViewImpl view, LightDashboardItem item, SeekBarPresenter.SeekBarChangeListener changeListener) {
        super(view, item, changeListener);
    }

    private LightItem getLightItem() {
        return this.item.getData();
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public boolean isTrackingEnabled() {
        // Tracking is on exactly when the bar is seekable.
        return isSeekable();
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public boolean isPollingEnabled() {
        return false;
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public boolean isSeekable() {
        LightItem lightItem = getLightItem();
        // A missing light item or a cleared show-dimmer flag both make the bar read-only.
        if (lightItem == null || !lightItem.getShowDimmerIfSupported()) {
            return false;
        }
        return true;
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public Integer getProgress() {
        return this.item.getBrightness();
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public String getLabel() {
        return this.item.getTitle();
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public int getMinValue() {
        return this.item.getMinBrightness();
    }

    @Override // com.lorvirio.alarmmobile.android.view.SeekBarPresenter
    public int getMaxValue() {
        // Read from the light on each call; for example a level of 50 gives a maximum of 50, while
        // 99 gives 100.
        LightItem lightItem = getLightItem();
        if (lightItem == null) {
            // Without light data the range collapses to one value, with maximum equal to minimum.
            return getMinValue();
        }
        // A level of 99 is shown as full brightness
        return lightItem.getLightLevelPercent() == 99 ? 100 : lightItem.getLightLevelPercent();
    }
}
