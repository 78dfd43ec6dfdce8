/*
 * Adapts a lock item for a dashboard card, taking permissions, behaviors, resources and the
 * checked and editable flags from PresentableParams, and polling state from the
 * UberPollingManager. Its status value is chosen by a fixed order of checks. The lock's
 * secure-enrollment flag decides whether error text is offered.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.R;
import app.ui.card.PresentableParams;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;

import java.util.Set;

public class LockPresentable extends OpenCloseDevicePresentable<LockItem, BaseResourcesCollection> {

    /**
     * Presentable model representing errors states specific to lock sensors.
     */
    public LockPresentable(int customerId, UberPollingManager uberPollingManager, LockItem item, PresentableParams params) {
        super(
            customerId,
            params.hasWritePermission(),
            params.getOnClickBehavior(),
            params.getOnLongClickBehavior(),
            params.getOnDialogFinishedBehavior(),
            uberPollingManager,
            item,
            params.getResources(),
            params.getIsChecked(),
            params.isEditable()
            );
    }

    @Override
    protected Integer getDesiredState() {
        // The desired lock state is looked up in the polling manager by this presentable's id, so
        // it reflects a pending request rather than the item.
        return mUberPollingManager.getDesiredLockState(getId());
    }

    @Override
    public Integer getDeviceStatus() {
        // When isMiteRa is false the checks run in order: a lock that is not securely enrolled
        // returns 13 whatever its other state, then a lock that can be unlatched returns 1000000,
        // and otherwise the item's own status is returned. When isMiteRa is true the desired state
        // is returned instead.
        if (!isMiteRa()) {
            if (!mItem.isSecurelyEnrolled()) {
                return 13;
            }
            if (canBeUnlatched()) {
                return 1000000;
            }
            return mItem.getItemStatus();
        } else {
            return getDesiredState();
        }
    }

    @Override
    public Set<Integer> getPollingIds() {
        return mUberPollingManager.getPollingLockIds();
    }

    @Override
    public boolean supportsRemoteControl() {
        return mItem.supportsRemoteControl();
    }

    public boolean canBeUnlatched() {
        // Needs both latch-control support and an item status of exactly 3; a lock at status 3
        // without latch control returns false.
        return mItem.supportsLatchControl() && mItem.getItemStatus() == 3;
    }

    @Override
    public boolean isInMalfunction() {
        return mItem.isInMalfunction();
    }

    @Override
    public int getPresentableType() {
        return 1;
    }

    @Override
    public boolean hasDeviceErrorText() {
        // The insecure-enrollment warning resource is offered only when the lock is not
        // securely enrolled.
        return !mItem.isSecurelyEnrolled();
    }

    @Override
    public int getDeviceErrorStringResId() {
        // Returned for every lock; hasDeviceErrorText decides whether it applies.
        return R.string.locks_insecure_warning;
    }
}
