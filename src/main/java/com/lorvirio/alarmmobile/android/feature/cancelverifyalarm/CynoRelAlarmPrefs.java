/*
 * Private shared-preferences store that records which alarm ids have been saved, using each id's
 * decimal text as its key and the id itself as the value.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import android.content.Context;

import app.prefs3.SharedPreferencesStore;

public class CynoRelAlarmPrefs extends SharedPreferencesStore {

    //PREFS KEY
    public static final String CANCEL_VERIFY_ALARM_PREFERENCE_KEY = "CANCEL_VERIFY_ALARM_PREFERENCE_KEY";

    public CynoRelAlarmPrefs(Context context) {
        super(context.getSharedPreferences(CANCEL_VERIFY_ALARM_PREFERENCE_KEY, Context.MODE_PRIVATE));
    }

    public long getStoredAlarmId(long alarmId){
        // For example, after storeAlarmId(42) this returns 42 for 42 and 0 for any id that was
        // never stored.
        return getLongValue(String.valueOf(alarmId), 0);
    }

    public void storeAlarmId(long alarmId){
        // Storing the same id again rewrites the same entry, so duplicates leave one entry.
        putLong(String.valueOf(alarmId), alarmId);
    }

}
