/*
 * Holds one alarm entry (a description, a date kept as a plain string, and a partition number)
 * with value-based equality, so lists of these items compare element by element.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import java.util.Objects;

public class AlarmItem {

    private String mAlarmDescription;
    private String mAlarmDate;
    private int mPartition;

    public String getAlarmDescription() {
        return mAlarmDescription;
    }


    public String getAlarmDate() {
        return mAlarmDate;
    }

    public void setAlarmDescription(String alarmDescription) {
        mAlarmDescription = alarmDescription;
    }

    public void setAlarmDate(String alarmDate) {
        mAlarmDate = alarmDate;
    }


    public int getPartition() {
        return mPartition;
    }

    public void setPartition(int partition) {
        mPartition = partition;
    }


    /**
     * Two items are equal only when the partition, description and date all match; null strings
     * match only other nulls.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlarmItem alarmItem = (AlarmItem) o;

        if (mPartition != alarmItem.mPartition) return false;
        if (!Objects.equals(mAlarmDescription, alarmItem.mAlarmDescription))
            return false;
        return Objects.equals(mAlarmDate, alarmItem.mAlarmDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with a null string adding 0, so equal
        // items always hash alike.
        int result = mAlarmDescription != null ? mAlarmDescription.hashCode() : 0;
        result = 31 * result + (mAlarmDate != null ? mAlarmDate.hashCode() : 0);
        result = 31 * result + mPartition;
        return result;
    }
}
