/*
 * Adapts an arming-state item for a partition card. The constructor passes null for all three
 * behaviors and false for the last flag, resolves a default label from the context, and keeps an
 * optional greeting. The card's name depends on the partition count passed in. The greeting stays
 * until clearGreeting discards it. Arming options are read straight from the item on each call.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.List;
import java.util.Set;

public class PartitionPresentable extends MultiStateItemPresentable<ArmingStateItem, BaseResourcesCollection> {
    private int mNumberOfPartitions;
    private String mDefaultDescription;
    private String mGreeting;

    /**
     * The partition can show a user greeting, such as a welcome-back
     * message, which is kept in `mGreeting` until it is cleared.
     */
    public PartitionPresentable(
            int customerId,
            boolean hasWritePermission,
            UberPollingManager uberPollingManager,
            ArmingStateItem item,
            String greeting,
            BaseResourcesCollection resources,
            int numberOfPartitions,
            Context context) {
        super(
            customerId,
            hasWritePermission,
            null,
            null,
            null,
            uberPollingManager,
            item,
            resources,
            false
        );
        mNumberOfPartitions = numberOfPartitions;
        // This overridable method runs inside the constructor, so an overriding subclass sees its
        // own fields before their initializers have run.
        mDefaultDescription = setDefaultDescription(context);
        mGreeting = greeting;
    }

    /**
     * Returns the label rather than assigning it; the constructor stores the result in
     * mDefaultDescription.
     */
    protected String setDefaultDescription(Context context) {
        return context.getString(R.string.system);
    }

    @Override
    protected Integer getDesiredState() {
        // The object returned by the polling manager is dereferenced directly to get its value.
        return mUberPollingManager.getDesiredPartitionState(getId()).getValue();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return mUberPollingManager.getPollingPartitionIds();
    }

    @Override
    public int getPresentableType() {
        return 1;
    }

    @Override
    public String getDeviceDescription() {
        String description =  mDefaultDescription;
        // With one partition, or zero, the default label is used; only a count above 1 shows the
        // item's own name, so 2 partitions show the item name and 1 shows the default label.
        if (mNumberOfPartitions > 1) {
            description = mItem.getItemName();
        }
        return description;
    }

    @Override
    public CharSequence getContentDescription() {
        // Joins name and status with a newline for the accessibility description.
        return getDeviceDescription() + "\n" + getDeviceStatusDescription();
    }

    public String getGreeting() {
        return mGreeting;
    }

    public boolean shouldShowGreeting() {
        // Null and empty greetings both count as absent, so this returns false after
        // clearGreeting.
        return !BaseStringUtils.isNullOrEmpty(mGreeting);
    }

    public void clearGreeting() {
        mGreeting = null;
    }

    public List<ArmingStateWithValidArmingOptions> getArmingStatesWithValidOptions() {
        return mItem.getArmingStatesWithValidOptions();
    }

    public List<ArmingStateWithInvalidArmingOptions> getArmingStatesWithInvalidOptions() {
        return mItem.getArmingStatesWithInvalidOptions();
    }
}
