/*
 * Keeps an in-memory, per-customer cache of device and feature state, with each customer's data
 * held in one lazily created CustomerState inside a concurrent map. Every public method that takes
 * a customerId first calls ensureState and then getState, so reads and writes create the customer
 * entry on demand. If the entry is missing anyway, because clear ran in between, the method logs
 * and falls back to a default: 0, -1, false, null, an UNKNOWN status or a fresh empty collection.
 * Methods that take a list of items instead look each item's customer up directly, touch only
 * customers that already exist, and remove or reset single entries. Id sets and maps are returned
 * as live views, so callers see and can change the cache itself.
 */
package app.state;

import android.util.Pair;

import arming.ArmingState;
import app.customer.CustomerItem;
import app.device2.ShadeState;
import app.device2.ThermostatState;
import app.gate.GateItem;
import app.level.LevelItem;
import app.position.PositionItem;
import app.queue.QueueItem;
import app.shades.Shade;
import app.tracking.TrackedItem;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * All state lives in the states map; there is no per-instance lock, and thread safety rests on the
 * concurrent maps and sets, the volatile flags and the atomic arming pair.
 */
public class StateCache {
    /**
     * Keyed by customer id. Entries are only added by ensureState's putIfAbsent and only dropped
     * all at once by clear, so a CustomerState, once created, is shared by every caller until the
     * next clear.
     */
    private final ConcurrentHashMap<Integer, CustomerState> states = new ConcurrentHashMap();

    /**
     * Holds one customer's cached values, one map or set per kind of value, all keyed by asset or
     * device id. Every collection is concurrent, so methods here need no synchronization, and
     * several getters hand out the live collections themselves.
     */
    private static class CustomerState {
        /**
         * Packs both arming flags into one immutable Pair, with stay as first and away as second,
         * so a reader always gets the two values from the same write and never a mix of an old and
         * a new one.
         */
        private final AtomicReference<Pair<Boolean, Boolean>> armingState;
        /**
         * The feature flags are volatile so that a change made on one thread is visible to readers
         * on others; all start false and change only through their setters.
         */
        private volatile boolean audioEnabled;
        private volatile boolean cameraEnabled;
        private volatile boolean elevatorEnabled;
        private volatile boolean intercomEnabled;
        private volatile boolean irrigationEnabled;
        private volatile boolean lightEnabled;
        private volatile boolean readerEnabled;
        private volatile boolean securityEnabled;
        private volatile boolean sensorEnabled;
        /**
         * Plain id sets like this one are ConcurrentHashMap-backed, so they reject null elements
         * and can be iterated while other threads add or remove ids.
         */
        private final Set<Integer> ids = Collections.newSetFromMap(new ConcurrentHashMap());
        /**
         * The only map holding whole objects rather than numbers; getItem returns null for an id
         * that has no entry.
         */
        private final ConcurrentHashMap<Integer, ThermostatState> itemById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> modeById;
        /**
         * Status values are boxed Integers passed straight through; since ConcurrentHashMap
         * rejects null values, putStatus with a null status throws NullPointerException.
         */
        private final ConcurrentHashMap<Integer, Integer> statusById = new ConcurrentHashMap();
        /**
         * An id absent from this map reads as false in isFlagged, the same as an id stored with
         * false; only getFlagIds tells the two apart.
         */
        private final ConcurrentHashMap<Integer, Boolean> flagById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> setpointById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> targetById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> levelById = new ConcurrentHashMap();
        private final Set<Integer> pendingIds = Collections.newSetFromMap(new ConcurrentHashMap());
        private final ConcurrentHashMap<Integer, Integer> volumeById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> channelById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> speedById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> stateById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> valueById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> brightnessById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> positionById = new ConcurrentHashMap();
        /**
         * Through addActive and removeActivity, an id is added to confirmedIds only together with
         * activeIds, and removeActivity drops it from both sets at once.
         */
        private final Set<Integer> activeIds = Collections.newSetFromMap(new ConcurrentHashMap());
        private final Set<Integer> confirmedIds = Collections.newSetFromMap(new ConcurrentHashMap());
        private final ConcurrentHashMap<Integer, Integer> temperatureById = new ConcurrentHashMap();
        private final Set<Integer> alertIds = Collections.newSetFromMap(new ConcurrentHashMap());
        /**
         * Unlike the other numeric maps, a missing limit reads as -1, so a stored limit of 0 can
         * be told apart from no limit.
         */
        private final ConcurrentHashMap<Integer, Integer> limitById = new ConcurrentHashMap();
        /**
         * Maps a group id to the list of asset ids given to putGroup; the list is stored as
         * passed, so later changes the caller makes to that list show up here.
         */
        private final ConcurrentHashMap<Integer, List<Integer>> groupsById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, String> namesById = new ConcurrentHashMap();
        private final Set<Integer> extraIds = Collections.newSetFromMap(new ConcurrentHashMap());
        private final Set<Integer> remoteSensorIds = Collections.newSetFromMap(new ConcurrentHashMap());
        private final Set<Integer> queuedIds = Collections.newSetFromMap(new ConcurrentHashMap());
        /**
         * maxLevelById and minLevelById are filled and cleared together by putMaxMin and
         * removeMaxMin, so a device id is in both maps or in neither through those methods.
         */
        private final ConcurrentHashMap<Integer, Integer> maxLevelById = new ConcurrentHashMap();
        private final ConcurrentHashMap<Integer, Integer> minLevelById = new ConcurrentHashMap();

        /**
         * A new customer starts with empty collections, every feature flag false and the arming
         * pair (false, false).
         */
        CustomerState() {
            this.modeById = new ConcurrentHashMap();
            this.armingState = new AtomicReference(new Pair(Boolean.valueOf(false), Boolean.valueOf(false)));
        }

        /**
         * Reads the pair once and takes its first element, so the value comes from a single atomic
         * snapshot.
         */
        boolean isArmedStay() {
            return ((Boolean) ((Pair) this.armingState.get()).first).booleanValue();
        }

        boolean isArmedAway() {
            return ((Boolean) ((Pair) this.armingState.get()).second).booleanValue();
        }

        /**
         * Replaces the whole pair in one atomic set, rather than changing one flag, which is what
         * keeps stay and away consistent for concurrent readers.
         */
        void setArmingState(boolean armedStay, boolean armedAway) {
            this.armingState.set(new Pair(Boolean.valueOf(armedStay), Boolean.valueOf(armedAway)));
        }

        /**
         * A missing id yields 0, so a caller cannot tell a cached temperature of 0 from no cached
         * temperature without checking getTemperatureIds.
         */
        int getTemperature(int assetId) {
            Integer val = (Integer) this.temperatureById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putTemperature(int assetId, int temperature) {
            this.temperatureById.put(Integer.valueOf(assetId), Integer.valueOf(temperature));
        }

        /**
         * Returns the map's live key-set view; removing an id from it deletes that id's
         * temperature from the map, which is how removeTemperature works.
         */
        Set<Integer> getTemperatureIds() {
            return this.temperatureById.keySet();
        }

        int getSetpoint(int assetId) {
            Integer val = (Integer) this.setpointById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        /**
         * Writes the same setpoint to every id in the list; an empty list changes nothing, a null
         * list or a null element throws NullPointerException, and a repeated id is simply
         * overwritten with the same value.
         */
        void putSetpoint(List<Integer> assetIds, int setpoint) {
            for (Integer assetId : assetIds) {
                this.setpointById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(setpoint));
            }
        }

        Set<Integer> getSetpointIds() {
            return this.setpointById.keySet();
        }

        void removeSetpoint(int assetId) {
            this.setpointById.remove(Integer.valueOf(assetId));
        }

        int getMode(int assetId) {
            Integer val = (Integer) this.modeById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putMode(List<Integer> assetIds, int mode) {
            for (Integer assetId : assetIds) {
                this.modeById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(mode));
            }
        }

        Set<Integer> getModeIds() {
            return this.modeById.keySet();
        }

        void removeMode(int assetId) {
            this.modeById.remove(Integer.valueOf(assetId));
        }

        /**
         * A missing id reads as the value of ArmingState.UNKNOWN rather than 0, and the boxed
         * Integer is returned as stored.
         */
        Integer getStatus(int assetId) {
            Integer val = (Integer) this.statusById.get(Integer.valueOf(assetId));
            if (val == null) {
                return Integer.valueOf(ArmingState.UNKNOWN.getValue());
            }
            return val;
        }

        /**
         * The one shared status object is stored under each listed id; a null status makes the
         * first put throw, so no id in the list is written.
         */
        void putStatus(List<Integer> assetIds, Integer status) {
            for (Integer assetId : assetIds) {
                this.statusById.put(Integer.valueOf(assetId.intValue()), status);
            }
        }

        Set<Integer> getStatusIds() {
            return this.statusById.keySet();
        }

        void removeStatus(int assetId) {
            this.statusById.remove(Integer.valueOf(assetId));
        }

        int getPosition(int assetId) {
            Integer val = (Integer) this.positionById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putPosition(List<Integer> assetIds, int position) {
            for (Integer assetId : assetIds) {
                this.positionById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(position));
            }
        }

        Set<Integer> getPositionIds() {
            return this.positionById.keySet();
        }

        int getSpeed(int assetId) {
            Integer val = (Integer) this.speedById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putSpeed(List<Integer> assetIds, int speed) {
            for (Integer assetId : assetIds) {
                this.speedById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(speed));
            }
        }

        Set<Integer> getSpeedIds() {
            return this.speedById.keySet();
        }

        void removeSpeed(int assetId) {
            this.speedById.remove(Integer.valueOf(assetId));
        }

        /**
         * Null-safe lookup: returns true only when the id maps to Boolean true.
         */
        boolean isFlagged(int assetId) {
            Boolean val = (Boolean) this.flagById.get(Integer.valueOf(assetId));
            return val != null && val.booleanValue();
        }

        /**
         * Sets each listed id to the single given value; the public putFlag calls it twice to
         * record positives and negatives.
         */
        void putFlag(List<Integer> assetIds, boolean flag) {
            for (Integer assetId : assetIds) {
                this.flagById.put(Integer.valueOf(assetId.intValue()), Boolean.valueOf(flag));
            }
        }

        Set<Integer> getFlagIds() {
            return this.flagById.keySet();
        }

        void removeFlag(int assetId) {
            this.flagById.remove(Integer.valueOf(assetId));
        }

        int getTarget(int assetId) {
            Integer val = (Integer) this.targetById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putTarget(List<Integer> assetIds, int target) {
            for (Integer assetId : assetIds) {
                this.targetById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(target));
            }
        }

        Set<Integer> getTargetIds() {
            return this.targetById.keySet();
        }

        void removeTarget(int assetId) {
            this.targetById.remove(Integer.valueOf(assetId));
        }

        /**
         * Returns -1 for an id with no stored limit; see limitById.
         */
        int getLimit(int assetId) {
            Integer val = (Integer) this.limitById.get(Integer.valueOf(assetId));
            if (val == null) {
                return -1;
            }
            return val.intValue();
        }

        void putLimit(int assetId, int limit) {
            this.limitById.put(Integer.valueOf(assetId), Integer.valueOf(limit));
        }

        Set<Integer> getLimitIds() {
            return this.limitById.keySet();
        }

        /**
         * A missing max level reads as 0, and the same holds for getMinLevel here, though the
         * public getMinLevel returns -1 when the whole customer state is missing.
         */
        int getMaxLevel(int assetId) {
            Integer val = (Integer) this.maxLevelById.get(Integer.valueOf(assetId));
            if (val != null) {
                return val.intValue();
            }
            return 0;
        }

        int getMinLevel(int assetId) {
            Integer val = (Integer) this.minLevelById.get(Integer.valueOf(assetId));
            if (val != null) {
                return val.intValue();
            }
            return 0;
        }

        /**
         * Copies max and min levels from each shade state under its device id; if a device appears
         * twice in the list the later entry wins for both values.
         */
        void putMaxMin(List<? extends ShadeState> shadeStates) {
            for (ShadeState shadeState : shadeStates) {
                this.maxLevelById.put(Integer.valueOf(shadeState.getDeviceId()), Integer.valueOf(shadeState.getMaxLevel()));
                this.minLevelById.put(Integer.valueOf(shadeState.getDeviceId()), Integer.valueOf(shadeState.getMinLevel()));
            }
        }

        /**
         * Only the max-level map's keys are exposed; because putMaxMin and removeMaxMin change
         * both maps together, these ids also show which devices have a min level.
         */
        Set<Integer> getMaxLevelIds() {
            return this.maxLevelById.keySet();
        }

        /**
         * Removes both levels for the id so the two maps stay in step.
         */
        void removeMaxMin(int assetId) {
            this.maxLevelById.remove(Integer.valueOf(assetId));
            this.minLevelById.remove(Integer.valueOf(assetId));
        }

        int getLevel(int assetId) {
            Integer val = (Integer) this.levelById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putLevel(List<Integer> assetIds, int level) {
            for (Integer assetId : assetIds) {
                this.levelById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(level));
            }
        }

        Set<Integer> getLevelIds() {
            return this.levelById.keySet();
        }

        void removeLevel(int assetId) {
            this.levelById.remove(Integer.valueOf(assetId));
        }

        /**
         * Unlike the numeric caches, pending, queued, alert, extra and remote-sensor ids are plain
         * sets, and the getter returns the live set, so callers remove members directly from it.
         */
        Set<Integer> getPendingIds() {
            return this.pendingIds;
        }

        /**
         * Adds every id in the list; ids already present stay once, and a null element throws
         * because the backing map rejects null keys.
         */
        void addPending(List<Integer> assetIds) {
            this.pendingIds.addAll(assetIds);
        }

        Set<Integer> getQueuedIds() {
            return this.queuedIds;
        }

        void addQueued(List<Integer> assetIds) {
            this.queuedIds.addAll(assetIds);
        }

        void removeQueued(int assetId) {
            this.queuedIds.remove(Integer.valueOf(assetId));
        }

        int getVolume(int assetId) {
            Integer val = (Integer) this.volumeById.get(Integer.valueOf(assetId));
            if (val == null) {
                return 0;
            }
            return val.intValue();
        }

        void putVolume(List<Integer> assetIds, int volume) {
            for (Integer assetId : assetIds) {
                this.volumeById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(volume));
            }
        }

        Set<Integer> getVolumeIds() {
            return this.volumeById.keySet();
        }

        void removeVolume(int assetId) {
            this.volumeById.remove(Integer.valueOf(assetId));
        }

        /**
         * Value, state and channel numbers are stored by id but exposed only through their key
         * sets, so callers learn which ids have an entry.
         */
        void putValue(int assetId, int value) {
            this.valueById.put(Integer.valueOf(assetId), Integer.valueOf(value));
        }

        Set<Integer> getValueIds() {
            return this.valueById.keySet();
        }

        /**
         * Clears both the active and the confirmed mark for the id; removing an id that is in
         * neither set is a no-op.
         */
        void removeActivity(int assetId) {
            this.activeIds.remove(Integer.valueOf(assetId));
            this.confirmedIds.remove(Integer.valueOf(assetId));
        }

        Set<Integer> getActiveIds() {
            return this.activeIds;
        }

        Set<Integer> getConfirmedIds() {
            return this.confirmedIds;
        }

        /**
         * Marks the id active and, only when confirmed is true, confirmed as well; a later call
         * with false does not clear an earlier confirmation, so addActive(5, true) then
         * addActive(5, false) leaves 5 in both sets.
         */
        void addActive(int assetId, boolean confirmed) {
            this.activeIds.add(Integer.valueOf(assetId));
            if (confirmed) {
                this.confirmedIds.add(Integer.valueOf(assetId));
            }
        }

        void putState(int assetId, int state) {
            this.stateById.put(Integer.valueOf(assetId), Integer.valueOf(state));
        }

        Set<Integer> getStateIds() {
            return this.stateById.keySet();
        }

        /**
         * Each setter only writes its volatile flag; there is no check of the previous value and
         * no notification.
         */
        void setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
        }

        void setIntercomEnabled(boolean intercomEnabled) {
            this.intercomEnabled = intercomEnabled;
        }

        void setSecurityEnabled(boolean securityEnabled) {
            this.securityEnabled = securityEnabled;
        }

        void setElevatorEnabled(boolean elevatorEnabled) {
            this.elevatorEnabled = elevatorEnabled;
        }

        void setLightEnabled(boolean lightEnabled) {
            this.lightEnabled = lightEnabled;
        }

        void setIrrigationEnabled(boolean irrigationEnabled) {
            this.irrigationEnabled = irrigationEnabled;
        }

        void setReaderEnabled(boolean readerEnabled) {
            this.readerEnabled = readerEnabled;
        }

        void setCameraEnabled(boolean cameraEnabled) {
            this.cameraEnabled = cameraEnabled;
        }

        void setSensorEnabled(boolean sensorEnabled) {
            this.sensorEnabled = sensorEnabled;
        }

        /**
         * Reads of the volatile flags see the latest write made by any thread.
         */
        boolean isAudioEnabled() {
            return this.audioEnabled;
        }

        boolean isIntercomEnabled() {
            return this.intercomEnabled;
        }

        boolean isSecurityEnabled() {
            return this.securityEnabled;
        }

        boolean isElevatorEnabled() {
            return this.elevatorEnabled;
        }

        boolean isLightEnabled() {
            return this.lightEnabled;
        }

        boolean isIrrigationEnabled() {
            return this.irrigationEnabled;
        }

        boolean isReaderEnabled() {
            return this.readerEnabled;
        }

        boolean isCameraEnabled() {
            return this.cameraEnabled;
        }

        boolean isSensorEnabled() {
            return this.sensorEnabled;
        }

        Set<Integer> getBrightnessIds() {
            return this.brightnessById.keySet();
        }

        void putBrightness(List<Integer> assetIds, int brightness) {
            for (Integer assetId : assetIds) {
                this.brightnessById.put(Integer.valueOf(assetId.intValue()), Integer.valueOf(brightness));
            }
        }

        Set<Integer> getChannelIds() {
            return this.channelById.keySet();
        }

        void putChannel(int assetId, int channel) {
            this.channelById.put(Integer.valueOf(assetId), Integer.valueOf(channel));
        }

        Set<Integer> getAlertIds() {
            return this.alertIds;
        }

        void addAlert(int assetId) {
            this.alertIds.add(Integer.valueOf(assetId));
        }

        /**
         * Returns the live name map; callers such as removeName delete entries straight from it.
         */
        Map<Integer, String> getNames() {
            return this.namesById;
        }

        void putName(int assetId, String name) {
            this.namesById.put(Integer.valueOf(assetId), name);
        }

        Map<Integer, List<Integer>> getGroups() {
            return this.groupsById;
        }

        /**
         * Replaces any group already stored under groupId; a null list throws because the backing
         * map rejects null values.
         */
        void putGroup(int groupId, List<Integer> assetIds) {
            this.groupsById.put(Integer.valueOf(groupId), assetIds);
        }

        Set<Integer> getExtraIds() {
            return this.extraIds;
        }

        void addExtraIds(List<Integer> assetIds) {
            this.extraIds.addAll(assetIds);
        }

        void removeExtra(int assetId) {
            this.extraIds.remove(Integer.valueOf(assetId));
        }

        Set<Integer> getRemoteSensorIds() {
            return this.remoteSensorIds;
        }

        /**
         * Unboxes and reboxes each element before adding it, so a null element throws
         * NullPointerException partway through, leaving earlier ids added.
         */
        void addRemoteSensors(List<Integer> assetIds) {
            for (Integer i : assetIds) {
                this.remoteSensorIds.add(Integer.valueOf(i.intValue()));
            }
        }

        void removeRemoteSensor(int assetId) {
            this.remoteSensorIds.remove(Integer.valueOf(assetId));
        }

        /**
         * Returns null when no item is cached for the id.
         */
        ThermostatState getItem(int assetId) {
            return (ThermostatState) this.itemById.get(Integer.valueOf(assetId));
        }

        /**
         * Overwrites any item already cached for the id; a null item throws because the backing
         * map rejects null values.
         */
        void putItem(int assetId, ThermostatState item) {
            this.itemById.put(Integer.valueOf(assetId), item);
        }

        void removeItem(int assetId) {
            this.itemById.remove(Integer.valueOf(assetId));
        }

        Set<Integer> getItemIds() {
            return this.itemById.keySet();
        }

        /**
         * Adds the single id to the tracked id set; adding it again changes nothing.
         */
        void addIds(int assetId) {
            this.ids.add(Integer.valueOf(assetId));
        }

        Set<Integer> getIds() {
            return this.ids;
        }
    }

    /**
     * putIfAbsent makes creation race-free: when two threads ask for a new customer at once, only
     * one CustomerState is kept and both then use it. The argument is built on every call, and the
     * new instance is discarded when an entry already exists.
     */
    private void ensureState(int customerId) {
        this.states.putIfAbsent(Integer.valueOf(customerId), new CustomerState());
    }

    /**
     * Called right after ensureState, so a null here means the entry was removed between the two
     * calls, for example by clear; callers then use their own fallback value.
     */
    private CustomerState getState(int customerId) {
        CustomerState pollingIds = (CustomerState) this.states.get(Integer.valueOf(customerId));
        if (pollingIds != null) {
            return pollingIds;
        }
        // The state can be missing if clear() ran concurrently; log it and return null.
        AlarmException ex = new AlarmException("Polling id collection is null. It is likely that the polling id collection was cleared due to some race condition.");
        Logger2.logDebugThrowable(ex, ex.getMessage());
        return pollingIds;
    }

    /**
     * Drops every customer at once. Threads already holding a CustomerState keep working on the
     * detached object, and their writes are not seen by later lookups, which start from a fresh
     * state.
     */
    public void clear() {
        this.states.clear();
    }

    /**
     * Resets both arming flags to false for each listed customer that already has a state;
     * customers with no state are skipped and none is created. The same lookup pattern is used by
     * every list-based reset and remove below.
     */
    public void resetArming(ArrayList<CynoRelAlarm> customers) {
        Iterator<CynoRelAlarm> it = customers.iterator();
        while (it.hasNext()) {
            CynoRelAlarm customer = (CynoRelAlarm) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setArmingState(false, false);
            }
        }
    }

    /**
     * Turns the audio flag off for each listed item's customer; several items of one customer
     * simply reset the same flag more than once.
     */
    public void resetAudioEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setAudioEnabled(false);
            }
        }
    }

    /**
     * Same reset as resetAudioEnabled, but driven by a list of CustomerItem instead of controller
     * items.
     */
    public void resetAudioEnabledByCustomer(ArrayList<CustomerItem> customers) {
        Iterator<CustomerItem> it = customers.iterator();
        while (it.hasNext()) {
            CustomerItem customer = (CustomerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setAudioEnabled(false);
            }
        }
    }

    /**
     * Clears the intercom flag for each listed customer that has a state; an empty list does
     * nothing and a null list throws NullPointerException.
     */
    public void resetIntercomEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setIntercomEnabled(false);
            }
        }
    }

    public void resetSecurityEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setSecurityEnabled(false);
            }
        }
    }

    public void resetElevatorEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setElevatorEnabled(false);
            }
        }
    }

    public void resetLightEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setLightEnabled(false);
            }
        }
    }

    /**
     * Turns irrigation off for the customers of the listed controllers;
     * resetIrrigationEnabledByCustomer does the same from CustomerItem entries.
     */
    public void resetIrrigationEnabled(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setIrrigationEnabled(false);
            }
        }
    }

    public void resetIrrigationEnabledByCustomer(ArrayList<CustomerItem> customers) {
        Iterator<CustomerItem> it = customers.iterator();
        while (it.hasNext()) {
            CustomerItem customer = (CustomerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setIrrigationEnabled(false);
            }
        }
    }

    public void resetReaderEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setReaderEnabled(false);
            }
        }
    }

    public void resetCameraEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setCameraEnabled(false);
            }
        }
    }

    public void resetSensorEnabled(ArrayList<AudioControllerItem> customers) {
        Iterator<AudioControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            AudioControllerItem customer = (AudioControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.setSensorEnabled(false);
            }
        }
    }

    /**
     * Returns false both when the customer is not armed stay and when its state vanished between
     * ensureState and getState.
     */
    public boolean isArmedStay(int customerId) {
        // Creating the state on a read means that merely querying an unknown customer registers it
        // with default values.
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isArmedStay();
        }
        return false;
    }

    public boolean isArmedAway(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isArmedAway();
        }
        return false;
    }

    /**
     * The customer id sits between the two flags in the parameter list, unlike the inner
     * setArmingState(stay, away), so callers must keep the order straight.
     */
    public void setArmingState(boolean stay, int customerId, boolean away) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setArmingState(stay, away);
        }
    }

    /**
     * Falls back to 0 when the state is missing, matching the inner default for an uncached
     * temperature.
     */
    public int getTemperature(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getTemperature(assetId);
        }
        return 0;
    }

    public void putTemperature(int assetId, int temperature, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putTemperature(assetId, temperature);
        }
    }

    /**
     * The returned set is the live key view when the state exists; the empty HashSet fallback is
     * detached, so changes made to it are lost.
     */
    public Set<Integer> getTemperatureIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getTemperatureIds();
        }
        return new HashSet();
    }

    /**
     * Removes each listed controller's id from its customer's temperature cache by deleting the
     * key through the live key-set view.
     */
    public void removeTemperature(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getTemperatureIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    public int getSetpoint(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getSetpoint(assetId);
        }
        return 0;
    }

    public void putSetpoint(List<Integer> assetIds, int setpoint, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putSetpoint(assetIds, setpoint);
        }
    }

    public Set<Integer> getSetpointIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getSetpointIds();
        }
        return new HashSet();
    }

    /**
     * Drops the setpoint cached for each listed garage door's id in its customer's state.
     */
    public void removeSetpoint(ArrayList<GarageDoorItem> customers) {
        Iterator<GarageDoorItem> it = customers.iterator();
        while (it.hasNext()) {
            GarageDoorItem customer = (GarageDoorItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeSetpoint(customer.getId());
            }
        }
    }

    public int getMode(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getMode(assetId);
        }
        return 0;
    }

    public void putMode(List<Integer> assetIds, int mode, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putMode(assetIds, mode);
        }
    }

    public Set<Integer> getModeIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getModeIds();
        }
        return new HashSet();
    }

    /**
     * Locks are matched by getItemId rather than getId, so the mode cache must be keyed by that
     * same item id for removal to hit.
     */
    public void removeMode(ArrayList<LockItem> customers) {
        Iterator<LockItem> it = customers.iterator();
        while (it.hasNext()) {
            LockItem customer = (LockItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeMode(customer.getItemId());
            }
        }
    }

    /**
     * The fallback when the state is missing is the same UNKNOWN value the inner getter uses for
     * an uncached id, so callers see one consistent default.
     */
    public Integer getStatus(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getStatus(assetId);
        }
        return Integer.valueOf(ArmingState.UNKNOWN.getValue());
    }

    /**
     * The same status is applied to all listed ids; see the inner putStatus for the null case.
     */
    public void putStatus(List<Integer> assetIds, Integer status, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putStatus(assetIds, status);
        }
    }

    public Set<Integer> getStatusIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getStatusIds();
        }
        return new HashSet();
    }

    /**
     * Removes the status for each listed arming-state item's id within that item's customer.
     */
    public void removeStatus(ArrayList<ArmingStateItem> customers) {
        Iterator<ArmingStateItem> it = customers.iterator();
        while (it.hasNext()) {
            ArmingStateItem customer = (ArmingStateItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeStatus(customer.getId());
            }
        }
    }

    public int getPosition(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getPosition(assetId);
        }
        return 0;
    }

    public void putPosition(List<Integer> assetIds, int position, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putPosition(assetIds, position);
        }
    }

    public Set<Integer> getPositionIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getPositionIds();
        }
        return new HashSet();
    }

    /**
     * Deletes each position through the live key-set view, which removes the mapping itself.
     */
    public void removePosition(ArrayList<PositionItem> customers) {
        Iterator<PositionItem> it = customers.iterator();
        while (it.hasNext()) {
            PositionItem customer = (PositionItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getPositionIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    public int getSpeed(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getSpeed(assetId);
        }
        return 0;
    }

    public void putSpeed(List<Integer> assetIds, int speed, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putSpeed(assetIds, speed);
        }
    }

    public Set<Integer> getSpeedIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getSpeedIds();
        }
        return new HashSet();
    }

    /**
     * Removes the cached speed for each listed elevator's id.
     */
    public void removeSpeed(ArrayList<ElevatorItem> customers) {
        Iterator<ElevatorItem> it = customers.iterator();
        while (it.hasNext()) {
            ElevatorItem customer = (ElevatorItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeSpeed(customer.getId());
            }
        }
    }

    /**
     * False when the customer state is missing or the asset is not flagged true.
     */
    public boolean isFlagged(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        return state != null && state.isFlagged(assetId);
    }

    /**
     * Writes positives as true first and then negatives as false, so an id in both lists ends up
     * false; for example positives [3, 4] and negatives [4] leave 3 true and 4 false.
     */
    public void putFlag(List<Integer> positiveIds, List<Integer> negativeIds, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putFlag(positiveIds, true);
            state.putFlag(negativeIds, false);
        }
    }

    public Set<Integer> getFlagIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getFlagIds();
        }
        return new HashSet();
    }

    /**
     * Removes each listed sensor's flag entry, so afterwards it reads false and no longer appears
     * in getFlagIds.
     */
    public void removeFlag(ArrayList<SensorStatusItem> customers) {
        Iterator<SensorStatusItem> it = customers.iterator();
        while (it.hasNext()) {
            SensorStatusItem customer = (SensorStatusItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeFlag(customer.getId());
            }
        }
    }

    public int getTarget(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getTarget(assetId);
        }
        return 0;
    }

    public void putTarget(List<Integer> assetIds, int target, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putTarget(assetIds, target);
        }
    }

    public Set<Integer> getTargetIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getTargetIds();
        }
        return new HashSet();
    }

    /**
     * Removes the cached target for each listed gate's id.
     */
    public void removeTarget(ArrayList<GateItem> customers) {
        Iterator<GateItem> it = customers.iterator();
        while (it.hasNext()) {
            GateItem customer = (GateItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeTarget(customer.getId());
            }
        }
    }

    /**
     * Returns -1 both for a missing state and for an asset with no stored limit.
     */
    public int getLimit(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getLimit(assetId);
        }
        return -1;
    }

    /**
     * Note the argument order asset, customer, limit, which differs from most other put methods
     * here.
     */
    public void putLimit(int assetId, int customerId, int limit) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putLimit(assetId, limit);
        }
    }

    public Set<Integer> getLimitIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getLimitIds();
        }
        return new HashSet();
    }

    /**
     * Deletes each controller's limit through the live key-set view, after which getLimit reads -1
     * again.
     */
    public void removeLimit(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getLimitIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Falls back to 0 when the state is missing, the same as for an uncached device.
     */
    public int getMaxLevel(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getMaxLevel(assetId);
        }
        return 0;
    }

    /**
     * Returns -1 only when the customer state is missing; with a state present an uncached device
     * reads 0 from the inner getter.
     */
    public int getMinLevel(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getMinLevel(assetId);
        }
        return -1;
    }

    /**
     * Caches max and min levels for every shade state in the list under the given customer.
     */
    public void putMaxMin(List<? extends ShadeState> shadeStates, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putMaxMin(shadeStates);
        }
    }

    /**
     * Unlike the other list-based removals this goes through getState, so a listed shade whose
     * customer has no state causes a debug log entry before being skipped; shades are matched by
     * getItemId.
     */
    public void removeMaxMin(ArrayList<Shade> customers) {
        Iterator<Shade> it = customers.iterator();
        while (it.hasNext()) {
            Shade customer = (Shade) it.next();
            CustomerState state = getState(customer.getCustomerId());
            if (state != null) {
                state.removeMaxMin(customer.getItemId());
            }
        }
    }

    /**
     * Live view of the max-level keys, which by putMaxMin also name the devices with a cached min
     * level.
     */
    public Set<Integer> getMaxLevelIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getMaxLevelIds();
        }
        return new HashSet();
    }

    public int getLevel(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getLevel(assetId);
        }
        return 0;
    }

    public void putLevel(List<Integer> assetIds, int level, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putLevel(assetIds, level);
        }
    }

    public Set<Integer> getLevelIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getLevelIds();
        }
        return new HashSet();
    }

    /**
     * Removes the cached level for each listed level item's id.
     */
    public void removeLevel(ArrayList<LevelItem> customers) {
        Iterator<LevelItem> it = customers.iterator();
        while (it.hasNext()) {
            LevelItem customer = (LevelItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeLevel(customer.getId());
            }
        }
    }

    /**
     * The live pending set is returned, so ids added later through addPending show up in it.
     */
    public Set<Integer> getPendingIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getPendingIds();
        }
        return new HashSet();
    }

    public void addPending(List<Integer> assetIds, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addPending(assetIds);
        }
    }

    /**
     * Removes each listed controller's id from the pending set of its customer.
     */
    public void removePending(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getPendingIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Returns the customer's live queued set or a detached empty set when the state is missing.
     */
    public Set<Integer> getQueuedIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getQueuedIds();
        }
        return new HashSet();
    }

    public void addQueued(List<Integer> assetIds, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addQueued(assetIds);
        }
    }

    /**
     * Removes each listed queue item's id from its customer's queued set.
     */
    public void removeQueued(ArrayList<QueueItem> customers) {
        Iterator<QueueItem> it = customers.iterator();
        while (it.hasNext()) {
            QueueItem customer = (QueueItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeQueued(customer.getId());
            }
        }
    }

    public int getVolume(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getVolume(assetId);
        }
        return 0;
    }

    public void putVolume(List<Integer> assetIds, int volume, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putVolume(assetIds, volume);
        }
    }

    public Set<Integer> getVolumeIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getVolumeIds();
        }
        return new HashSet();
    }

    /**
     * Drops the cached volume for each listed reader's id.
     */
    public void removeVolume(ArrayList<ReaderItem> customers) {
        Iterator<ReaderItem> it = customers.iterator();
        while (it.hasNext()) {
            ReaderItem customer = (ReaderItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeVolume(customer.getId());
            }
        }
    }

    /**
     * Records a value for the asset; callers can then find the asset in getValueIds.
     */
    public void putValue(int assetId, int value, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putValue(assetId, value);
        }
    }

    public Set<Integer> getValueIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getValueIds();
        }
        return new HashSet();
    }

    /**
     * Deletes each reader's value through the live key-set view of the value map.
     */
    public void removeValue(ArrayList<ReaderItem> customers) {
        Iterator<ReaderItem> it = customers.iterator();
        while (it.hasNext()) {
            ReaderItem customer = (ReaderItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getValueIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * For each listed car, removes its id from both the active and the confirmed set of its
     * customer.
     */
    public void removeActivity(ArrayList<CarItem> customers) {
        Iterator<CarItem> it = customers.iterator();
        while (it.hasNext()) {
            CarItem customer = (CarItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeActivity(customer.getId());
            }
        }
    }

    /**
     * See the inner addActive: passing confirmed false leaves any earlier confirmation in place.
     */
    public void addActive(int carId, int customerId, boolean confirmed) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addActive(carId, confirmed);
        }
    }

    public Set<Integer> getActiveIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getActiveIds();
        }
        return new HashSet();
    }

    /**
     * The confirmed set is live and, through addActive and removeActivity, holds only ids that are
     * also active.
     */
    public Set<Integer> getConfirmedIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getConfirmedIds();
        }
        return new HashSet();
    }

    /**
     * Stores a state number for the asset, overwriting any earlier one.
     */
    public void putState(int assetId, int value, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putState(assetId, value);
        }
    }

    public Set<Integer> getStateIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getStateIds();
        }
        return new HashSet();
    }

    /**
     * Applies one brightness to every listed asset, the same way the other list-based puts do.
     */
    public void putBrightness(List<Integer> assetIds, int brightness, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putBrightness(assetIds, brightness);
        }
    }

    public Set<Integer> getBrightnessIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getBrightnessIds();
        }
        return new HashSet();
    }

    /**
     * Removes each intercom reader's brightness entry through the live key-set view.
     */
    public void removeBrightness(ArrayList<IntercomReaderItem> customers) {
        Iterator<IntercomReaderItem> it = customers.iterator();
        while (it.hasNext()) {
            IntercomReaderItem customer = (IntercomReaderItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getBrightnessIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Records a channel for the asset; any earlier channel for that asset is replaced.
     */
    public void putChannel(int assetId, int channel, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putChannel(assetId, channel);
        }
    }

    public Set<Integer> getChannelIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getChannelIds();
        }
        return new HashSet();
    }

    /**
     * Removes each listed reader's channel entry through the live key-set view.
     */
    public void removeChannel(ArrayList<ReaderItem> customers) {
        Iterator<ReaderItem> it = customers.iterator();
        while (it.hasNext()) {
            ReaderItem customer = (ReaderItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getChannelIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Every feature flag getter returns false both for a flag never set and for a missing state.
     */
    public boolean isAudioEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isAudioEnabled();
        }
        return false;
    }

    /**
     * Like the other feature setters, this creates the customer state if needed before storing the
     * flag, unlike the reset methods, which skip unknown customers.
     */
    public void setAudioEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setAudioEnabled(enabled);
        }
    }

    public boolean isIntercomEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isIntercomEnabled();
        }
        return false;
    }

    public void setIntercomEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setIntercomEnabled(enabled);
        }
    }

    public boolean isSecurityEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isSecurityEnabled();
        }
        return false;
    }

    public void setSecurityEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setSecurityEnabled(enabled);
        }
    }

    public boolean isElevatorEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isElevatorEnabled();
        }
        return false;
    }

    public void setElevatorEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setElevatorEnabled(enabled);
        }
    }

    public boolean isLightEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isLightEnabled();
        }
        return false;
    }

    public void setLightEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setLightEnabled(enabled);
        }
    }

    public boolean isIrrigationEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isIrrigationEnabled();
        }
        return false;
    }

    public void setIrrigationEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setIrrigationEnabled(enabled);
        }
    }

    public boolean isReaderEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isReaderEnabled();
        }
        return false;
    }

    public void setReaderEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setReaderEnabled(enabled);
        }
    }

    public boolean isCameraEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isCameraEnabled();
        }
        return false;
    }

    public void setCameraEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setCameraEnabled(enabled);
        }
    }

    public boolean isSensorEnabled(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.isSensorEnabled();
        }
        return false;
    }

    public void setSensorEnabled(boolean enabled, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.setSensorEnabled(enabled);
        }
    }

    /**
     * Returns null when either the customer state or the cached item is missing, so callers must
     * handle null.
     */
    public ThermostatState getItem(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getItem(assetId);
        }
        return null;
    }

    /**
     * Caches the item under the asset id for this customer; see the inner putItem for the null
     * case.
     */
    public void putItem(int assetId, ThermostatState item, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putItem(assetId, item);
        }
    }

    /**
     * Removes the cached item for each listed thermostat's id in its customer's state.
     */
    public void removeItem(ArrayList<ThermostatItem> customers) {
        Iterator<ThermostatItem> it = customers.iterator();
        while (it.hasNext()) {
            ThermostatItem customer = (ThermostatItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeItem(customer.getId());
            }
        }
    }

    /**
     * Live key view of the item map, listing ids whose item is cached.
     */
    public Set<Integer> getItemIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getItemIds();
        }
        return new HashSet();
    }

    /**
     * Records one tracked id for the customer.
     */
    public void addIds(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addIds(assetId);
        }
    }

    /**
     * Removes each tracked item's id directly from the customer's live id set.
     */
    public void removeIds(ArrayList<TrackedItem> customers) {
        Iterator<TrackedItem> it = customers.iterator();
        while (it.hasNext()) {
            TrackedItem customer = (TrackedItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Marks the asset as having an alert; marking it again has no further effect.
     */
    public void addAlert(int assetId, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addAlert(assetId);
        }
    }

    /**
     * Clears the alert mark for each listed controller's id.
     */
    public void removeAlert(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getAlertIds().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    public Set<Integer> getAlertIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getAlertIds();
        }
        return new HashSet();
    }

    /**
     * Caches the name for the asset; a null name throws because the backing map rejects null
     * values.
     */
    public void putName(int assetId, String name, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putName(assetId, name);
        }
    }

    /**
     * Removes each listed controller's name from the customer's live name map.
     */
    public void removeName(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getNames().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Returns the live name map, or a detached empty HashMap whose changes are lost when the state
     * is missing.
     */
    public Map<Integer, String> getNames(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getNames();
        }
        return new HashMap();
    }

    /**
     * Stores the list under the group id, replacing any earlier group with that id.
     */
    public void putGroup(int groupId, List<Integer> assetIds, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.putGroup(groupId, assetIds);
        }
    }

    /**
     * Removes the group keyed by each listed controller's id, so a controller id and a group id
     * are treated as the same key here.
     */
    public void removeGroup(ArrayList<IrrigationControllerItem> customers) {
        Iterator<IrrigationControllerItem> it = customers.iterator();
        while (it.hasNext()) {
            IrrigationControllerItem customer = (IrrigationControllerItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.getGroups().remove(Integer.valueOf(customer.getId()));
            }
        }
    }

    /**
     * Returns the live group map, or a detached empty map when the state is missing.
     */
    public Map<Integer, List<Integer>> getGroups(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getGroups();
        }
        return new HashMap();
    }

    /**
     * Adds every listed id to the customer's extra id set.
     */
    public void addExtra(List<Integer> assetIds, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addExtraIds(assetIds);
        }
    }

    /**
     * Removes each listed level item's id from the extra set of its customer.
     */
    public void removeExtra(ArrayList<LevelItem> customers) {
        Iterator<LevelItem> it = customers.iterator();
        while (it.hasNext()) {
            LevelItem customer = (LevelItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeExtra(customer.getId());
            }
        }
    }

    /**
     * Live extra id set for the customer, or a detached empty set when the state is missing.
     */
    public Set<Integer> getExtraIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getExtraIds();
        }
        return new HashSet();
    }

    /**
     * Adds all listed remote sensor ids for the customer; see the inner method for a null element.
     */
    public void addRemoteSensors(List<Integer> assetIds, int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            state.addRemoteSensors(assetIds);
        }
    }

    /**
     * Removes each listed remote temperature sensor's id from its customer's remote sensor set.
     */
    public void removeRemoteSensor(ArrayList<RemoteTemperatureSensorItem> customers) {
        Iterator<RemoteTemperatureSensorItem> it = customers.iterator();
        while (it.hasNext()) {
            RemoteTemperatureSensorItem customer = (RemoteTemperatureSensorItem) it.next();
            CustomerState state = (CustomerState) this.states.get(Integer.valueOf(customer.getCustomerId()));
            if (state != null) {
                state.removeRemoteSensor(customer.getId());
            }
        }
    }

    /**
     * Returns the live remote sensor set, so ids removed by removeRemoteSensor disappear from sets
     * that callers already hold.
     */
    public Set<Integer> getRemoteSensorIds(int customerId) {
        ensureState(customerId);
        CustomerState state = getState(customerId);
        if (state != null) {
            return state.getRemoteSensorIds();
        }
        return new HashSet();
    }
}
