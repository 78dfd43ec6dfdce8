/*
 * Wraps one alarm item for list display, passing its description and partition straight through
 * and parsing its GMT XML date string into a Date anew on each getDate call.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.webservice.response.AlarmItem;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.Date;

public class AlarmPresentable implements RecyclableListItemPresentable {
    private AlarmItem mAlarm;

    @SuppressWarnings("WeakerAccess")
    public AlarmPresentable(AlarmItem alarm) {
        mAlarm = alarm;
    }

    @Override
    public String getPrimaryText() {
        return mAlarm.getAlarmDescription();
    }

    public Date getDate() {
        return BaseStringUtils.parseGmtXmlDate(mAlarm.getAlarmDate());
    }

    public int getPartition() {
        return mAlarm.getPartition();
    }
}
