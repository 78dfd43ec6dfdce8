/*
 * ActionSet holds one action set: an id, name, alias, type, mode color, revision and four flags,
 * plus per-category lists of device actions, a flat list of every action and lookup maps keyed by
 * device id. Actions enter through the list setters, the single-item add methods or the Parcel
 * constructor. Each of those paths appends to allActions and calls a private index method, which
 * places the action in a map chosen by its docs value, or by arm state for partitions. Data leaves
 * through writeToParcel, whose field order the Parcel constructor mirrors, and through toXml,
 * which emits one element per category. initCollections must run before any setter or add method,
 * because they all write into allActions and the maps without null checks.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;

import devices.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.webservice.parser.AlarmColor;

import android.text.TextUtils;
import app.util3.CollectionKt;

/**
 * Implements Parcelable so an instance can be flattened into a Parcel and rebuilt through CREATOR;
 * the byte order is fixed by writeToParcel and the Parcel constructor together.
 */
public class ActionSet implements Parcelable {

    /**
     * Written first to the Parcel and emitted as the aid attribute in toXml; equals and hashCode
     * both start from it.
     */
    private long actionSetId;
    private String name;
    private String alias;
    /**
     * Plain int, sent as the atype attribute in toXml; no values are checked here.
     */
    private int type;
    /**
     * Starts as AlarmColor.DEFAULT and setMode never stores null, so hashCode and toXml can call
     * methods on it directly.
     */
    private AlarmColor mode = AlarmColor.DEFAULT;
    /**
     * Revision, active, visible, local and synced travel through the Parcel and take part in
     * equals, but toXml writes none of them.
     */
    private int revision;
    private boolean active;
    /**
     * Has a setter but no getter; writeToParcel and equals read the field directly.
     */
    private boolean visible;
    private boolean local;
    private boolean synced;

    /**
     * Flat list of every action from every category, in the order they were set or added; entries
     * are only ever appended here, and clearAll is the one method that empties it.
     */
    private ArrayList<BaseAction> allActions;

    /**
     * Per-category lists; each setter stores the caller's list itself, not a copy, so later
     * changes to that list show up here.
     */
    private ArrayList<ActionPartition> partitions;
    private ArrayList<SimpleAction> garageDoorActions;
    private ArrayList<SimpleAction> gateActions;
    private ArrayList<ActionLight> lights;
    private ArrayList<SimpleAction> lockActions;
    private ArrayList<SimpleAction> waterActions;
    private ArrayList<ActionThermostat> thermostats;
    private ArrayList<ActionAudioZone> audioZones;
    private ArrayList<ActionAccessControlDoor> accessControlDoors;
    private ArrayList<ActionShade> shades;

    // Quick lookup maps, keyed by device id.
    private HashMap<Integer, ActionPartition> partitionMapDisarm;
    private HashMap<Integer, ActionPartition> partitionMapArmStay;
    private HashMap<Integer, ActionPartition> partitionMapArmAway;
    /**
     * Each category with a Type2/Type3 pair splits its actions by docs value: 2 goes to the first
     * map, 3 to the second, and any other value lands in no map.
     */
    private HashMap<Integer, SimpleAction> lockMapType2;
    private HashMap<Integer, SimpleAction> lockMapType3;
    private HashMap<Integer, SimpleAction> garageMapType2;
    private HashMap<Integer, SimpleAction> garageMapType3;
    private HashMap<Integer, SimpleAction> gateMapType2;
    private HashMap<Integer, SimpleAction> gateMapType3;
    private HashMap<Integer, SimpleAction> waterMapType2;
    private HashMap<Integer, SimpleAction> waterMapType3;
    private HashMap<Integer, ActionLight> lightMapType2;
    private HashMap<Integer, ActionLight> lightMapType3;
    /**
     * Holds every thermostat with no split by docs; a second thermostat with the same device id
     * replaces the first.
     */
    private HashMap<Integer, ActionThermostat> thermostatMap;
    /**
     * Filled only by actions whose docs is 0 and whose card reader state is 3; docs 0 with any
     * other reader state is not indexed.
     */
    private HashMap<Integer, ActionAccessControlDoor> accessDoorMapType0;
    private HashMap<Integer, ActionAccessControlDoor> accessDoorMapType2;
    private HashMap<Integer, ActionAccessControlDoor> accessDoorMapType3;
    /**
     * Audio zones have a third map, selected by a docs value of 30, next to the usual 2 and 3.
     */
    private HashMap<Integer, ActionAudioZone> audioMapType30;
    private HashMap<Integer, ActionAudioZone> audioMapType2;
    private HashMap<Integer, ActionAudioZone> audioMapType3;
    private HashMap<Integer, ActionShade> shadeMapType3;
    private HashMap<Integer, ActionShade> shadeMapType2;

    /**
     * Gives empty lists and maps, mode DEFAULT, zero id, type and revision, false flags and null
     * name and alias.
     */
    public ActionSet() {
        this.initCollections();
    }

    /**
     * Revision and the four flags keep their defaults; a null mode is turned into DEFAULT by
     * setMode.
     */
    public ActionSet(long id, String name, String alias, int type, AlarmColor mode) {
        this.initCollections();

        this.setActionSetId(id);
        this.setName(name);
        this.setAlias(alias);
        this.setType(type);
        this.setMode(mode);

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other misreads every later field.
     */
    public ActionSet(Parcel in) {
        // Must come first: the setters below append to allActions and index into the maps, which
        // would still be null otherwise.
        this.initCollections();

        this.actionSetId = in.readLong();
        this.setName(in.readString());
        this.setAlias(in.readString());
        this.setType(in.readInt());
        this.setRevision(in.readInt());
        // Booleans arrive as ints written 1 or 0, so any non-zero value reads as true.
        this.setActive(in.readInt() != 0);
        this.setVisible(in.readInt() != 0);
        // The mode travels as the int from getColor and is turned back into an AlarmColor by
        // AlarmColor.fromCode.
        this.mode = AlarmColor.fromCode(in.readInt());
        this.setLocal(in.readInt() != 0);
        this.setSynced(in.readInt() != 0);

        // readTypedList fills an existing list rather than returning one, so each category gets a
        // fresh list before reading.
        ArrayList<ActionPartition> partitionList = new ArrayList<>();
        ArrayList<SimpleAction> lockList = new ArrayList<>();
        ArrayList<SimpleAction> doorList = new ArrayList<>();
        ArrayList<SimpleAction> gateList = new ArrayList<>();
        ArrayList<SimpleAction> waterList = new ArrayList<>();
        ArrayList<ActionLight> lightList = new ArrayList<>();
        ArrayList<ActionThermostat> thermostatList = new ArrayList<>();
        ArrayList<ActionAudioZone> audioZoneList = new ArrayList<>();
        ArrayList<ActionAccessControlDoor> accessControlDoorslist = new ArrayList<>();
        ArrayList<ActionShade> shadeList = new ArrayList<>();

        // Category order here matches writeToParcel: partitions, locks, garage doors, gates,
        // water, lights, thermostats, audio zones, access doors, shades. Each setter then stores
        // the list and indexes its items.
        in.readTypedList(partitionList, ActionPartition.CREATOR);
        this.setPartitions(partitionList);

        in.readTypedList(lockList, SimpleAction.CREATOR);
        this.setLockActions(lockList);

        in.readTypedList(doorList, SimpleAction.CREATOR);
        this.setGarageDoorActions(doorList);

        in.readTypedList(gateList, SimpleAction.CREATOR);
        this.setGateActions(gateList);

        in.readTypedList(waterList, SimpleAction.CREATOR);
        this.setWaterActions(waterList);

        in.readTypedList(lightList, ActionLight.CREATOR);
        this.setLights(lightList);

        in.readTypedList(thermostatList, ActionThermostat.CREATOR);
        this.setThermostats(thermostatList);

        in.readTypedList(audioZoneList, ActionAudioZone.CREATOR);
        this.setAudioZones(audioZoneList);

        in.readTypedList(accessControlDoorslist, ActionAccessControlDoor.CREATOR);
        this.setAccessControlDoors(accessControlDoorslist);

        in.readTypedList(shadeList, ActionShade.CREATOR);
        this.setShades(shadeList);

    }

    /**
     * Required by Parcelable; the framework calls createFromParcel to rebuild an instance from a
     * Parcel.
     */
    public static final Creator<ActionSet> CREATOR = new Creator<ActionSet>() {
        @Override
        public ActionSet createFromParcel(Parcel in) {
            return new ActionSet(in);
        }

        @Override
        public ActionSet[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new ActionSet[size];
        }
    };

    /**
     * Called once at the top of every constructor; no other code here assigns the maps, so they
     * keep their identity for the object's whole life.
     */
    private void initCollections() {
        partitions = new ArrayList<>();
        garageDoorActions = new ArrayList<>();
        gateActions = new ArrayList<>();
        lights = new ArrayList<>();
        lockActions = new ArrayList<>();
        waterActions = new ArrayList<>();
        thermostats = new ArrayList<>();
        audioZones = new ArrayList<>();
        accessControlDoors = new ArrayList<>();
        shades = new ArrayList<>();

        // Created empty; the setters and add methods are what fill it.
        allActions = new ArrayList<>();

        // Quick lookup maps, keyed by device id.
        partitionMapDisarm = new HashMap<>();
        partitionMapArmStay = new HashMap<>();
        partitionMapArmAway = new HashMap<>();
        lockMapType2 = new HashMap<>();
        lockMapType3 = new HashMap<>();
        garageMapType2 = new HashMap<>();
        garageMapType3 = new HashMap<>();
        gateMapType2 = new HashMap<>();
        gateMapType3 = new HashMap<>();
        waterMapType2 = new HashMap<>();
        waterMapType3 = new HashMap<>();
        lightMapType2 = new HashMap<>();
        lightMapType3 = new HashMap<>();
        thermostatMap = new HashMap<>();
        audioMapType30 = new HashMap<>();
        audioMapType3 = new HashMap<>();
        audioMapType2 = new HashMap<>();
        accessDoorMapType2 = new HashMap<>();
        accessDoorMapType3 = new HashMap<>();
        accessDoorMapType0 = new HashMap<>();
        shadeMapType3 = new HashMap<>();
        shadeMapType2 = new HashMap<>();
    }

    public long getActionSetId() {
        return actionSetId;
    }

    public void setActionSetId(long actionSetId) {
        this.actionSetId = actionSetId;
    }

    public String getName() {
        return name;
    }

    /** The name under which the cards, screens and car views read it. */
    public String getActionSetName() {
        return getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public AlarmColor getMode() {
        return mode;
    }

    /**
     * Substitutes AlarmColor.DEFAULT for null, so that later code can call getColor and hashCode
     * without a check. Example: setMode(null) leaves mode as DEFAULT.
     */
    public void setMode(AlarmColor color) {
        if (color != null) {
            this.mode = color;
        } else {
            this.mode = AlarmColor.DEFAULT;
        }
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean isLocal) {
        this.local = isLocal;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public ArrayList<ActionPartition> getPartitions() {
        return partitions;
    }

    /**
     * Replaces the list reference, appends its items to allActions and indexes each item by arm
     * state. Entries already in allActions or in the maps are left in place, which is why copyFrom
     * calls clearAll before the setters.
     */
    public void setPartitions(ArrayList<ActionPartition> partitions) {
        this.partitions = partitions;
        allActions.addAll(partitions);

        for (ActionPartition partition : partitions) {
            indexPartition(partition);
        }
    }

    public ArrayList<SimpleAction> getLockActions() {
        return lockActions;
    }

    /**
     * Same pattern as the other list setters: store the list, append to allActions, then send each
     * item to lockMapType2 or lockMapType3 by its docs value.
     */
    public void setLockActions(ArrayList<SimpleAction> lockActions) {
        this.lockActions = lockActions;
        allActions.addAll(lockActions);

        for (SimpleAction simpleAction : lockActions) {
            this.indexSimpleAction(simpleAction, lockMapType2, lockMapType3);
        }
    }

    public ArrayList<SimpleAction> getGarageDoorActions() {
        return garageDoorActions;
    }

    /**
     * Garage door actions share indexSimpleAction with locks, gates and water; only the pair of
     * target maps differs.
     */
    public void setGarageDoorActions(ArrayList<SimpleAction> garageDoorActions) {
        this.garageDoorActions = garageDoorActions;
        allActions.addAll(garageDoorActions);

        for (SimpleAction simpleAction : garageDoorActions) {
            this.indexSimpleAction(simpleAction, garageMapType2, garageMapType3);
        }
    }

    public ArrayList<SimpleAction> getGateActions() {
        return gateActions;
    }

    public void setGateActions(ArrayList<SimpleAction> gateActions) {
        this.gateActions = gateActions;
        allActions.addAll(gateActions);

        for (SimpleAction simpleAction : gateActions) {
            this.indexSimpleAction(simpleAction, gateMapType2, gateMapType3);
        }
    }

    public ArrayList<SimpleAction> getWaterActions() {
        return waterActions;
    }

    public void setWaterActions(ArrayList<SimpleAction> waterActions) {
        this.waterActions = waterActions;
        allActions.addAll(waterActions);

        for (SimpleAction simpleAction : waterActions) {
            this.indexSimpleAction(simpleAction, waterMapType2, waterMapType3);
        }
    }

    public ArrayList<ActionLight> getLights() {
        return lights;
    }

    /**
     * Lights use indexLight, which does the same docs 2/3 split as indexSimpleAction but over
     * ActionLight maps.
     */
    public void setLights(ArrayList<ActionLight> lights) {
        this.lights = lights;
        allActions.addAll(lights);

        for (ActionLight light : lights) {
            this.indexLight(light);
        }
    }

    public ArrayList<ActionThermostat> getThermostats() {
        return thermostats;
    }

    /**
     * Every thermostat is indexed, because indexThermostat has no condition.
     */
    public void setThermostats(ArrayList<ActionThermostat> thermostats) {
        this.thermostats = thermostats;
        allActions.addAll(thermostats);

        for (ActionThermostat thermostat : thermostats) {
            this.indexThermostat(thermostat);
        }
    }

    public ArrayList<ActionAudioZone> getAudioZones() {
        return audioZones;
    }

    /**
     * Audio zones are indexed by docs values 2, 3 or 30; other values stay only in the lists.
     */
    public void setAudioZones(ArrayList<ActionAudioZone> audioZones) {
        this.audioZones = audioZones;
        allActions.addAll(audioZones);

        for (ActionAudioZone audioZone : audioZones) {
            this.indexAudioZone(audioZone);
        }
    }

    public ArrayList<ActionAccessControlDoor> getAccessControlDoors() {
        return accessControlDoors;
    }

    /**
     * Access doors with docs 0 are indexed only when their card reader state is 3.
     */
    public void setAccessControlDoors(ArrayList<ActionAccessControlDoor> accessControlDoors) {
        this.accessControlDoors = accessControlDoors;
        allActions.addAll(accessControlDoors);

        for (ActionAccessControlDoor accessControlDoor : accessControlDoors) {
            this.indexAccessControlDoor(accessControlDoor);
        }
    }

    public ArrayList<ActionShade> getShades() {
        return shades;
    }

    public void setShades(ArrayList<ActionShade> shades) {
        this.shades = shades;
        allActions.addAll(shades);

        for (ActionShade shade : shades) {
            indexShade(shade);
        }
    }

    /**
     * Each map getter returns the live map, so callers who change it change this set's index.
     */
    public HashMap<Integer, ActionPartition> getPartitionMapDisarm() {
        return partitionMapDisarm;
    }

    public HashMap<Integer, ActionPartition> getPartitionMapArmStay() {
        return partitionMapArmStay;
    }

    public HashMap<Integer, ActionPartition> getPartitionMapArmAway() {
        return partitionMapArmAway;
    }

    public HashMap<Integer, SimpleAction> getLockMapType2() {
        return lockMapType2;
    }

    public HashMap<Integer, SimpleAction> getLockMapType3() {
        return lockMapType3;
    }

    public HashMap<Integer, SimpleAction> getGarageMapType2() {
        return garageMapType2;
    }

    public HashMap<Integer, SimpleAction> getGarageMapType3() {
        return garageMapType3;
    }

    public HashMap<Integer, SimpleAction> getGateMapType2() {
        return gateMapType2;
    }

    public HashMap<Integer, SimpleAction> getGateMapType3() {
        return gateMapType3;
    }

    public HashMap<Integer, SimpleAction> getWaterMapType2() {
        return waterMapType2;
    }

    public HashMap<Integer, SimpleAction> getWaterMapType3() {
        return waterMapType3;
    }

    public HashMap<Integer, ActionLight> getLightMapType2() {
        return lightMapType2;
    }

    public HashMap<Integer, ActionLight> getLightMapType3() {
        return lightMapType3;
    }

    public HashMap<Integer, ActionThermostat> getThermostatMap() {
        return thermostatMap;
    }

    public HashMap<Integer, ActionAccessControlDoor> getAccessDoorMapType0() {
        return accessDoorMapType0;
    }

    public HashMap<Integer, ActionAccessControlDoor> getAccessDoorMapType2() {
        return accessDoorMapType2;
    }

    public HashMap<Integer, ActionAccessControlDoor> getAccessDoorMapType3() {
        return accessDoorMapType3;
    }

    public HashMap<Integer, ActionAudioZone> getAudioMapType30() {
        return audioMapType30;
    }

    public HashMap<Integer, ActionAudioZone> getAudioMapType3() {
        return audioMapType3;
    }

    public HashMap<Integer, ActionAudioZone> getAudioMapType2() {
        return audioMapType2;
    }

    public HashMap<Integer, ActionShade> getShadeMapType3() {
        return shadeMapType3;
    }

    public HashMap<Integer, ActionShade> getShadeMapType2() {
        return shadeMapType2;
    }

    /**
     * Live list; changes made through it do not reach the category lists or maps.
     */
    public ArrayList<BaseAction> getAllActions() {
        return allActions;
    }

    /**
     * Empties allActions and every category through its clear method, covering all ten categories,
     * audio zones included.
     */
    public void clearAll() {
        allActions.clear();
        clearPartitions();
        clearLocks();
        clearJalnoLio();
        clearGates();
        clearWater();
        clearLights();
        clearThermostats();
        clearAudioZones();
        clearAccessControlDoors();
        clearShades();
    }

    /**
     * Maps a DeviceType to one category clear. Only the category list and its maps are emptied;
     * allActions keeps those entries, unlike clearAll. Types with no case, including audio zones,
     * fall to default and change nothing.
     */
    public void clearCategory(DeviceType deviceType) {
        switch(deviceType) {
            case LOCKS:
                clearLocks();
                break;
            case GARAGE_DOOR:
                clearJalnoLio();
                break;
            case GATE:
                clearGates();
                break;
            case WATER:
                clearWater();
                break;
            case SECURITY:
                clearPartitions();
                break;
            case LIGHTS:
                clearLights();
                break;
            case SHADES:
                clearShades();
                break;
            case THERMOSTATS:
                clearThermostats();
                break;
            case ACCESS_CONTROL_DOOR:
                clearAccessControlDoors();
                break;
            default:
                break;
        }
    }

    /**
     * Single-item path: the partition goes into partitions and allActions, then into at most one
     * arm-state map.
     */
    public void addPartition(ActionPartition partition) {
        partitions.add(partition);
        allActions.add(partition);

        indexPartition(partition);

    }

    /**
     * The action is added to allActions before the switch, so an action whose type matches no case
     * below is kept in allActions but in no category list or map.
     */
    public void addSimpleAction(SimpleAction action) {
        allActions.add(action);

        // Routes by the action's own type; each case adds to that category's list and indexes into
        // its docs 2/3 map pair.
        switch (action.getType()) {
            case LOCKS:
                lockActions.add(action);
                indexSimpleAction(action, lockMapType2, lockMapType3);
                break;
            case GARAGE_DOOR:
                garageDoorActions.add(action);
                indexSimpleAction(action, garageMapType2, garageMapType3);
                break;
            case GATE:
                gateActions.add(action);
                indexSimpleAction(action, gateMapType2, gateMapType3);
                break;
            case WATER:
                waterActions.add(action);
                indexSimpleAction(action, waterMapType2, waterMapType3);
                break;
        }
    }

    /**
     * Mirrors setLights for a single light: list, allActions, then the docs-based map.
     */
    public void addLight(ActionLight light) {
        lights.add(light);
        allActions.add(light);

        indexLight(light);
    }

    /**
     * One thermostat goes into the list, allActions and thermostatMap, where a repeated device id
     * overwrites the earlier entry.
     */
    public void addThermostat(ActionThermostat thermostat) {
        thermostats.add(thermostat);
        allActions.add(thermostat);

        indexThermostat(thermostat);
    }

    /**
     * Adds to the list and allActions, then to one of the three audio maps by docs value, or none.
     */
    public void addAudioZone(ActionAudioZone audioZone) {
        audioZones.add(audioZone);
        allActions.add(audioZone);

        indexAudioZone(audioZone);
    }

    /**
     * Adds to the list and allActions; indexAccessControlDoor decides which map, if any, gets it.
     */
    public void addAccessControlDoor(ActionAccessControlDoor accessControlDoor) {
        accessControlDoors.add(accessControlDoor);
        allActions.add(accessControlDoor);

        indexAccessControlDoor(accessControlDoor);
    }

    /**
     * Adds to the list and allActions, then to shadeMapType2 or shadeMapType3 by docs value.
     */
    public void addShade(ActionShade shade) {
        shades.add(shade);
        allActions.add(shade);

        indexShade(shade);
    }

    /**
     * Copies alias, name and mode, then rebuilds every category from the other set. Id, type,
     * revision and the flags are not copied.
     */
    public void copyFrom(ActionSet actionSet) {
        this.setAlias(actionSet.getAlias());
        this.setName(actionSet.getName());
        this.setMode(actionSet.getMode());

        // Clearing first keeps allActions and the maps from holding the old items next to the new
        // ones, since the setters below only append and put.
        this.clearAll();

        // The setters store the source set's list objects themselves, so after this both sets
        // share the same category lists and changes to one show in the other.
        this.setPartitions(actionSet.getPartitions());
        this.setLockActions(actionSet.getLockActions());
        this.setGarageDoorActions(actionSet.getGarageDoorActions());
        this.setGateActions(actionSet.getGateActions());
        this.setWaterActions(actionSet.getWaterActions());
        this.setLights(actionSet.getLights());
        this.setThermostats(actionSet.getThermostats());
        this.setAudioZones(actionSet.getAudioZones());
        this.setAccessControlDoors(actionSet.getAccessControlDoors());
        this.setShades(actionSet.getShades());
    }

    /**
     * Empties the list and all three arm-state maps; allActions is not touched here.
     */
    public void clearPartitions() {
        this.partitions.clear();

        this.partitionMapDisarm.clear();
        this.partitionMapArmStay.clear();
        this.partitionMapArmAway.clear();
    }

    public void clearLocks() {
        this.lockActions.clear();

        this.lockMapType2.clear();
        this.lockMapType3.clear();
    }

    /**
     * Empties the garage door list and both garage maps; clearCategory calls it for GARAGE_DOOR.
     */
    public void clearJalnoLio() {
        this.garageDoorActions.clear();

        this.garageMapType2.clear();
        this.garageMapType3.clear();
    }

    public void clearGates() {
        this.gateActions.clear();

        this.gateMapType2.clear();
        this.gateMapType3.clear();
    }

    public void clearWater() {
        this.waterActions.clear();

        this.waterMapType2.clear();
        this.waterMapType3.clear();
    }

    public void clearLights() {
        this.lights.clear();

        this.lightMapType2.clear();
        this.lightMapType3.clear();
    }

    public void clearThermostats() {
        this.thermostats.clear();

        this.thermostatMap.clear();
    }

    /**
     * Audio zones have three maps, and all of them are cleared along with the list.
     */
    public void clearAudioZones() {
        this.audioZones.clear();

        this.audioMapType3.clear();
        this.audioMapType2.clear();
        this.audioMapType30.clear();
    }

    /**
     * Clears the type 0 map along with 2 and 3, so stale card-reader entries cannot remain after
     * the list is emptied.
     */
    public void clearAccessControlDoors() {
        this.accessControlDoors.clear();

        this.accessDoorMapType2.clear();
        this.accessDoorMapType3.clear();
        this.accessDoorMapType0.clear();
    }

    public void clearShades() {
        this.shades.clear();

        this.shadeMapType3.clear();
        this.shadeMapType2.clear();
    }

    /**
     * Adds the given action to the correct type2/type3 map based on its docs.
     *
     */
    private void indexSimpleAction(SimpleAction action, HashMap<Integer, SimpleAction> map2, HashMap<Integer, SimpleAction> map3) {

        // Any docs value other than 2 or 3 puts the action in no map. A later action with the same
        // device id replaces the earlier one. Example: two lock actions for device 7, both with
        // docs 2, leave only the second in lockMapType2.
        if (action.getDocs() == 2) {
            map2.put(action.getDeviceId(), action);
        }
        else if (action.getDocs() == 3) {
            map3.put(action.getDeviceId(), action);
        }
    }

    /**
     * Adds the given action to the correct type2/type3 map based on its docs.
     *
     */
    private void indexLight(ActionLight light) {

        // A switch with no default, so unmatched docs values are skipped; same overwrite rule on
        // repeated device ids.
        switch (light.getDocs()) {
            case 2:
                lightMapType2.put(light.getDeviceId(), light);
                break;
            case 3:
                lightMapType3.put(light.getDeviceId(), light);
                break;
        }
    }

    /**
     * Adds the given action to the correct disarm/stay/away map based on its arm state.
     *
     */
    private void indexPartition(ActionPartition partition) {

        // Arm states other than these three are not indexed. One device id can appear in more than
        // one map only through separate partition entries with different arm states.
        switch (partition.getArmState()) {
            case DISARM:
                partitionMapDisarm.put(partition.getDeviceId(), partition);
                break;
            case ARM_STAY:
                partitionMapArmStay.put(partition.getDeviceId(), partition);
                break;
            case ARM_AWAY:
                partitionMapArmAway.put(partition.getDeviceId(), partition);
                break;
        }
    }

    /**
     * Adds the given thermostat to the thermostat map.
     *
     */
    private void indexThermostat(ActionThermostat thermostat) {
        // Unconditional put keyed by device id; the last thermostat seen for an id wins.
        thermostatMap.put(thermostat.getDeviceId(), thermostat);
    }

    /**
     * Adds the given action to the correct type0/type2/type3 map based on its docs.
     *
     */
    private void indexAccessControlDoor(ActionAccessControlDoor action) {

        switch (action.getDocs()) {
            case 0:
                // The docs 0 case has a second condition: only a card reader state of 3 admits the
                // action to accessDoorMapType0.
                if (action.getCardReaderState() == 3) {
                    accessDoorMapType0.put(action.getDeviceId(), action);
                }
                break;
            case 2:
                accessDoorMapType2.put(action.getDeviceId(), action);
                break;
            case 3:
                accessDoorMapType3.put(action.getDeviceId(), action);
                break;
        }
    }

    /**
     * Adds the given action to the correct type2/type3/type30 map based on its docs.
     *
     */
    private void indexAudioZone(ActionAudioZone action) {

        // The only index method with a third selector value, 30.
        switch (action.getDocs()) {
            case 2:
                audioMapType2.put(action.getDeviceId(), action);
                break;
            case 3:
                audioMapType3.put(action.getDeviceId(), action);
                break;
            case 30:
                audioMapType30.put(action.getDeviceId(), action);
                break;
        }
    }

    /**
     * Adds the given action to the correct type2/type3 map based on its docs.
     *
     */
    private void indexShade(ActionShade action) {

        // Same docs 2/3 split as lights, over shade maps.
        switch (action.getDocs()) {
            case 2:
                shadeMapType2.put(action.getDeviceId(), action);
                break;
            case 3:
                shadeMapType3.put(action.getDeviceId(), action);
                break;
        }
    }

    /**
     * Returns 0, meaning the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order here is a contract with the Parcel constructor: the scalar fields first, then
        // the ten typed lists.
        dest.writeLong(this.getActionSetId());
        dest.writeString(this.getName());
        dest.writeString(this.getAlias());
        dest.writeInt(this.getType());
        dest.writeInt(this.getRevision());
        // Booleans are written as 1 or 0 ints; the reader treats any non-zero value as true.
        dest.writeInt(this.isActive() ? 1 : 0);
        dest.writeInt(this.visible ? 1 : 0);
        // Writes the color int, which AlarmColor.fromCode turns back into a mode on read; mode is
        // never null, so no guard is needed.
        dest.writeInt(this.getMode().getColor());
        dest.writeInt(this.isLocal() ? 1 : 0);
        dest.writeInt(this.isSynced() ? 1 : 0);

        // writeTypedList relies on each element's own writeToParcel, and the matching CREATOR on
        // the read side must be the same element type.
        dest.writeTypedList(this.getPartitions());
        dest.writeTypedList(this.getLockActions());
        dest.writeTypedList(this.getGarageDoorActions());
        dest.writeTypedList(this.getGateActions());
        dest.writeTypedList(this.getWaterActions());
        dest.writeTypedList(this.getLights());
        dest.writeTypedList(this.getThermostats());
        dest.writeTypedList(this.getAudioZones());
        dest.writeTypedList(this.getAccessControlDoors());
        dest.writeTypedList(this.getShades());
    }

    /**
     * Builds the XML by string concatenation: a header, an actnset element carrying the set's
     * attributes, then one child element per category in a fixed order, and finally the closing
     * tag.
     */
    public String toXml() {

        StringBuilder xml = new StringBuilder();

        xml.append("<?xml version=\"1.0\" encoding=\"utf-16\"?> ");

        // The placeholders are positional (%1$ to %5$), so each argument below must keep its
        // place: id, encoded name, type, encoded alias, and mode color in the ric attribute.
        String tmp = "<actnset xmlns:xsd=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "aid=\"%1$d\" " +
                "aname=\"%2$s\" " +
                "atype=\"%3$d\" " +
                "in=\"%4$s\" " +
                "ric=\"%5$d\"> ";

        // Locale.US keeps the numbers in ASCII digits whatever the device locale is.
        // TextUtils.htmlEncode escapes characters such as ampersands and quotes so that the name
        // and alias cannot break the attribute quoting.
        xml.append(String.format(Locale.US, tmp, this.getActionSetId(),
                TextUtils.htmlEncode(this.getName()), this.getType(),
                this.getAlias() != null ? TextUtils.htmlEncode(this.getAlias()) : null, this.getMode().getColor()));

        // Each category follows one pattern: a non-empty list becomes an open tag, every item's
        // toXmlAttributes output and a close tag, while a null or empty list becomes a
        // self-closing tag. Example: no partitions gives "<apd />".
        if (!CollectionKt.isNullOrEmpty(this.getPartitions())) {
            xml.append("<apd>");
            for (ActionPartition partition : this.getPartitions()) {
                xml.append(partition.toXmlAttributes());
            }
            xml.append("</apd>");
        } else {
            xml.append("<apd />");
        }

        // Locks go in ald and garage doors in agd below; the element names are fixed strings and
        // must match what the receiving side parses.
        if (!CollectionKt.isNullOrEmpty(this.getLockActions())) {
            xml.append("<ald>");
            for (SimpleAction action : this.getLockActions()) {
                xml.append(action.toXmlAttributes());
            }
            xml.append("</ald>");
        } else {
            xml.append("<ald />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getGarageDoorActions())) {
            xml.append("<agd>");
            for (SimpleAction action : this.getGarageDoorActions()) {
                xml.append(action.toXmlAttributes());
            }
            xml.append("</agd>");
        } else {
            xml.append("<agd />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getGateActions())) {
            xml.append("<agad>");
            for (SimpleAction action : this.getGateActions()) {
                xml.append(action.toXmlAttributes());
            }
            xml.append("</agad>");
        } else {
            xml.append("<agad />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getWaterActions())) {
            xml.append("<awd>");
            for (SimpleAction action : this.getWaterActions()) {
                xml.append(action.toXmlAttributes());
            }
            xml.append("</awd>");
        } else {
            xml.append("<awd />");
        }

        // Lights, thermostats, audio zones, access doors and shades follow in that order, each
        // using the same empty-or-filled branch.
        if (!CollectionKt.isNullOrEmpty(this.getLights())) {
            xml.append("<alid>");
            for (ActionLight light : this.getLights()) {
                xml.append(light.toXmlAttributes());
            }
            xml.append("</alid>");
        } else {
            xml.append("<alid />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getThermostats())) {
            xml.append("<atd>");
            for (ActionThermostat thermostat : this.getThermostats()) {
                xml.append(thermostat.toXmlAttributes());
            }
            xml.append("</atd>");
        } else {
            xml.append("<atd />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getAudioZones())) {
            xml.append("<aazd>");
            for (ActionAudioZone audioZone : this.getAudioZones()) {
                xml.append(audioZone.toXmlAttributes());
            }
            xml.append("</aazd>");
        } else {
            xml.append("<aazd />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getAccessControlDoors())) {
            xml.append("<acd>");
            for (ActionAccessControlDoor accessControlDoor : this.getAccessControlDoors()) {
                xml.append(accessControlDoor.toXmlAttributes());
            }
            xml.append("</acd>");
        } else {
            xml.append("<acd />");
        }

        if (!CollectionKt.isNullOrEmpty(this.getShades())) {
            xml.append("<ashd>");
            for (ActionShade shade : this.getShades()) {
                xml.append(shade.toXmlAttributes());
            }
            xml.append("</ashd>");
        } else {
            xml.append("<ashd />");
        }

        // Closes the root opened by the formatted template; every category element above has been
        // closed by this point.
        xml.append("</actnset>");

        return xml.toString();
    }

    /**
     * Equal only for the same concrete class with all scalar fields, every list and every lookup
     * map equal; list comparison depends on item order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActionSet actionSet = (ActionSet) o;
        // Both the lists and the maps are compared, so two sets with the same items added in a
        // different order are not equal.
        return actionSetId == actionSet.actionSetId &&
                type == actionSet.type &&
                revision == actionSet.revision &&
                active == actionSet.active &&
                visible == actionSet.visible &&
                local == actionSet.local &&
                synced == actionSet.synced &&
                Objects.equals(name, actionSet.name) &&
                Objects.equals(alias, actionSet.alias) &&
                Objects.equals(mode, actionSet.mode) &&
                Objects.equals(allActions, actionSet.allActions) &&
                Objects.equals(partitions, actionSet.partitions) &&
                Objects.equals(lockActions, actionSet.lockActions) &&
                Objects.equals(garageDoorActions, actionSet.garageDoorActions) &&
                Objects.equals(gateActions, actionSet.gateActions) &&
                Objects.equals(waterActions, actionSet.waterActions) &&
                Objects.equals(lights, actionSet.lights) &&
                Objects.equals(thermostats, actionSet.thermostats) &&
                Objects.equals(audioZones, actionSet.audioZones) &&
                Objects.equals(accessControlDoors, actionSet.accessControlDoors) &&
                Objects.equals(shades, actionSet.shades) &&
                Objects.equals(partitionMapDisarm, actionSet.partitionMapDisarm) &&
                Objects.equals(partitionMapArmStay, actionSet.partitionMapArmStay) &&
                Objects.equals(partitionMapArmAway, actionSet.partitionMapArmAway) &&
                Objects.equals(lockMapType2, actionSet.lockMapType2) &&
                Objects.equals(lockMapType3, actionSet.lockMapType3) &&
                Objects.equals(garageMapType2, actionSet.garageMapType2) &&
                Objects.equals(garageMapType3, actionSet.garageMapType3) &&
                Objects.equals(gateMapType2, actionSet.gateMapType2) &&
                Objects.equals(gateMapType3, actionSet.gateMapType3) &&
                Objects.equals(waterMapType2, actionSet.waterMapType2) &&
                Objects.equals(waterMapType3, actionSet.waterMapType3) &&
                Objects.equals(lightMapType2, actionSet.lightMapType2) &&
                Objects.equals(lightMapType3, actionSet.lightMapType3) &&
                Objects.equals(thermostatMap, actionSet.thermostatMap) &&
                Objects.equals(audioMapType30, actionSet.audioMapType30) &&
                Objects.equals(audioMapType2, actionSet.audioMapType2) &&
                Objects.equals(audioMapType3, actionSet.audioMapType3) &&
                Objects.equals(accessDoorMapType2, actionSet.accessDoorMapType2) &&
                Objects.equals(accessDoorMapType3, actionSet.accessDoorMapType3) &&
                Objects.equals(accessDoorMapType0, actionSet.accessDoorMapType0) &&
                Objects.equals(shadeMapType3, actionSet.shadeMapType3) &&
                Objects.equals(shadeMapType2, actionSet.shadeMapType2);
    }

    @Override
    public int hashCode() {

        // Folds the 64-bit id into an int by XORing its high half into its low half. Example: id
        // 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which is 4 as an int.
        int result = (int) (actionSetId ^ (actionSetId >>> 32));
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null, over the
        // same fields that equals compares, so equal sets get equal hashes.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        // Hashed without a null check, since the field starts as DEFAULT and setMode never stores
        // null.
        result = 31 * result + mode.hashCode();
        result = 31 * result + type;
        result = 31 * result + revision;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (local ? 1 : 0);
        result = 31 * result + (synced ? 1 : 0);
        // The collections are always created by initCollections, so these null checks only add 0
        // if a field were ever null.
        result = 31 * result + (allActions != null ? allActions.hashCode() : 0);
        result = 31 * result + (partitions != null ? partitions.hashCode() : 0);
        result = 31 * result + (lockActions != null ? lockActions.hashCode() : 0);
        result = 31 * result + (garageDoorActions != null ? garageDoorActions.hashCode() : 0);
        result = 31 * result + (gateActions != null ? gateActions.hashCode() : 0);
        result = 31 * result + (waterActions != null ? waterActions.hashCode() : 0);
        result = 31 * result + (lights != null ? lights.hashCode() : 0);
        result = 31 * result + (thermostats != null ? thermostats.hashCode() : 0);
        result = 31 * result + (audioZones != null ? audioZones.hashCode() : 0);
        result = 31 * result + (accessControlDoors != null ? accessControlDoors.hashCode() : 0);
        result = 31 * result + (shades != null ? shades.hashCode() : 0);
        result = 31 * result + (partitionMapDisarm != null ? partitionMapDisarm.hashCode() : 0);
        result = 31 * result + (partitionMapArmStay != null ? partitionMapArmStay.hashCode() : 0);
        result = 31 * result + (partitionMapArmAway != null ? partitionMapArmAway.hashCode() : 0);
        result = 31 * result + (lockMapType2 != null ? lockMapType2.hashCode() : 0);
        result = 31 * result + (lockMapType3 != null ? lockMapType3.hashCode() : 0);
        result = 31 * result + (garageMapType2 != null ? garageMapType2.hashCode() : 0);
        result = 31 * result + (garageMapType3 != null ? garageMapType3.hashCode() : 0);
        result = 31 * result + (gateMapType2 != null ? gateMapType2.hashCode() : 0);
        result = 31 * result + (gateMapType3 != null ? gateMapType3.hashCode() : 0);
        result = 31 * result + (waterMapType2 != null ? waterMapType2.hashCode() : 0);
        result = 31 * result + (waterMapType3 != null ? waterMapType3.hashCode() : 0);
        result = 31 * result + (lightMapType2 != null ? lightMapType2.hashCode() : 0);
        result = 31 * result + (lightMapType3 != null ? lightMapType3.hashCode() : 0);
        result = 31 * result + (thermostatMap != null ? thermostatMap.hashCode() : 0);
        result = 31 * result + (audioMapType30 != null ? audioMapType30.hashCode() : 0);
        result = 31 * result + (audioMapType2 != null ? audioMapType2.hashCode() : 0);
        result = 31 * result + (audioMapType3 != null ? audioMapType3.hashCode() : 0);
        result = 31 * result + (accessDoorMapType2 != null ? accessDoorMapType2.hashCode() : 0);
        result = 31 * result + (accessDoorMapType3 != null ? accessDoorMapType3.hashCode() : 0);
        result = 31 * result + (accessDoorMapType0 != null ? accessDoorMapType0.hashCode() : 0);
        result = 31 * result + (shadeMapType3 != null ? shadeMapType3.hashCode() : 0);
        result = 31 * result + (shadeMapType2 != null ? shadeMapType2.hashCode() : 0);
        return result;
    }
}
