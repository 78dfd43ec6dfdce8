/*
 * Binds one reader item to a simple device view, giving the view its status text, color and glyph
 * and passing clicks on with the reader's status. The status shown comes from getDeviceStatus,
 * which uses the polling manager's desired state while a command is polling for this reader. The
 * view therefore shows the requested state before the reader reports it. In every display method a
 * running buzz-open poll takes precedence over status and is shown as unlock pending.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.adapters;

import android.content.Context;
import android.view.View;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.util.AccessControlUtils;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.view.MultiStateItemDeviceAdapter;
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView;

public class ReaderStateAdapter extends MultiStateItemDeviceAdapter<SimpleDeviceView, ReaderItem> {

    /**
     * Callback for a tap on the reader view; it receives the status code that is current at the
     * moment of the click.
     */
    public interface ReaderClickListener{
        void readerClicked(int itemStatus);
    }

    public ReaderStateAdapter(Context context, SimpleDeviceView simpleDeviceView, UberPollingManager uberPollingManager, ReaderItem itemImpl) {
        super(context, simpleDeviceView, uberPollingManager, itemImpl);

    }

    public void setReaderClickListener(final ReaderClickListener readerClickListener) {
        // Android keeps one click listener per view, so calling this again replaces the earlier
        // ReaderClickListener instead of adding a second one.
        getSimpleDeviceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read when the click happens, so while polling this passes the desired
                // state, not the item's stored status.
                readerClickListener.readerClicked(getDeviceStatus());
            }
        });
    }


    @Override
    public int getDeviceStatusColor() {
        int color;
        if(isPollingForBuzzOpen()){
            color = mContext.getResources().getColor(R.color.alarm_red);
        } else {
            switch (getDeviceStatus()){
                case 2:
                    color = mContext.getResources().getColor(R.color.alarm_green);
                    break;
                case 3:
                    color = mContext.getResources().getColor(R.color.alarm_red);
                    break;
                default:
                    // Codes other than 2 (green) and 3 (red) show dark grey, in line with the
                    // error text and error glyph below.
                    color = mContext.getResources().getColor(R.color.dark_grey);
                    break;
            }
        }
        return color;
    }

    @Override
    public int getDeviceStatusTextColor() {
        return getDeviceStatusColor();
    }

    @Override
    public String getDeviceStatusText() {
        String text;
        if(isPollingForBuzzOpen()){
            text = mContext.getResources().getString(R.string.unlocked_pending);
        } else {
            switch (getDeviceStatus()){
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
    public int getDeviceStatus() {
        // Example: a reader stored as 2 that has been sent to 3 reports 3 here for as long as
        // isPolling is true. Once polling ends it goes back to the item's own reported status.
        return isPolling() ? mUberPollingManager.getDesiredReaderState(mItem.getItemId()) : mItem.getItemStatus();
    }

    @Override
    public int getDeviceStatusGlyph() {
        int glyph;
        if(isPollingForBuzzOpen()){
            // Unlike the list wrapper, this adapter takes no HD flag and always returns the HD
            // drawables.
            glyph = R.drawable.devices_hd_unlock_pending;
        } else {
            switch (getDeviceStatus()) {
                case 2:
                    glyph = R.drawable.devices_hd_lock;
                    break;
                case 3:
                    glyph = R.drawable.devices_hd_unlock_sc;
                    break;
                default:
                    glyph = R.drawable.devices_hd_status_error;
                    break;
            }
        }
        return glyph;
    }

    @Override
    public boolean isPolling() {
        // Drives getDeviceStatus: while this returns true, the desired state replaces the stored
        // item status.
        return AccessControlUtils.isPollingForDevice(mUberPollingManager, mItem.getItemId());
    }

    private boolean isPollingForBuzzOpen() {
        return AccessControlUtils.isPollingForBuzzOpen(mUberPollingManager, mItem.getItemId());
    }
}
