/*
 * Holds one thermostat's state as a mutable bean and passes it between Android components as a
 * Parcelable. Several string setters take semicolon-separated integer texts and parse them at once
 * into ArrayList fields, so a text and its list stay in step only when the setter is used. Many
 * screen-facing getters read fields that also have their own general getters and setters, so one
 * field can carry two meanings and setting either name changes both. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. equals and hashCode cover almost
 * every field.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import app.device2.IdentifiedEntity;
import app.util4.DateUtils2;
import app.util4.StringUtils;
import camera.CameraStatus;
import thermostat.FanMode;
import thermostat.GridLayout;
import thermostat.ZoneLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Extends IdentifiedEntity for the id and customer id, which the Parcel form writes first and
 * hands to super before any other field is read.
 */
public class ThermostatItem extends IdentifiedEntity implements Parcelable {
    /**
     * Android's Parcel code looks this field up by the exact name CREATOR; createFromParcel
     * delegates to the protected Parcel constructor, so the read order is kept there.
     */
    public static final Creator<ThermostatItem> CREATOR = new Creator<ThermostatItem>() {
        @Override
        public ThermostatItem createFromParcel(Parcel in) {
            return new ThermostatItem(in);
        }

        @Override
        public ThermostatItem[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new ThermostatItem[size];
        }
    };
    /**
     * Semicolon-separated zone ids. setRuleText keeps this text and zoneIds in step, and
     * getRuleText returns the text unchanged.
     */
    private String ruleText;
    /**
     * Starts as an empty list and is only ever replaced by a new list, never by null, which is why
     * hashCode calls zoneIds.hashCode() without a null check.
     */
    private ArrayList<Integer> zoneIds = new ArrayList<>();

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
        // Parsing runs on every set, after ruleText is already replaced, so a token that is not a
        // plain integer, such as "4a" or " 4", makes this setter throw NumberFormatException with
        // the new text stored.
        parseZoneIds();
    }

    public String getRuleText() {
        return ruleText;
    }

    // Id strings are semicolon-separated lists of integers
    private void parseZoneIds() {
        // A fresh list is assigned before parsing, so a list taken earlier from getZoneIds is left
        // alone; if a later token fails, zoneIds keeps only the ids before it.
        zoneIds = new ArrayList<>();

        // Null and empty text both leave zoneIds as an empty list.
        if (StringUtils.isNullOrEmpty(getRuleText()) == false) {
            // Example: "3;7;12" becomes [3, 7, 12]. String.split drops trailing empty strings, so
            // "3;7;" also gives [3, 7], while "3;;7" hands "" to parseInt, which throws.
            String[] idText = getRuleText().split(";");
            for (String s : idText) {
                zoneIds.add(Integer.parseInt(s));
            }
        }
    }

    /**
     * Same format as parseZoneIds, but the list is built in a local and only stored through
     * setEventIds once every token has parsed, so a bad token leaves the earlier eventIds in
     * place.
     */
    private void parseTriggerIds() {
        ArrayList<Integer> eventIds = new ArrayList<>();

        // The null test comes first so equals is never called on null; an empty string skips the
        // split because "".split(";") yields one empty token, which parseInt would reject.
        if (getTriggerIds() != null && getTriggerIds().equals("") == false) {
            String[] triggerIds = getTriggerIds().split(";");
            for (String s : triggerIds) {
                eventIds.add(Integer.parseInt(s));
            }
        }
        // eventIds is also what getSelectedSensorIds returns.
        setEventIds(eventIds);
    }

    private void parseRuleIds() {
        ArrayList<Integer> ruleIds = new ArrayList<>();

        // The local list is also named ruleIds, so the field has to be reached as this.ruleIds; a
        // bare ruleIds here would mean the list.
        if (StringUtils.isNullOrEmpty(this.ruleIds) == false) {
            String[] ruleText = this.ruleIds.split(";");
            for (String s : ruleText) {
                ruleIds.add(Integer.parseInt(s));
            }
        }
        // Stored only after all tokens parse, as with eventIds.
        setRuleIdList(ruleIds);
    }

    /**
     * setRuleIdList can also replace ruleIdList directly without touching this text, so the two
     * can differ.
     */
    public void setRuleIds(String ruleIdsText) {
        this.ruleIds = ruleIdsText;
        parseRuleIds();
    }

    private void parseStateIds() {
        ArrayList<Integer> stateIdList = new ArrayList<>();

        // Same empty and null handling as parseTriggerIds.
        if (getStateIds() != null && getStateIds().equals("") == false) {
            String[] stateIds = getStateIds().split(";");
            for (String s : stateIds) {
                stateIdList.add(Integer.parseInt(s));
            }
        }
        // stateIdList is returned by both getStateIdList and getRemoteSensors.
        setStateIdList(stateIdList);
    }

    /**
     * Display text; getName turns null into an empty string, while toString returns it as is.
     */
    private String label;
    private double temperature;
    private double setpoint;
    private double minTemperature;
    private double maxTemperature;
    private int index;
    private Date date;
    private String dateText;
    private int statusCode;
    private int fanSpeed;
    private boolean fanOn;
    private boolean running;
    private boolean synced;
    private boolean hold;
    private boolean locked;
    private int mode;
    private int level;
    private int holdType;
    private int subMode;
    private boolean active;
    /**
     * Raw semicolon-separated id texts. Each public setter also rebuilds the matching parsed list:
     * scheduleIdList, ruleIdList, eventIds and stateIdList.
     */
    private String scheduleIds;
    private String ruleIds;
    private String triggerIds;
    private String stateIds;
    private ArrayList<ThermostatEventTransparencyItem> transparencyItems;
    /**
     * Zone maps keyed by each entry's getKey(). They are built only by the list-taking setters
     * below, or restored from a Parcel, and stay null until then.
     */
    private HashMap<Integer, ArrayList<Integer>> zoneHeatIds;
    private HashMap<Integer, Double> zoneHeatLevels;
    private HashMap<Integer,ArrayList<Integer>> zoneCoolIds;
    private HashMap<Integer,Double> zoneCoolLevels;

    /**
     * Built from scheduleIds by setScheduleIds and also returned by getFanOptions.
     */
    private ArrayList<Integer> scheduleIdList;

    /**
     * Shared with the fan mode: setFanMode and getFanMode read and write this same field.
     */
    private int runCount;

    private ArrayList<Integer> ruleIdList;
    private ArrayList<Integer> eventIds;

    private ArrayList<Integer> stateIdList;

    /**
     * Besides isDirty, supportsSchedules returns this flag.
     */
    private boolean dirty;
    private boolean inMalfunction;
    private boolean cooling;
    private boolean enabled;
    private boolean auto;
    private int priority;
    private boolean pending;
    private double humidity;
    private double outdoorTemperature;
    private int signal;
    private boolean connected;
    private boolean online;
    private boolean visible;
    private String note;
    private String description;
    /**
     * Also returned by getAvailability. It must be non-null when the item is parceled, because
     * writeToParcel calls getValue on it.
     */
    private AvailabilityState thermostatMode;
    private double targetTemperature;
    private ArrayList<SmartScheduleTrigger> smartTriggers;
    /**
     * Neither this nor eventAlerts is written to the Parcel or compared in equals and hashCode.
     */
    private CameraStatus scheduleRule;
    /**
     * Also returned by getFanModes; parceled by hand as mode and duration pairs because FanMode is
     * written field by field.
     */
    private ArrayList<FanMode> periods;
    private ArrayList<ThermostatEventAlertItem> eventAlerts;

    /**
     * Every other field keeps its Java default: zero, false or null, except zoneIds, which starts
     * as an empty list.
     */
    public ThermostatItem(int id, int customerId) {
        super(id, customerId);
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setOutdoorTemperature(double outdoorTemperature) {
        this.outdoorTemperature = outdoorTemperature;
    }

    public double getOutdoorTemperature() {
        return outdoorTemperature;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The raw id texts have private getters, so outside code can set a text but reads only its
     * parsed list.
     */
    private String getStateIds() {
        return stateIds;
    }

    public ArrayList<ThermostatEventTransparencyItem> getTransparencyItems() {
        return transparencyItems;
    }

    public void setTransparencyItems(ArrayList<ThermostatEventTransparencyItem> transparencyItems) {
        this.transparencyItems = transparencyItems;
    }

    public void setStateIds(String stateIds) {
        this.stateIds = stateIds;
        parseStateIds();
    }

    private String getTriggerIds() {
        return triggerIds;
    }

    public void setTriggerIds(String triggerIds) {
        this.triggerIds = triggerIds;
        parseTriggerIds();
    }

    private String getScheduleIds() {
        return scheduleIds;
    }

    public ArrayList<Integer> getScheduleIdList() {
        return scheduleIdList;
    }

    public int getRunCount() {
        return runCount;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public ArrayList<Integer> getEventIds() {
        return eventIds;
    }

    /**
     * Private, so eventIds changes only through setTriggerIds.
     */
    private void setEventIds(ArrayList<Integer> eventIds) {
        this.eventIds = eventIds;
    }

    /**
     * Public, unlike the other parsed-list setters, and it does not touch the ruleIds text.
     */
    public void setRuleIdList(ArrayList<Integer> ruleIdList) {
        this.ruleIdList = ruleIdList;
    }

    public ArrayList<Integer> getStateIdList() {
        return stateIdList;
    }

    private void setStateIdList(ArrayList<Integer> stateIdList) {
        this.stateIdList = stateIdList;
    }


    public void setScheduleIds(String scheduleIds) {
        this.scheduleIds = scheduleIds;
        // Here the parse method returns the list and the assignment happens in the setter. A
        // failing token therefore leaves scheduleIdList as it was, while scheduleIds already holds
        // the new text.
        this.scheduleIdList = parseScheduleIds();
    }

    private ArrayList<Integer> parseScheduleIds() {
        ArrayList<Integer> scheduleIdList = new ArrayList<>();
        // Example: "2;5" gives [2, 5]; null or "" gives an empty list.
        if (getScheduleIds() != null && getScheduleIds().equals("") == false) {
            String[] scheduleIds = getScheduleIds().split(";");
            for (String s : scheduleIds) {
                scheduleIdList.add(Integer.parseInt(s));
            }
        }
        return scheduleIdList;
    }

    @Override
    public String getName() {
        // Never returns null, so callers may use the result directly.
        if (getLabel() == null) {
            return "";
        }
        return getLabel();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getSetpoint() {
        return setpoint;
    }

    public void setSetpoint(double setpoint) {
        this.setpoint = setpoint;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(double minTemperature) {
        this.minTemperature = minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getFanSpeed() {
        return fanSpeed;
    }

    public void setFanSpeed(int fanSpeed) {
        this.fanSpeed = fanSpeed;
    }

    public boolean isFanOn() {
        return fanOn;
    }

    public void setFanOn(boolean fanOn) {
        this.fanOn = fanOn;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHold(boolean hold) {
        this.hold = hold;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSubMode(int subMode) {
        this.subMode = subMode;
    }

    public int getSubMode() {
        return subMode;
    }

    public int getLevelValue() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getHoldType() {
        return holdType;
    }

    public void setHoldType(int holdType) {
        this.holdType = holdType;
    }

    /**
     * The setpoint ranges and step as the thermostat screens read them. The parser keeps the
     * valid cool range (minvct, maxvct) in mode and level, the valid heat range (minvht, maxvht)
     * in holdType and subMode, and the setpoint step (sstep) in humidity.
     */
    public int getMinCoolSetpoint() {
        // These screen-named getters have no setters of their own. setMode changes
        // getMinCoolSetpoint, setLevel changes getMaxCoolSetpoint, setHoldType changes
        // getMinHeatSetpoint and setSubMode changes getMaxHeatSetpoint.
        return mode;
    }

    public int getMaxCoolSetpoint() {
        return level;
    }

    public int getMinHeatSetpoint() {
        return holdType;
    }

    public int getMaxHeatSetpoint() {
        return subMode;
    }

    public double getSetpointStep() {
        // The same value as getHumidity, so setHumidity also sets the step.
        return humidity;
    }

    /**
     * The temperature units (tu), which the parser keeps in index.
     */
    public int getTempUnits() {
        // Same field as getIndex and setIndex.
        return index;
    }

    /**
     * The thermostat screens' names for the parser's fields: cool and heat setpoints (asb, hsb:
     * the older screens' AC and heater setbacks), current temperature (ct) and its date (ctd),
     * temperature mode (tm), programming mode (pm), current fan mode (cfm), the fan modes with
     * durations (sfml) and the supported fan mode ids (sfmi), the auto setpoint buffer (aspb),
     * the transparency events (etl), availability (ppss), the selected and eligible remote sensor
     * ids (rtsid, esid) and the support flags: schedules (ss), fan (sfm), remote sensors (srts),
     * humidity display (hdvs) and its value (hdv), HVAC analytics (sha), advanced configuration
     * (sac), third-party settings (stps) with their url (tpsu) and description (tpsud), custom
     * setpoints in schedules (scsis) and setup needed (ns).
     */
    public double getCoolSetpoint() {
        // Shares temperature with getTemperature and setTemperature, so a value set under either
        // name shows under both.
        return temperature;
    }

    public double getHeatSetpoint() {
        // Shares setpoint with getSetpoint and setSetpoint.
        return setpoint;
    }

    public void setCoolSetpoint(double coolSetpoint) {
        this.temperature = coolSetpoint;
    }

    public void setHeatSetpoint(double heatSetpoint) {
        this.setpoint = heatSetpoint;
    }

    public double getCurrentTemperature() {
        // Reads minTemperature, so it follows setMinTemperature; no setter exists under this name.
        return minTemperature;
    }

    public Date getLastUpdated() {
        // The same Date as getDate. It is filled by setDateText or restored from the Parcel.
        return date;
    }

    public String getLastUpdatedText() {
        return dateText;
    }

    public int getTemperatureMode() {
        // Shares statusCode with getStatusCode and setStatusCode.
        return statusCode;
    }

    public void setTemperatureMode(int temperatureMode) {
        this.statusCode = temperatureMode;
    }

    public int getProgrammingMode() {
        // Shares fanSpeed with getFanSpeed and setFanSpeed.
        return fanSpeed;
    }

    public void setProgrammingMode(int programmingMode) {
        this.fanSpeed = programmingMode;
    }

    public int getFanMode() {
        // Shares runCount with getRunCount and setRunCount.
        return runCount;
    }

    public void setFanMode(int fanMode) {
        this.runCount = fanMode;
    }

    public ArrayList<FanMode> getFanModes() {
        return periods;
    }

    public ArrayList<Integer> getFanOptions() {
        // Returns scheduleIdList, parsed from the text passed to setScheduleIds.
        return scheduleIdList;
    }

    public double getSetpointGap() {
        // Reads targetTemperature, set through setTargetTemperature.
        return targetTemperature;
    }

    public ArrayList<ThermostatEventTransparencyItem> getEventTransparencyItems() {
        return transparencyItems;
    }

    public AvailabilityState getAvailability() {
        return thermostatMode;
    }

    public ArrayList<Integer> getSelectedSensorIds() {
        // Returns eventIds, parsed from the text passed to setTriggerIds.
        return eventIds;
    }

    public ArrayList<Integer> getRemoteSensors() {
        // Returns stateIdList, parsed from the text passed to setStateIds.
        return stateIdList;
    }

    public boolean supportsSchedules() {
        // Each flag below reads a general field set through its own setter: dirty via setDirty,
        // active via setActive, auto via setAuto, connected via setConnected, online via
        // setOnline, enabled via setEnabled, visible via setVisible, pending via setPending and
        // cooling via setCooling.
        return dirty;
    }

    public boolean supportsFan() {
        return active;
    }

    public boolean supportsRemoteSensors() {
        return auto;
    }

    public boolean supportsHumidity() {
        return connected;
    }

    public int getHumidityDisplayValue() {
        // Reads signal, set through setSignal.
        return signal;
    }

    public boolean hasSystemPerformance() {
        return online;
    }

    public boolean hasSettings() {
        return enabled;
    }

    public boolean hasThirdPartySettings() {
        return visible;
    }

    public String getThirdPartyUrl() {
        // Reads description, set through setDescription.
        return description;
    }

    public String getThirdPartyName() {
        // Reads note, set through setNote.
        return note;
    }

    public boolean supportsCustomSetpointInSchedules() {
        return pending;
    }

    public boolean needsSetup() {
        return cooling;
    }


    public Date getDate() {
        return date;
    }

    public void setDateText(String date) {
        this.dateText = date;
        // dateText is always replaced, but date is re-parsed only for non-empty text. Null or ""
        // leaves date holding its earlier value, so getDate and getDateText can then disagree.
        if (StringUtils.isNullOrEmpty(dateText) == false) {
            this.date = DateUtils2.parseGmtXmlDate(dateText);
        }
    }

    public String getDateText() {
        return dateText;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public String toString() {
        // Returns label unchanged, so it can be null, unlike getName.
        return label;
    }


    @Override
    public int describeContents() {
        // Zero because the parceled form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor reads the same
        // sequence, so adding, removing or moving a field means changing both places alike.
        dest.writeInt(this.getId());
        dest.writeInt(this.getCustomerId());
        dest.writeString(this.label);
        dest.writeDouble(this.temperature);
        dest.writeDouble(this.setpoint);
        dest.writeDouble(this.minTemperature);
        dest.writeDouble(this.maxTemperature);
        dest.writeDouble(this.humidity);
        dest.writeDouble(this.outdoorTemperature);
        dest.writeInt(this.index);
        dest.writeString(this.dateText);
        dest.writeInt(this.statusCode);
        dest.writeInt(this.fanSpeed);
        // Each boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.fanOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.running ? (byte) 1 : (byte) 0);
        dest.writeByte(this.synced ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mode);
        dest.writeInt(this.level);
        dest.writeInt(this.holdType);
        dest.writeInt(this.subMode);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        // Both each raw id text and its parsed list are written, so the reader restores them as
        // sent and never calls the parse methods.
        dest.writeString(this.scheduleIds);
        dest.writeList(this.scheduleIdList);
        dest.writeInt(this.runCount);
        dest.writeString(this.ruleIds);
        dest.writeList(this.ruleIdList);
        dest.writeString(this.triggerIds);
        dest.writeList(this.eventIds);
        dest.writeString(this.stateIds);
        dest.writeList(this.stateIdList);
        dest.writeByte(this.dirty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inMalfunction ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cooling ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.auto ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priority);
        dest.writeByte(this.pending ? (byte) 1 : (byte) 0);
        // -1 marks a missing date
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeList(this.transparencyItems);
        // Writes the state's int value, which the reader maps back with
        // AvailabilityState.StateLookup.fromValue.
        dest.writeInt(this.thermostatMode.getValue());
        dest.writeDouble(this.targetTemperature);
        dest.writeList(this.smartTriggers);
        dest.writeString(this.ruleText);
        dest.writeList(this.zoneIds);
        dest.writeInt(this.signal);
        dest.writeByte(this.connected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.note);
        dest.writeString(this.description);
        // FanMode is not Parcelable, so each fan mode goes out as its mode and duration; -1 marks a null list.
        dest.writeInt(this.periods != null ? this.periods.size() : -1);
        if (this.periods != null) {
            for (FanMode fanMode : this.periods) {
                // Example: periods [(1, 30), (2, 60)] go out as the ints 2, 1, 30, 2, 60.
                dest.writeInt(fanMode.getMode());
                dest.writeInt(fanMode.getDuration());
            }
        }
        // writeValue records each map's type ahead of its contents so readValue can rebuild it,
        // and a null map comes back null.
        dest.writeValue(this.zoneHeatIds);
        dest.writeValue(this.zoneHeatLevels);
        dest.writeValue(this.zoneCoolIds);
        dest.writeValue(this.zoneCoolLevels);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The first two ints go to the
     * IdentifiedEntity constructor as id then customer id, because Java evaluates arguments left
     * to right.
     */
    protected ThermostatItem(Parcel in) {
        super(in.readInt(), in.readInt());
        this.label = in.readString();
        this.temperature = in.readDouble();
        this.setpoint = in.readDouble();
        this.minTemperature = in.readDouble();
        this.maxTemperature = in.readDouble();
        this.humidity = in.readDouble();
        this.outdoorTemperature = in.readDouble();
        this.index = in.readInt();
        this.dateText = in.readString();
        this.statusCode = in.readInt();
        this.fanSpeed = in.readInt();
        this.fanOn = in.readByte() != 0;
        this.running = in.readByte() != 0;
        this.synced = in.readByte() != 0;
        this.hold = in.readByte() != 0;
        this.locked = in.readByte() != 0;
        this.mode = in.readInt();
        this.level = in.readInt();
        this.holdType = in.readInt();
        this.subMode = in.readInt();
        this.active = in.readByte() != 0;
        this.scheduleIds = in.readString();
        this.scheduleIdList = new ArrayList<Integer>();
        // Each list is created empty and then filled in place by readList.
        in.readList(this.scheduleIdList, List.class.getClassLoader());
        this.runCount = in.readInt();
        this.ruleIds = in.readString();
        this.ruleIdList = new ArrayList<Integer>();
        in.readList(this.ruleIdList, List.class.getClassLoader());
        this.triggerIds = in.readString();
        this.eventIds = new ArrayList<Integer>();
        in.readList(this.eventIds, List.class.getClassLoader());
        this.stateIds = in.readString();
        this.stateIdList = new ArrayList<Integer>();
        in.readList(this.stateIdList, List.class.getClassLoader());
        this.dirty = in.readByte() != 0;
        this.inMalfunction = in.readByte() != 0;
        this.cooling = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.auto = in.readByte() != 0;
        this.priority = in.readInt();
        this.pending = in.readByte() != 0;
        long tmpDate = in.readLong();
        // The -1 written for a missing date is read back as null.
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.transparencyItems = new ArrayList<ThermostatEventTransparencyItem>();
        // Transparency items and smart triggers are read with their own classes' loaders so their
        // element types can be found.
        in.readList(this.transparencyItems, ThermostatEventTransparencyItem.class.getClassLoader());
        this.thermostatMode = AvailabilityState.StateLookup.fromValue(in.readInt());
        this.targetTemperature = in.readDouble();
        this.smartTriggers = new ArrayList<SmartScheduleTrigger>();
        in.readList(this.smartTriggers, SmartScheduleTrigger.class.getClassLoader());
        this.ruleText = in.readString();
        this.zoneIds = new ArrayList<Integer>();
        in.readList(this.zoneIds, List.class.getClassLoader());
        this.signal = in.readInt();
        this.connected = in.readByte() != 0;
        this.online = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.note = in.readString();
        this.description = in.readString();
        int periodCount = in.readInt();
        // A count of -1 leaves periods null, while 0 gives an empty list, so null and empty stay
        // distinct after the trip.
        if (periodCount >= 0) {
            this.periods = new ArrayList<>();
            for (int i = 0; i < periodCount; i++) {
                // Arguments are evaluated left to right, so the first int is the mode and the
                // second the duration, matching the write order.
                this.periods.add(new FanMode(in.readInt(), in.readInt()));
            }
        }
        // The unchecked casts rely on these values being the HashMaps that writeValue wrote.
        this.zoneHeatIds = (HashMap<Integer, ArrayList<Integer>>) in.readValue(List.class.getClassLoader());
        this.zoneHeatLevels = (HashMap<Integer, Double>) in.readValue(List.class.getClassLoader());
        this.zoneCoolIds = (HashMap<Integer, ArrayList<Integer>>) in.readValue(List.class.getClassLoader());
        // scheduleRule and eventAlerts are not in the stream, so an item read from a Parcel has
        // both null.
        this.zoneCoolLevels = (HashMap<Integer, Double>) in.readValue(List.class.getClassLoader());
    }

    public void setIsInMalfunction(boolean inMalfunction) {
        this.inMalfunction = inMalfunction;
    }

    public boolean isInMalfunction() {
        return inMalfunction;
    }

    public AvailabilityState getThermostatMode() {
        return thermostatMode;
    }

    public void setThermostatMode(AvailabilityState thermostatMode) {
        this.thermostatMode = thermostatMode;
    }

    public double getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(double targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public void setCooling(boolean cooling) {
        this.cooling = cooling;
    }

    public boolean isCooling() {
        return cooling;
    }

    public void setSmartTriggers(ArrayList<SmartScheduleTrigger> smartTriggers) {
        this.smartTriggers = smartTriggers;
    }

    public CameraStatus getScheduleRule() {
        return scheduleRule;
    }

    public void setScheduleRule(CameraStatus scheduleRule) {
        this.scheduleRule = scheduleRule;
    }

    public void setPeriods(ArrayList<FanMode> periods) {
        this.periods = periods;
    }

    public ArrayList<FanMode> getPeriods() {
        return periods;
    }

    public void setEventAlerts(ArrayList<ThermostatEventAlertItem> eventAlerts) {
        this.eventAlerts = eventAlerts;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public HashMap<Integer, ArrayList<Integer>> getZoneCoolIdsMap() {
        // Returns the live map, which is null until setZoneCoolIds or the Parcel fills it.
        return zoneCoolIds;
    }

    public void setZoneCoolIds(ArrayList<GridLayout> zoneCoolIds) {
        // Each call builds a new map, so entries from an earlier call do not survive. A null
        // argument throws NullPointerException at the loop.
        this.zoneCoolIds = new HashMap<Integer, ArrayList<Integer>>();

        for (GridLayout zoneId : zoneCoolIds) {
            this.zoneCoolIds.remove(zoneId.getKey());
            // Entries are keyed by getKey(); when two entries share a key, the later one's ids are
            // kept, since put replaces the earlier value.
            this.zoneCoolIds.put(zoneId.getKey(), zoneId.getIds());
        }
    }

    public HashMap<Integer, Double> getZoneCoolLevels() {
        return zoneCoolLevels;
    }

    public void setZoneCoolLevels(ArrayList<ZoneLevel> zoneLevels) {
        // Rebuilt from scratch like the id maps; for keys listed twice, the last level wins.
        this.zoneCoolLevels = new HashMap<Integer, Double>();
        for (ZoneLevel zoneLevel : zoneLevels){
            this.zoneCoolLevels.remove(zoneLevel.getKey());
            this.zoneCoolLevels.put(zoneLevel.getKey(),zoneLevel.getLevel());
        }
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public ArrayList<Integer> getZoneIds() {
        // Returns the live list, never null, and any change made to it shows in equals and
        // hashCode.
        return zoneIds;
    }

    public HashMap<Integer, ArrayList<Integer>> getZoneHeatIds() {
        return zoneHeatIds;
    }

    public void setZoneHeatIds(ArrayList<GridLayout> zoneHeatIds) {
        // Same rebuild as setZoneCoolIds, for the heat map.
        this.zoneHeatIds = new HashMap<Integer, ArrayList<Integer>>();

        for (GridLayout zoneId : zoneHeatIds) {
            this.zoneHeatIds.remove(zoneId.getKey());
            this.zoneHeatIds.put(zoneId.getKey(), zoneId.getIds());
        }
    }

    public HashMap<Integer, Double> getZoneHeatLevels() {
        return zoneHeatLevels;
    }

    public void setZoneHeatLevels(ArrayList<ZoneLevel> zoneHeatLevels) {
        // Same rebuild as setZoneCoolLevels, for heat levels.
        this.zoneHeatLevels = new HashMap<Integer, Double>();

        for (ZoneLevel zoneHeatLevel : zoneHeatLevels) {
            this.zoneHeatLevels.remove(zoneHeatLevel.getKey());
            this.zoneHeatLevels.put(zoneHeatLevel.getKey(), zoneHeatLevel.getLevel());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // plain ThermostatItem.
        if (o == null || getClass() != o.getClass()) return false;
        // IdentifiedEntity.equals has to hold as well before any field here is compared.
        if (!super.equals(o)) return false;
        ThermostatItem that = (ThermostatItem) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals in line with the bit-based hashes below.
        return Double.compare(that.temperature, temperature) == 0 &&
                Double.compare(that.setpoint, setpoint) == 0 &&
                Double.compare(that.minTemperature, minTemperature) == 0 &&
                Double.compare(that.maxTemperature, maxTemperature) == 0 &&
                index == that.index &&
                statusCode == that.statusCode &&
                fanSpeed == that.fanSpeed &&
                fanOn == that.fanOn &&
                running == that.running &&
                synced == that.synced &&
                hold == that.hold &&
                locked == that.locked &&
                mode == that.mode &&
                level == that.level &&
                holdType == that.holdType &&
                subMode == that.subMode &&
                active == that.active &&
                runCount == that.runCount &&
                dirty == that.dirty &&
                inMalfunction == that.inMalfunction &&
                cooling == that.cooling &&
                enabled == that.enabled &&
                auto == that.auto &&
                priority == that.priority &&
                pending == that.pending &&
                Double.compare(that.humidity, humidity) == 0 &&
                Double.compare(that.outdoorTemperature, outdoorTemperature) == 0 &&
                signal == that.signal &&
                connected == that.connected &&
                online == that.online &&
                visible == that.visible &&
                Double.compare(that.targetTemperature, targetTemperature) == 0 &&
                Objects.equals(label, that.label) &&
                Objects.equals(dateText, that.dateText) &&
                Objects.equals(scheduleIds, that.scheduleIds) &&
                Objects.equals(scheduleIdList, that.scheduleIdList) &&
                Objects.equals(ruleIds, that.ruleIds) &&
                Objects.equals(ruleIdList, that.ruleIdList) &&
                Objects.equals(triggerIds, that.triggerIds) &&
                Objects.equals(eventIds, that.eventIds) &&
                Objects.equals(stateIds, that.stateIds) &&
                Objects.equals(stateIdList, that.stateIdList) &&
                Objects.equals(zoneHeatLevels, that.zoneHeatLevels) &&
                Objects.equals(zoneCoolLevels, that.zoneCoolLevels) &&
                Objects.equals(zoneHeatIds, that.zoneHeatIds) &&
                Objects.equals(zoneCoolIds, that.zoneCoolIds) &&
                Objects.equals(ruleText, that.ruleText) &&
                Objects.equals(zoneIds, that.zoneIds) &&
                Objects.equals(note, that.note) &&
                Objects.equals(description, that.description) &&
                Objects.equals(transparencyItems, that.transparencyItems) &&
                thermostatMode == that.thermostatMode &&
                Objects.equals(smartTriggers, that.smartTriggers) &&
                Objects.equals(periods, that.periods) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        // Starts from IdentifiedEntity's hash and folds in each field with the factor 31. Every
        // hashed field is also compared in equals, so equal items get equal hashes. The hash
        // changes whenever a field changes, so an item changed while it sits in a HashSet or map
        // key can no longer be found there.
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(temperature);
        // Example for 1.0: its bits are 0x3FF0000000000000, so the high half XOR the low half
        // gives 0x3FF00000, the value Double.hashCode also returns.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(setpoint);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(minTemperature);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxTemperature);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + index;
        result = 31 * result + (dateText != null ? dateText.hashCode() : 0);
        result = 31 * result + statusCode;
        result = 31 * result + fanSpeed;
        result = 31 * result + (fanOn ? 1 : 0);
        result = 31 * result + (running ? 1 : 0);
        result = 31 * result + (synced ? 1 : 0);
        result = 31 * result + (hold ? 1 : 0);
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + mode;
        result = 31 * result + level;
        result = 31 * result + holdType;
        result = 31 * result + subMode;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (scheduleIds != null ? scheduleIds.hashCode() : 0);
        result = 31 * result + (scheduleIdList != null ? scheduleIdList.hashCode() : 0);
        result = 31 * result + runCount;
        result = 31 * result + (ruleIds != null ? ruleIds.hashCode() : 0);
        result = 31 * result + (ruleIdList != null ? ruleIdList.hashCode() : 0);
        result = 31 * result + (triggerIds != null ? triggerIds.hashCode() : 0);
        result = 31 * result + (eventIds != null ? eventIds.hashCode() : 0);
        result = 31 * result + (stateIds != null ? stateIds.hashCode() : 0);
        result = 31 * result + (stateIdList != null ? stateIdList.hashCode() : 0);
        result = 31 * result + (dirty ? 1 : 0);
        result = 31 * result + (inMalfunction ? 1 : 0);
        result = 31 * result + (cooling ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (auto ? 1 : 0);
        result = 31 * result + priority;
        result = 31 * result + (pending ? 1 : 0);
        result = 31 * result + (zoneHeatLevels != null ? zoneHeatLevels.hashCode() : 0);
        result = 31 * result + (zoneCoolLevels != null ? zoneCoolLevels.hashCode() : 0);
        result = 31 * result + (zoneHeatIds != null ? zoneHeatIds.hashCode() : 0);
        result = 31 * result + (zoneCoolIds != null ? zoneCoolIds.hashCode() : 0);
        result = 31 * result + (ruleText != null ? ruleText.hashCode() : 0);
        // No null guard is needed because zoneIds is never null.
        result = 31 * result + zoneIds.hashCode();
        temp = Double.doubleToLongBits(humidity);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(outdoorTemperature);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + signal;
        result = 31 * result + (connected ? 1 : 0);
        result = 31 * result + (online ? 1 : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (transparencyItems != null ? transparencyItems.hashCode() : 0);
        result = 31 * result + (thermostatMode != null ? thermostatMode.hashCode() : 0);
        temp = Double.doubleToLongBits(targetTemperature);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (smartTriggers != null ? smartTriggers.hashCode() : 0);
        result = 31 * result + (periods != null ? periods.hashCode() : 0);
        // Both date and dateText are hashed, as both take part in equals.
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }
}
