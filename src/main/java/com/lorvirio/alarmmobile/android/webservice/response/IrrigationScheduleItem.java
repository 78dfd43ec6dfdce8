/*
 * Describes one irrigation schedule: a name, a time string and enabled and running flags.
 * Instances travel between Android components as Parcelables. writeToParcel writes name, time,
 * enabled and running in that order, and the protected Parcel constructor reads them back in the
 * same order, so the two must change together. equals and hashCode cover all four fields.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

public class IrrigationScheduleItem implements Parcelable {
    private boolean enabled;
    private boolean running;
    private String scheduleName;
    private String scheduleTime;

    public IrrigationScheduleItem() {
    }

    /*********************
     *Getters
     ********************/
    public String getScheduleName() {
        return scheduleName;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /*********************
     *Parcelable Methods
     ********************/
    public static final Creator<IrrigationScheduleItem> CREATOR = new Creator<IrrigationScheduleItem>() {
        @Override
        public IrrigationScheduleItem createFromParcel(final Parcel source) {
            // Android rebuilds instances through CREATOR, which hands the parcel to the protected
            // constructor below.
            return new IrrigationScheduleItem(source);
        }

        @Override
        public IrrigationScheduleItem[] newArray(final int size) {
            return new IrrigationScheduleItem[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so the content flags are 0.
        return 0;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IrrigationScheduleItem that = (IrrigationScheduleItem) o;

        if (enabled != that.enabled) return false;
        if (running != that.running) return false;
        if (scheduleName != null ? !scheduleName.equals(that.scheduleName) : that.scheduleName != null)
            return false;
        return scheduleTime != null ? scheduleTime.equals(that.scheduleTime) : that.scheduleTime == null;

    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    @Override
    public int hashCode() {
        int result = scheduleName != null ? scheduleName.hashCode() : 0;
        result = 31 * result + (scheduleTime != null ? scheduleTime.hashCode() : 0);
        // For example, with a null name and time, enabled true and running false, the steps are 0,
        // 0, 1, then 31*1+0 = 31.
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (running ? 1 : 0);
        return result;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.scheduleName);
        dest.writeString(this.scheduleTime);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (running ? 1 : 0));
    }

    /**
     * Reads two strings and then two bytes, exactly as writeToParcel wrote them. Reordering either
     * side would put the time into the name or swap the flags.
     */
    protected IrrigationScheduleItem(final Parcel in) {
        this.scheduleName = in.readString();
        this.scheduleTime = in.readString();
        this.enabled = in.readByte() != 0;
        this.running = in.readByte() != 0;
    }
}
