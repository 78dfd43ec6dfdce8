/*
 * Adapts one arming-state item, a partition, to a SimpleDeviceView, resolving how it is displayed
 * through ArmingStateItemResolver. While the polling manager lists the partition as polling, the
 * status shown is the desired state held by the polling manager rather than the item's own status.
 * The click listener reports that same value as an ArmingState. With a single partition the name
 * is a fixed string resource instead of the name the parent adapter gives.
 */
package com.lorvirio.alarmmobile.android.feature.security.adapter;

import android.content.Context;
import android.view.View;

import arming.ArmingState;
import security.display.ArmingStateItemResolver;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.view.MultiStateItemDeviceAdapter;
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView;

public class SecurityStateAdapter extends MultiStateItemDeviceAdapter<SimpleDeviceView, ArmingStateItem> {

    /**
     * Set once in the constructor; it chooses the fixed name in getDeviceName.
     */
    private boolean mIsSinglePartition;

    public interface SecurityClickListener {
        public void securityClicked(ArmingStateItem armingStateItem, ArmingState desiredState);
    }
    public SecurityStateAdapter(Context context, SimpleDeviceView deviceView, UberPollingManager uberPollingManager, ArmingStateItem item, boolean isSinglePartition) {
        super(context, deviceView, uberPollingManager, item);
        mResourceCollection = new ArmingStateItemResolver(context);
        mIsSinglePartition = isSinglePartition;
    }

    /**
     * Replaces any click listener already on the view. mItem and the status are read when the
     * click happens, so a later item or polling change is reflected in what is reported.
     */
    public void setSecurityClickListener(final SecurityClickListener securityClickListener) {
        getSimpleDeviceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                securityClickListener.securityClicked(mItem, ArmingState.fromInt(getDeviceStatus()));
            }
        });
    }

    @Override
    public String getDeviceName() {
        if(mIsSinglePartition) {
            return mContext.getString(2131297841);
        } else {
            return super.getDeviceName();
        }
    }

    @Override
    public int getDeviceStatus() {
        if (isPolling()) {
            return mUberPollingManager.getDesiredPartitionState(mItem.getItemId()).getValue();
        }

        return mItem.getItemStatus();
    }

    @Override
    public boolean isPolling() {
        return mUberPollingManager.getPollingPartitionIds().contains(mItem.getItemId());
    }
}
