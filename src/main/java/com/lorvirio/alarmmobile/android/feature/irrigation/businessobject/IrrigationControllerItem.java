/*
 * Models an irrigation controller as a Parcelable identified entity: status flags, counts, a
 * label, a brand and program mode, a last-updated time, and lists of zones and schedules. Setters
 * fill it in; brand and mode arrive as integers that enum lookups convert, and the last-updated
 * text is parsed into a Date. getNextRunTime derives a time from the zones, while equals and
 * hashCode compare every field plus the inherited state. writeToParcel and the Parcel constructor
 * must stay in step field for field, because the parcel has no keys and each read takes the next
 * value in order.
 */
package com.lorvirio.alarmmobile.android.feature.irrigation.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.webservice.response.IrrigationScheduleItem;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.device2.IdentifiedEntity;

import app.events.model.SprinklerBrand;
import app.events.model.ProgramType;

import app.util4.StringUtils;
import app.util4.DateUtils2;

public class IrrigationControllerItem extends IdentifiedEntity implements Parcelable
{
    /**
     * Lets Android rebuild instances from a Parcel. createFromParcel defers to the protected
     * Parcel constructor, and newArray allocates an array of the requested size filled with nulls.
     */
    public static final Creator<IrrigationControllerItem> CREATOR = new Creator<IrrigationControllerItem>()
    {
        @Override
        public IrrigationControllerItem createFromParcel(Parcel in)
        {
            return new IrrigationControllerItem(in);
        }

        @Override
        public IrrigationControllerItem[] newArray(int size)
        {
            return new IrrigationControllerItem[size];
        }
    };
    /**
     * Matched against each zone's getZoneId in getNextRunTime while timed is set.
     */
    private int                          zoneId;
    private SprinklerBrand               controllerType;
    private int                          zoneCount;
    private int                          flowRate;
    private String                       label;
    private ProgramType                  mode;
    private int                          priority;
    /**
     * Written only by setLastUpdatedText and the Parcel constructor. A null or empty text leaves
     * the previous Date in place.
     */
    private Date                         lastUpdated;
    private String                       lastUpdatedText;
    private boolean                      manualOverride;
    private boolean                      autoMode;
    private boolean                      watering;
    private boolean                      pending;
    private boolean                      ready;
    private boolean                      online;
    private boolean                      connected;
    private boolean                      active;
    private boolean                      running;
    private boolean                      paused;
    private boolean                      timed;
    private boolean                      scheduled;
    private int                          statusCode;
    private ArrayList<IrrigationZoneItem>     zones;
    private ArrayList<IrrigationScheduleItem> schedules;

    /**
     * Sets only the inherited id and customer id; the lists stay null and the flags false until
     * setters run. getNextRunTime needs zones set first.
     */
    public IrrigationControllerItem(int id, int customerId)
    {
        super(id, customerId);
    }

    public boolean isScheduled()
    {
        return scheduled;
    }

    public boolean isActive()
    {
        return active;
    }

    public boolean isReady()
    {
        return ready;
    }

    public boolean isPending()
    {
        return pending;
    }

    public void setControllerType(int controllerType)
    {
        // Stores the enum returned by SprinklerBrand.fromBrandId. The parcel later stores that
        // enum's ordinal, not the brand id passed here, so the two numbering schemes must not be
        // mixed.
        this.controllerType = SprinklerBrand.fromBrandId(controllerType);
    }

    public void setTimed(boolean timed)
    {
        this.timed = timed;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setZoneCount(int zoneCount)
    {
        this.zoneCount = zoneCount;
    }

    public void setFlowRate(int flowRate)
    {
        this.flowRate = flowRate;
    }

    public void setOnline(boolean online)
    {
        this.online = online;
    }

    // Also parses the text into lastUpdated when it is not empty
    public void setLastUpdatedText(String lastUpdatedText)
    {
        this.lastUpdatedText = lastUpdatedText;
        if (!StringUtils.isNullOrEmpty(this.lastUpdatedText))
        {
            // Parsed as a GMT XML date through DateUtils2. The raw text is kept as well, and both
            // values take part in equals and hashCode.
            lastUpdated = DateUtils2.parseGmtXmlDate(this.lastUpdatedText);
        }
    }

    public void setMode(int mode)
    {
        // Converted through ProgramType.fromValue. As with the brand, the parcel stores the
        // resulting ordinal rather than this integer.
        this.mode = ProgramType.fromValue(mode);
    }

    public void setSchedules(ArrayList<IrrigationScheduleItem> schedules)
    {
        this.schedules = schedules;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public String getLabel()
    {
        return label;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public void setWatering(boolean watering)
    {
        this.watering = watering;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because writeToParcel writes no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can still compare equal. The final super.equals
        // call adds whatever IdentifiedEntity compares.
        if (!(o instanceof IrrigationControllerItem)) return false;

        IrrigationControllerItem that = (IrrigationControllerItem) o;

        if (active != that.active) return false;
        if (paused != that.paused) return false;
        if (priority != that.priority) return false;
        if (running != that.running) return false;
        if (online != that.online) return false;
        if (zoneCount != that.zoneCount) return false;
        if (flowRate != that.flowRate) return false;
        if (connected != that.connected) return false;
        if (scheduled != that.scheduled) return false;
        if (statusCode != that.statusCode) return false;
        if (pending != that.pending) return false;
        if (ready != that.ready) return false;
        if (timed != that.timed) return false;
        if (zoneId != that.zoneId) return false;
        if (manualOverride != that.manualOverride) return false;
        if (controllerType != that.controllerType) return false;
        // Null-safe string comparison: two null texts match, but a null and a non-null text do
        // not.
        if (lastUpdatedText != null ? !lastUpdatedText.equals(that.lastUpdatedText) : that.lastUpdatedText != null)
            return false;
        if (!Objects.equals(lastUpdated, that.lastUpdated)) return false;
        if (zones != null ? !zones.equals(that.zones) : that.zones != null) return false;
        if (mode != that.mode) return false;
        if (!Objects.equals(schedules, that.schedules)) return false;
        if (autoMode != that.autoMode) return false;
        if (watering != that.watering) return false;

        return super.equals(that);
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public SprinklerBrand getControllerType()
    {
        return controllerType;
    }

    @Override
    public String getName()
    {
        // Falls back to an empty string, so getName never returns null even when no label was set.
        return getLabel() == null ? "" : getLabel();
    }

    public void setConnected(boolean connected)
    {
        this.connected = connected;
    }

    @Override
    public int hashCode()
    {
        // Starts from the inherited hash and folds in the same fields equals compares, multiplying
        // by 31 at each step. For example, a super hash of 1, a null controllerType and active
        // true give 31*1+0 = 31, then 31*31+1 = 962.
        int result = super.hashCode();
        result = 31 * result + (controllerType != null ? controllerType.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (paused ? 1 : 0);
        result = 31 * result + priority;
        result = 31 * result + (running ? 1 : 0);
        result = 31 * result + (online ? 1 : 0);
        result = 31 * result + zoneCount;
        result = 31 * result + flowRate;
        result = 31 * result + (connected ? 1 : 0);
        result = 31 * result + (lastUpdatedText != null ? lastUpdatedText.hashCode() : 0);
        result = 31 * result + (lastUpdated != null ? lastUpdated.hashCode() : 0);
        result = 31 * result + (scheduled ? 1 : 0);
        result = 31 * result + statusCode;
        result = 31 * result + (pending ? 1 : 0);
        result = 31 * result + (ready ? 1 : 0);
        result = 31 * result + (zones != null ? zones.hashCode() : 0);
        result = 31 * result + zoneId;
        result = 31 * result + (timed ? 1 : 0);
        result = 31 * result + (manualOverride ? 1 : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (schedules != null ? schedules.hashCode() : 0);
        result = 31 * result + (autoMode ? 1 : 0);
        result = 31 * result + (watering ? 1 : 0);
        return result;
    }

    public int getZoneCount()
    {
        return zoneCount;
    }

    public void setManualOverride(boolean manualOverride)
    {
        this.manualOverride = manualOverride;
    }

    // When timed, uses the start of the current zone plus its duration in seconds;
    // otherwise, or if that zone has no start time, the latest end time of all zones
    public long getNextRunTime()
    {
        // zones must be set before this method runs, because both this loop and the fallback loop
        // below iterate over it.
        if (timed)
        {
            for (IrrigationZoneItem zone : zones)
            {
                if (zone.getZoneId() == zoneId)
                {
                    Date startTime = zone.getStartTime();

                    if (startTime != null)
                    {
                        // The first zone whose id matches and has a start time wins; a match
                        // without a start time lets the search go on. For example, a start of
                        // 1,000,000 ms and a priority of 90 give 1,000,000 + 90*1000 = 1,090,000
                        // ms.
                        return startTime.getTime() + zone.getPriority() * 1000;
                    }
                }
            }

        }

        // Keeps the largest end time, starting from 0, and skips zones without an end time. It
        // returns 0 when no zone has an end time or the list is empty; for example, end times of
        // 5,000 and 9,000 give 9,000.
        long runTime = 0;
        for (int i = 0; i < zones.size(); i++)
        {
            Date endTime = zones.get(i).getEndTime();

            if (endTime != null)
            {
                if (endTime.getTime() > runTime)
                {
                    runTime = endTime.getTime();
                }
            }
        }

        return runTime;

    }

    public int getFlowRate()
    {
        return flowRate;
    }

    public void setRunning(boolean running)
    {
        this.running = running;
    }

    public Date getLastUpdated()
    {
        return lastUpdated;
    }

    public void setScheduled(boolean scheduled)
    {
        this.scheduled = scheduled;
    }

    public ProgramType getMode()
    {
        return mode;
    }

    public ArrayList<IrrigationScheduleItem> getSchedules()
    {
        return schedules;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean isWatering()
    {
        return watering;
    }

    public void setReady(boolean ready)
    {
        this.ready = ready;
    }

    public boolean isAutoMode()
    {
        return autoMode;
    }

    public int getZoneId()
    {
        return zoneId;
    }

    public ArrayList<IrrigationZoneItem> getZones()
    {
        return zones;
    }

    public void setPending(boolean pending)
    {
        this.pending = pending;
    }

    public boolean isTimed()
    {
        return timed;
    }

    public void setAutoMode(boolean autoMode)
    {
        this.autoMode = autoMode;
    }

    public boolean isOnline()
    {
        return online;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public void setZoneId(int zoneId)
    {
        this.zoneId = zoneId;
    }

    // The order here must match the Parcel constructor
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(getId());
        dest.writeInt(getCustomerId());
        dest.writeString(label);
        // Enums are written as ordinals, with -1 for null. Reordering the SprinklerBrand or
        // ProgramType constants therefore changes what an existing parcel decodes to.
        dest.writeInt(controllerType == null ? -1 : controllerType.ordinal());
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeByte(paused ? (byte) 1 : (byte) 0);
        dest.writeInt(priority);
        dest.writeByte(running ? (byte) 1 : (byte) 0);
        dest.writeByte(online ? (byte) 1 : (byte) 0);
        dest.writeInt(zoneCount);
        dest.writeInt(flowRate);
        dest.writeByte(connected ? (byte) 1 : (byte) 0);
        dest.writeString(lastUpdatedText);
        // Stores epoch milliseconds, with -1 marking a null date that the constructor turns back
        // into null.
        dest.writeLong(lastUpdated != null ? lastUpdated.getTime() : -1L);
        dest.writeByte(scheduled ? (byte) 1 : (byte) 0);
        dest.writeInt(statusCode);
        dest.writeByte(pending ? (byte) 1 : (byte) 0);
        dest.writeByte(ready ? (byte) 1 : (byte) 0);
        // writeTypedList writes each element through its own writeToParcel, and the constructor
        // reads the list back with IrrigationZoneItem.CREATOR. A null list comes back as null.
        dest.writeTypedList(zones);
        dest.writeInt(zoneId);
        dest.writeByte(timed ? (byte) 1 : (byte) 0);
        dest.writeByte(manualOverride ? (byte) 1 : (byte) 0);
        dest.writeInt(mode == null ? -1 : mode.ordinal());
        dest.writeTypedList(schedules);
        dest.writeByte(autoMode ? (byte) 1 : (byte) 0);
        dest.writeByte(watering ? (byte) 1 : (byte) 0);
    }

    public boolean isConnected()
    {
        return connected;
    }

    public boolean isManualOverride()
    {
        return manualOverride;
    }

    public boolean isRunning()
    {
        return running;
    }

    public void setZones(ArrayList<IrrigationZoneItem> zones)
    {
        this.zones = zones;
    }

    protected IrrigationControllerItem(Parcel in)
    {
        // The first two ints are the id and then the customer id, in writing order. Java evaluates
        // the arguments left to right, so the reads match that order.
        super(in.readInt(), in.readInt());
        label = in.readString();
        int tmpControllerType = in.readInt();
        // Indexes values() by the stored ordinal, so 2 selects the third constant and -1 restores
        // null.
        controllerType = tmpControllerType == -1 ? null : SprinklerBrand.values()[tmpControllerType];
        active = in.readByte() != 0;
        paused = in.readByte() != 0;
        priority = in.readInt();
        running = in.readByte() != 0;
        online = in.readByte() != 0;
        zoneCount = in.readInt();
        flowRate = in.readInt();
        connected = in.readByte() != 0;
        lastUpdatedText = in.readString();
        long tmpLastUpdated = in.readLong();
        lastUpdated = tmpLastUpdated == -1 ? null : new Date(tmpLastUpdated);
        scheduled = in.readByte() != 0;
        statusCode = in.readInt();
        pending = in.readByte() != 0;
        ready = in.readByte() != 0;
        // Reads the zone list at the same position writeToParcel wrote it, between ready and
        // zoneId.
        this.zones = in.createTypedArrayList(IrrigationZoneItem.CREATOR);
        zoneId = in.readInt();
        timed = in.readByte() != 0;
        manualOverride = in.readByte() != 0;
        int tmpMode = in.readInt();
        this.mode = tmpMode == -1 ? null : ProgramType.values()[tmpMode];
        // Reads the schedule list between mode and autoMode, matching the write order.
        this.schedules = in.createTypedArrayList(IrrigationScheduleItem.CREATOR);
        autoMode = in.readByte() != 0;
        watering = in.readByte() != 0;
    }

}
