/*
 * Adds one mutable checked flag to the multi-state presentable; state, polling and styling come
 * unchanged from the parent.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.MultiStateItem;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;

/**
 * A multi-state device that opens and closes (lock, gate, valve), with the checked flag that the
 * check-box device list toggles.
 */
public abstract class OpenCloseDevicePresentable<T extends MultiStateItem, RS extends BaseResourcesCollection>
        extends MultiStateItemPresentable<T, RS> {
    /**
     * Not derived from the item's state; a new presentable starts from the isChecked it is given,
     * and only setChecked changes it afterwards.
     */
    private boolean mIsChecked;

    public OpenCloseDevicePresentable(
            int customerId,
            boolean hasWritePermission,
            Behavior onClickBehavior,
            Behavior onLongClickBehavior,
            Behavior onDialogFinishedBehavior,
            UberPollingManager uberPollingManager,
            T item,
            RS resources,
            boolean isChecked,
            boolean isEditable) {
        // Every argument except isChecked goes to the parent unchanged.
        super(customerId, hasWritePermission, onClickBehavior, onLongClickBehavior, onDialogFinishedBehavior, uberPollingManager, item, resources, isEditable);
        mIsChecked = isChecked;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }
}
