/*
 * Supplies the icon, label and colors for one access-control reader in a device list, built on the
 * shared multi-state wrapper. Each display method first asks the polling manager whether a
 * buzz-open poll is running for this reader's id, and if so shows the unlock-pending look whatever
 * the status is. Otherwise it branches on the status code: 2 is shown as locked, 3 as unlocked,
 * and any other value as an error.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.MultiStateDeviceItemWrapper;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.util.AccessControlUtils;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.MultiStateItem;

/**
 * Reader device item wrapper for Reader Items
 */

public class ReaderDeviceItemWrapper extends MultiStateDeviceItemWrapper {

    public ReaderDeviceItemWrapper(MultiStateItem item, boolean commandInProgress, UberPollingManager uberPollingManager, Context context)
    {
        super(item, commandInProgress, uberPollingManager, context, null);
    }

    @Override
    public int getDeviceStatusGlyph(boolean useHD) {
        if(isPollingForBuzzOpen()){
            return useHD ? R.drawable.devices_hd_unlock_pending : R.drawable.devices_unlock_pending;
        } else {
            switch (getDeviceStatus()) {
                case 2:
                    return useHD ? R.drawable.devices_hd_lock : R.drawable.devices_lock;
                case 3:
                    return useHD ? R.drawable.devices_hd_unlock_sc : R.drawable.devices_unlock;
                default:
                    return useHD ? R.drawable.devices_hd_status_error : R.drawable.devices_status_error;
            }
        }
    }

    @Override
    public int getDesiredPollingState() {
        // While a command is polling, the reader's target state is read from the polling manager
        // by this item's id rather than from the item itself.
        return mUberPollingManager.getDesiredReaderState(getId());
    }

    @Override
    public String getDeviceStatusText() {
        String text;
        if(isPollingForBuzzOpen()){
            text = mContext.getResources().getString(R.string.unlocked_pending);
        } else {
            switch (getDeviceStatus()) {
                case 2:
                    text = mContext.getResources().getString(R.string.locked);
                    break;
                case 3:
                    text = mContext.getResources().getString(R.string.unlocked);
                    break;
                default:
                    text = mContext.getResources().getString(R.string.error);
                    break;
            }
        }
        return text;
    }

    @Override
    public int getDeviceStatusColor() {
        int color;
        if(isPollingForBuzzOpen()){
            // A pending buzz-open uses the same red as unlocked status 3, so a reader mid-buzz
            // looks like an unlocked one by color alone; only the glyph and text tell them apart.
            color = mContext.getResources().getColor(R.color.alarm_red);
        } else {
            switch (getDeviceStatus()) {
                case 2:
                    color = mContext.getResources().getColor(R.color.alarm_green);
                    break;
                case 3:
                    color = mContext.getResources().getColor(R.color.alarm_red);
                    break;
                default:
                    // Any code other than 2 or 3 falls back to dark grey, which matches the error
                    // glyph and error text chosen in the methods above.
                    color = mContext.getResources().getColor(R.color.dark_grey);
                    break;
            }
        }

        return color;
    }

    @Override
    public int getDeviceStatusTextColor() {
        // Text color mirrors the status color, so editing the mapping in getDeviceStatusColor
        // changes both at once.
        return getDeviceStatusColor();
    }

    @Override
    public boolean isPollingForDevice() {
        return AccessControlUtils.isPollingForDevice(mUberPollingManager, getId());
    }

    private boolean isPollingForBuzzOpen() {
        // Called ahead of the status switch in all three display methods, so a running buzz-open
        // poll overrides whatever status the item reports.
        return AccessControlUtils.isPollingForBuzzOpen(mUberPollingManager, getId());
    }
}
