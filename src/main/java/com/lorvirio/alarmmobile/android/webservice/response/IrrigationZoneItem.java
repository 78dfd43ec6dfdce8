/*
 * Describes one irrigation zone: id, name, enabled and running flags, duration in minutes,
 * priority, status, and start and end times. Each time is kept both as the received text and as a
 * parsed Date. Setting a time text also parses it into the matching Date, so apart from
 * unparcelling, the text setters are the only way the Dates get values. Parcelling uses one fixed
 * field order in writeToParcel and the protected Parcel constructor. equals and hashCode cover all
 * eleven fields, including both forms of each time.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import app.util4.DateUtils2;
import app.util4.StringUtils;

public class IrrigationZoneItem implements Parcelable {
    private int zoneId;
    private String zoneName;
    private boolean enabled;
    private boolean running;
    private int durationMinutes;
    private int priority;
    /**
     * The raw time strings have no getters; they are used by equals, hashCode and parcelling.
     */
    private String startTimeText;
    private String endTimeText;
    private Date startTime;
    private Date endTime;
    private int status;

    public IrrigationZoneItem() {
    }

    /*********************
     *Getters
     ********************/
    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRunning() {
        return running;
    }

    /*********************
     *Setters
     ********************/
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setStartTimeText(final String startTimeText) {
        this.startTimeText = startTimeText;
        // A null or empty text leaves startTime as it was rather than clearing it. startTimeText
        // itself is still replaced, so after such a call the text and the Date can disagree.
        if (!StringUtils.isNullOrEmpty(startTimeText)) {
            this.startTime = DateUtils2.parseGmtXmlDate(startTimeText);
        }
    }

    public void setEndTimeText(final String endTimeText) {
        this.endTimeText = endTimeText;
        // Same rule as the start time: a null or empty text replaces endTimeText but keeps the
        // previous endTime.
        if (!StringUtils.isNullOrEmpty(endTimeText)) {
            this.endTime = DateUtils2.parseGmtXmlDate(endTimeText);
        }
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /*********************
     *Parcelable Methods
     ********************/
    public static final Creator<IrrigationZoneItem> CREATOR = new Creator<IrrigationZoneItem>() {
        @Override
        public IrrigationZoneItem createFromParcel(final Parcel source) {
            return new IrrigationZoneItem(source);
        }

        @Override
        public IrrigationZoneItem[] newArray(final int size) {
            return new IrrigationZoneItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance can equal a plain
        // IrrigationZoneItem.
        if (!(o instanceof IrrigationZoneItem)) return false;

        IrrigationZoneItem that = (IrrigationZoneItem) o;

        if (zoneId != that.zoneId) return false;
        if (enabled != that.enabled) return false;
        if (running != that.running) return false;
        if (durationMinutes != that.durationMinutes) return false;
        if (priority != that.priority) return false;
        if (status != that.status) return false;
        if (zoneName != null ? !zoneName.equals(that.zoneName) : that.zoneName != null)
            return false;
        if (startTimeText != null ? !startTimeText.equals(that.startTimeText) : that.startTimeText != null)
            return false;
        if (endTimeText != null ? !endTimeText.equals(that.endTimeText) : that.endTimeText != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        return endTime != null ? endTime.equals(that.endTime) : that.endTime == null;

    }

    @Override
    public int hashCode() {
        // Starts from zoneId and folds in each further field with the 31 multiplier. A null
        // reference adds 0 and each flag adds 1 or 0.
        int result = zoneId;
        result = 31 * result + (zoneName != null ? zoneName.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + durationMinutes;
        result = 31 * result + priority;
        result = 31 * result + (startTimeText != null ? startTimeText.hashCode() : 0);
        result = 31 * result + (endTimeText != null ? endTimeText.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (running ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.zoneId);
        dest.writeString(this.zoneName);
        // Each flag is one byte, and the reader treats any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.running ? (byte) 1 : (byte) 0);
        dest.writeInt(this.durationMinutes);
        dest.writeInt(this.priority);
        dest.writeString(this.startTimeText);
        dest.writeString(this.endTimeText);
        // Dates are written as epoch millis, -1 for null
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        // status is written last, after the two longs, and the reader has to consume the fields in
        // this same order.
        dest.writeInt(this.status);
    }

    /**
     * Mirrors writeToParcel: an int, a string, two bytes, two ints, two strings, two longs, then
     * an int. A change on one side must be made on the other, or every later field reads the wrong
     * bytes.
     */
    protected IrrigationZoneItem(final Parcel in) {
        this.zoneId = in.readInt();
        this.zoneName = in.readString();
        this.enabled = in.readByte() != 0;
        this.running = in.readByte() != 0;
        this.durationMinutes = in.readInt();
        this.priority = in.readInt();
        this.startTimeText = in.readString();
        this.endTimeText = in.readString();
        long tmpStartTime = in.readLong();
        // -1 maps back to null; any other value rebuilds a Date from epoch millis, so 0 becomes
        // the start of the epoch.
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.status = in.readInt();
    }
}
