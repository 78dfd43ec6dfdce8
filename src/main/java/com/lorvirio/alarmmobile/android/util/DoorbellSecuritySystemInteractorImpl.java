/*
 * Connects a doorbell screen to the customer's partitions and locks. Commands go out through the
 * SecuritySystemClient, and list responses return through the SecuritySystemClientListener
 * callbacks. The SecuritySystem object holds the current items that the query methods read.
 * registerModelDelegate must run before any response can arrive, because it sets this object as
 * the client's listener. Lock commands are remembered per lock id until a lock list shows the
 * requested state. Polling queries read the application's UberPollingManager on each call rather
 * than any state stored here.
 */
package com.lorvirio.alarmmobile.android.util;

import permissions6.Capability;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * A standard implementation of the Doorbells Security System interactor interface.
 */
public class DoorbellSecuritySystemInteractorImpl implements DoorbellSecuritySystemInteractor, SecuritySystemClient.SecuritySystemClientListener
{
    private final AlarmApplication mAlarmApplication;
    private final DoorbellSecuritySystemInteractor.SystemStatusListener mListener;
    private final SecuritySystemClient mSystemClient;
    /**
     * Holds the latest partition and lock items; each response callback writes into it before
     * notifying mListener.
     */
    private final SecuritySystem mSystem;
    /**
     * Maps lock id to the last command id sent for it. A newer command for the same lock
     * overwrites the older one, and an entry is removed only once a lock list shows the lock in
     * the commanded state.
     */
    private final HashMap<Integer, Integer> mLockCommandsSent;

    public DoorbellSecuritySystemInteractorImpl(AlarmApplication alarmApplication, SecuritySystem securitySystem,
                                                SecuritySystemClient securitySystemClient, SystemStatusListener listener)
    {
        mListener = listener;
        mAlarmApplication = alarmApplication;
        mSystem = securitySystem;
        mSystemClient = securitySystemClient;
        mLockCommandsSent = new HashMap<>();
    }

    /**
     * Records each id with its command before the request is sent, so onLocksListResponse can
     * match later lock states. An empty array records nothing and sends nothing. Duplicate ids
     * keep one map entry but all appear in the list.
     */
    @Override
    public void sendLockRequest(int[] lockIds, int commandId)
    {
        final int size = lockIds.length;
        ArrayList<Integer> lockList = new ArrayList<>(size);
        for (int lockId : lockIds)
        {
            mLockCommandsSent.put(lockId, commandId);
            lockList.add(lockId);
        }
        if(lockList.size() > 0){
            mSystemClient.sendLockRequest(lockList, commandId);
        }
    }

    /**
     * Copies the ids into a list and sends one arming command for all of them; unlike locks,
     * nothing is kept to track the outcome, and an empty array sends nothing.
     */
    @Override
    public void sendPartitionRequest(int[] partitionIds, ArmingState command)
    {
        final int size = partitionIds.length;
        ArrayList<Integer> partitionList = new ArrayList<>(size);
        for (int id : partitionIds)
        {
            partitionList.add(id);
        }
        if(partitionList.size() > 0) {
            mSystemClient.sendArmingCommand(partitionList, command);
        }
    }

    /**
     * True as soon as any polled lock has the given desired state, so one lock heading there is
     * enough even if others head elsewhere.
     */
    private boolean pollingForLockState(UberPollingManager pollingMan, Set<Integer> lockIds, int state)
    {
        for (int lockId : lockIds)
        {
            if (pollingMan.getDesiredLockState(lockId) == state)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The answer reflects whatever lock polling the manager has active now, not the commands
     * recorded in mLockCommandsSent.
     */
    @Override
    public boolean isPollingToUnlock()
    {
        UberPollingManager pollingManager = mAlarmApplication.getUberPollingManager();
        Set<Integer> pollingLockIds = pollingManager.getPollingLockIds();
        if (!pollingLockIds.isEmpty())
        {
            // 3 is the unlocked state
            return pollingForLockState(pollingManager, pollingLockIds, 3);
        }
        return false;
    }

    @Override
    public boolean isPollingToLock()
    {
        UberPollingManager pollingManager = mAlarmApplication.getUberPollingManager();
        Set<Integer> pollingLockIds = pollingManager.getPollingLockIds();
        if (!pollingLockIds.isEmpty())
        {
            // 2 is the locked state
            return pollingForLockState(pollingManager, pollingLockIds, 2);
        }
        return false;
    }

    /**
     * True once any polled partition's desired state equals the given ArmingState, compared by
     * reference with ==.
     */
    private boolean pollingForPartitionState(UberPollingManager manager, Set<Integer> ids, ArmingState state)
    {
        for (int id : ids)
        {
            if (manager.getDesiredPartitionState(id) == state)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPollingToDisarm()
    {
        UberPollingManager pollingManager = mAlarmApplication.getUberPollingManager();
        Set<Integer> partitionIds = pollingManager.getPollingPartitionIds();
        if (!partitionIds.isEmpty())
        {
            return pollingForPartitionState(pollingManager, partitionIds, ArmingState.DISARM);
        }
        return false;
    }

    /**
     * Counts stay, away and night as arming; each check rescans the partition ids, so the set may
     * be walked three times.
     */
    @Override
    public boolean isPollingToArm()
    {
        UberPollingManager pollingManager = mAlarmApplication.getUberPollingManager();
        Set<Integer> partitionIds = pollingManager.getPollingPartitionIds();
        if (!partitionIds.isEmpty())
        {
            return pollingForPartitionState(pollingManager, partitionIds, ArmingState.ARM_STAY) ||
                    pollingForPartitionState(pollingManager, partitionIds, ArmingState.ARM_AWAY) ||
                    pollingForPartitionState(pollingManager, partitionIds, ArmingState.ARM_NIGHT);
        }
        return false;
    }

    /**
     * Reports partitions only when the selected customer has read-write REMOTE_ARMING, so a
     * read-only user sees none even if the system has them.
     */
    @Override
    public boolean systemHasPartitions()
    {
        return hasWritePermission(Capability.REMOTE_ARMING) && mSystem.hasPartitions();
    }

    /**
     * Not permission-gated, unlike systemHasPartitions, so it answers from stored items alone.
     */
    @Override
    public boolean systemHasAllPartitionsDisarmed()
    {
        return mSystem.hasAllPartitionsDisarmed();
    }

    @Override
    public boolean systemHasAllPartitionsArmed()
    {
        return mSystem.hasAllPartitionsArmed();
    }

    /**
     * Reports locks only with read-write ZWAVE_LOCKS, so a read-only user sees none even when
     * locks exist.
     */
    @Override
    public boolean systemHasLocks()
    {
        return hasWritePermission(Capability.ZWAVE_LOCKS) && mSystem.hasLocks();
    }

    @Override
    public boolean systemHasAllLocksLocked()
    {
        return mSystem.hasAllLocksLocked();
    }

    @Override
    public boolean systemHasAllLocksUnlocked()
    {
        return mSystem.hasAllLocksUnlocked();
    }

    /**
     * Requests fresh items if either write permission is held; with neither, nothing is sent and
     * the stored items keep their previous contents.
     */
    @Override
    public void updatePartitionAndLockItems()
    {
        if(hasWritePermission(Capability.REMOTE_ARMING) || hasWritePermission(Capability.ZWAVE_LOCKS)) {
            mSystemClient.updatePartitionAndLockItems();
        }
    }

    /**
     * Looks up the selected customer's permissions manager on each call, so a change of customer
     * is picked up without rebuilding this object.
     */
    private boolean hasWritePermission(Capability permEnum){
        return mAlarmApplication.getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager()
                .hasReadWrite(permEnum);
    }

    @Override
    public ArrayList<LockItem> getLockItems()
    {
        return mSystem.getLockItems();
    }

    @Override
    public ArrayList<ArmingStateItem> getPartitionItems()
    {
        return mSystem.getPartitionItems();
    }

    @Override
    public void populateLockStatusLists(ArrayList<LockItem> locked,
                                        ArrayList<LockItem> unlocked, ArrayList<LockItem> failures)
    {
        mSystem.populateLockStatusLists(locked, unlocked, failures);
    }

    @Override
    public void populateArmingStatusLists(ArrayList<ArmingStateItem> armedStay,
                                          ArrayList<ArmingStateItem> armedAway,
                                          ArrayList<ArmingStateItem> disarmed)
    {
        mSystem.populateArmingStatusLists(armedStay, armedAway, disarmed);
    }

    @Override
    public ArrayList<ArmingStateItem> getArmedPartitions()
    {
        return mSystem.getArmedPartitions();
    }

    /**
     * The listener is set before the client is added, so the first response it delivers already
     * reaches this object.
     */
    @Override
    public void registerModelDelegate()
    {
        mSystemClient.setListener(this);
        mAlarmApplication.addModelDelegate(mSystemClient);
    }

    /**
     * Removes only the client from the application; its listener stays set to this object.
     */
    @Override
    public void unregisterModelDelegate()
    {
        mAlarmApplication.removeModelDelegate(mSystemClient);
    }

    /**
     * Stores the locks and reports the list change first, then checks pending commands. Example:
     * after sendLockRequest({7}, 2), a response with lock 7 in state 2 fires
     * onLockItemStateChanged and drops the entry; if lock 7 is still in state 3, the entry stays
     * for the next response.
     */
    @Override
    public void onLocksListResponse(ArrayList<LockItem> locks)
    {
        mSystem.updateLockItems(locks);
        mListener.onLockItemsUpdated();
        for (LockItem lock : locks)
        {
            if (mLockCommandsSent.containsKey(lock.getId()))
            {
                int command = mLockCommandsSent.get(lock.getId());
                // The lock reached the state requested by the command (3 = unlocked, 2 = locked)
                if ((command == 3 &&
                        lock.getState() == 3)
                        || (command == 2 &&
                        lock.getState() == 2))
                {
                    mListener.onLockItemStateChanged(lock);
                    mLockCommandsSent.remove(lock.getId());
                }
            }
        }
    }

    /**
     * Partition responses update the stored items but, unlike lock responses, raise no per-item
     * state callbacks.
     */
    @Override
    public void onSecuritySystemListResponse(ArrayList<ArmingStateItem> partitions)
    {
        mSystem.updatePartitionItems(partitions);
        mListener.onPartitionItemsUpdated();
    }

    /**
     * Updates both lists in one call and raises one combined notification instead of the two
     * separate ones.
     */
    @Override
    public void onDoorbellAssociatedItemsResponse(ArrayList<ArmingStateItem> partitions, ArrayList<LockItem> locks)
    {
        mSystem.updatePartitionAndLockItems(partitions, locks);
        mListener.onPartitionAndLockItemsUpdated();
    }

}
