/*
 * Holds a snapshot of lock items and partition arming states and answers summary questions about
 * them. A null or empty list counts as having none, so the getters then return a fresh empty list
 * and every "all" check returns false. The update methods replace a list reference outright, and
 * later queries read whatever was stored last. The populate methods sort the current items into
 * lists the caller supplies.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

import java.util.ArrayList;

public class SecuritySystem {
    private ArrayList<LockItem> mLockItemList;
    private ArrayList<ArmingStateItem> mArmingStateItemList;

    /**
     * Stores the given lists as they are; either may be null, which hasLocks and hasPartitions
     * treat the same as empty.
     */
    public SecuritySystem(ArrayList<LockItem> lockItemList, ArrayList<ArmingStateItem> armingStateItemList) {
        mLockItemList = lockItemList;
        mArmingStateItemList = armingStateItemList;
    }

    public boolean hasLocks() {
        return mLockItemList != null && !mLockItemList.isEmpty();
    }

    /**
     * Returns the stored list itself when it is non-empty, so a caller that modifies it changes
     * this object's state; a null or empty store yields a new empty list.
     */
    public ArrayList<LockItem> getLockItems() {
        return hasLocks() ? mLockItemList : new ArrayList<LockItem>();
    }

    public void updateLockItems(ArrayList<LockItem> lockItems) {
        mLockItemList = lockItems;
    }

    public boolean hasPartitions() {
        return mArmingStateItemList != null && !mArmingStateItemList.isEmpty();
    }

    public ArrayList<ArmingStateItem> getPartitionItems() {
        return hasPartitions() ? mArmingStateItemList : new ArrayList<ArmingStateItem>();
    }

    public void updatePartitionItems(ArrayList<ArmingStateItem> armingStateItems) {
        mArmingStateItemList = armingStateItems;
    }

    public void updatePartitionAndLockItems(ArrayList<ArmingStateItem> armingStateItems, ArrayList<LockItem> lockItems) {
        mArmingStateItemList =  armingStateItems;
        mLockItemList = lockItems;
    }

    /**
     * Builds a new list on each call holding, in stored order, every partition whose status
     * isArmed accepts; with no partitions it stays empty.
     */
    public ArrayList<ArmingStateItem> getArmedPartitions() {
        ArrayList<ArmingStateItem> armedPartitions = new ArrayList<>();
        if (!hasPartitions()) {
            return armedPartitions;
        }

        for (ArmingStateItem item : (getPartitionItems())) {
            if (isArmed(item)) {
                armedPartitions.add(item);
            }
        }

        return armedPartitions;
    }

    /**
     * Stay, away and night all count as armed; a status that is neither one of these nor DISARM
     * lands in the other bucket of populateArmingStatusLists.
     */
    private boolean isArmed(ArmingStateItem item) {
        return item.getStatus() == ArmingState.ARM_STAY || item.getStatus() == ArmingState.ARM_AWAY
                || item.getStatus() == ArmingState.ARM_NIGHT;
    }

    private boolean isDisarmed(ArmingStateItem item) {
        return item.getStatus() == ArmingState.DISARM;
    }

    /**
     * Needs at least one lock: a null or empty list returns false rather than a vacuous true.
     * Returns false at the first lock whose state is not 2, the value isLocked tests; e.g. states
     * [2, 2, 3] give false.
     */
    public boolean hasAllLocksLocked() {
        if (hasLocks()) {
            for (LockItem item : getLockItems()) {
                if (item.getState() != 2) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same shape as hasAllLocksLocked but tests for state 3, the value isUnlocked tests, so a
     * mixed list is neither all locked nor all unlocked.
     */
    public boolean hasAllLocksUnlocked() {
        if (hasLocks()) {
            for (LockItem item : getLockItems()) {
                if (item.getState() != 3) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean isUnlocked(LockItem lockItem) {
        return lockItem.getState() == 3;
    }

    private boolean isLocked(LockItem lockItem) {
        return lockItem.getState() == 2;
    }

    /**
     * Appends to the caller's lists without clearing them first, so lists that already hold items
     * keep them. Each lock goes to exactly one list, and the unlocked test runs before the locked
     * test.
     */
    public void populateLockStatusLists(ArrayList<LockItem> unlockedItems, ArrayList<LockItem> lockedItems, ArrayList<LockItem> otherItems) {
        if (hasLocks()) {
            for (LockItem item : getLockItems()) {
                if (isUnlocked(item)) {
                    unlockedItems.add(item);
                } else if (isLocked(item)) {
                    lockedItems.add(item);
                } else {
                    otherItems.add(item);
                }
            }
        }
    }

    /**
     * Repeats the three-status test of isArmed inline, so the two must be changed together;
     * returns false when there are no partitions.
     */
    public boolean hasAllPartitionsArmed() {
        if (hasPartitions()) {
            for (ArmingStateItem item: getPartitionItems()) {
                if (item.getStatus() != ArmingState.ARM_STAY && item.getStatus() != ArmingState.ARM_AWAY
                        && item.getStatus() != ArmingState.ARM_NIGHT) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean hasAllPartitionsDisarmed() {
        if (hasPartitions()) {
            for (ArmingStateItem item: getPartitionItems()) {
                if (item.getStatus() != ArmingState.DISARM) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tests disarmed first, then armed; each partition goes to exactly one list, appended without
     * clearing.
     */
    public void populateArmingStatusLists(ArrayList<ArmingStateItem> disarmedItems, ArrayList<ArmingStateItem> armedItems,
                                          ArrayList<ArmingStateItem> otherItems) {
        if (hasPartitions()) {
            for (ArmingStateItem item : getPartitionItems()) {
                if (isDisarmed(item)) {
                    disarmedItems.add(item);
                } else if (isArmed(item)) {
                    armedItems.add(item);
                } else {
                    otherItems.add(item);
                }
            }
        }
    }
}
