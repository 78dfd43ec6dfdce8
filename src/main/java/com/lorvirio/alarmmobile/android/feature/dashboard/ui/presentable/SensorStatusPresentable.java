/*
 * Presents one sensor in a bypass-capable list, combining the sensor's reported state with the
 * UberPollingManager's record of bypass requests in flight. The checked flag is set once at
 * construction, preferring the desired bypass state while the sensor is being polled, and
 * afterwards changes only through setChecked. The polling queries read the manager's live set on
 * every call, so they can disagree with the checked flag once polling ends.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.security.util.SensorImageRetriever;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.PollingIdProvider;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.ArrayList;
import java.util.Set;

public class SensorStatusPresentable implements RecyclableListItemPresentable, PollingIdProvider {
    private SensorStatusItem mSensorStatusItem;
    private boolean mIsChecked;
    private UberPollingManager mUberPollManager;

    /**
     * Both arguments are dereferenced in this constructor, so neither may be null. A sensor that
     * does not support bypass starts unchecked unless its id is in the polling set.
     */
    public SensorStatusPresentable(SensorStatusItem sensorStatusItem, UberPollingManager uberPollingManager) {
        mSensorStatusItem = sensorStatusItem;
        mUberPollManager = uberPollingManager;

        // If we are currently polling for a bypass, grab that state for "checked"
        // Otherwise, set it to whatever is currently reported by the system
        mIsChecked = mUberPollManager.getPollingSensorsForBypassIds().contains(mSensorStatusItem.getId()) ?
                mUberPollManager.getDesiredSensorForBypassState(mSensorStatusItem.getId()) :
                mSensorStatusItem.supportsBypass() && mSensorStatusItem.isSensorBypassed();
    }
    @Override
    public String getPrimaryText() {
        return mSensorStatusItem.getDeviceName();
    }

    public CharSequence getContentDescription() {
        // Name and primary status text joined by a newline for the accessibility description.
        return getPrimaryText() + "\n" + getPrimaryDeviceStatusText();
    }

    public String getPrimaryDeviceStatusText() {
        return mSensorStatusItem.getPrimaryDeviceStatusText();
    }

    public String getSecondaryDeviceStatusText() {
        return mSensorStatusItem.getSecondaryDeviceStatusText();
    }

    public boolean isSensorBypassed() {
        // A bypassed flag counts only when the sensor supports bypass; unlike isChecked, this
        // ignores any pending poll.
        return mSensorStatusItem.supportsBypass() && mSensorStatusItem.isSensorBypassed();
    }

    public int getDeviceStatus() {
        return mSensorStatusItem.getDeviceStatus();
    }

    public int getGlyphResId() {
        // A new SensorImageRetriever is built on each call, and the glyph depends on device type,
        // status and roles together.
        return new SensorImageRetriever().getSensorGlyphFromDevice(mSensorStatusItem.getDeviceType(),
                mSensorStatusItem.getDeviceStatus(), mSensorStatusItem.getDeviceRoles());
    }

    public int getColor() {
        // Only status 3 selects open_sensor; every other status, unknown values included, gets
        // closed_sensor.
        return mSensorStatusItem.getDeviceStatus() == 3
                ? R.color.open_sensor
                : R.color.closed_sensor;
    }

    public int getPartitionId() {
        return mSensorStatusItem.getPartitionDeviceId();
    }

    public int getDeviceId() {
        return mSensorStatusItem.getDeviceId();
    }

    public ArrayList<Integer> getPartitionList() {
        return mSensorStatusItem.getPartitionList();
    }

    public int getSensorId() {
        return mSensorStatusItem.getId();
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public boolean supportsBypass() {
        return mSensorStatusItem.supportsBypass();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return mUberPollManager.getPollingSensorsForBypassIds();
    }

    @Override
    public boolean isPolling() {
        // The sensor's getId value, not getDeviceId, is the key into the polling set.
        return isPollingForId(mSensorStatusItem.getId());
    }

    @Override
    public boolean isPollingForId(int id) {
        return mUberPollManager.getPollingSensorsForBypassIds().contains(id);
    }

    public boolean isPollingForBypass() {
        // Both this and isPollingForUnbypass first require the id to be in the polling set, so
        // outside polling each returns false; for a given desired state at most one of them is
        // true.
        return isPolling() && mUberPollManager.getDesiredSensorForBypassState(mSensorStatusItem.getId());
    }

    public boolean isPollingForUnbypass() {
        return isPolling() && !mUberPollManager.getDesiredSensorForBypassState(mSensorStatusItem.getId());
    }
}
