/*
 * Holds the reply to a thermostat schedule request: a temperature mode, a two-day flag, a main
 * list of schedule transitions and four optional per-template lists. Each template getter returns
 * its own list when one was set and otherwise falls back to the main list. So once the main list
 * is set, callers get a non-null list from every template getter. The device id and validity flag
 * come from BaseThermostatResponse.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;
import java.util.ArrayList;

/**
 * Response to a thermostat schedules request
 */
public class GetThermostatSchedulesResponse extends BaseThermostatResponse {

    private int mTemperatureMode;
    private ArrayList<ThermostatScheduleTransitionItem> mThermostatScheduleTransitionList;
    private boolean mIsTwoDay;

    /**
     * Each template field is optional; null means the matching getter hands back
     * mThermostatScheduleTransitionList instead.
     */
    private ArrayList<ThermostatScheduleTransitionItem> mTemplate24ScheduleTransitionList;
    private ArrayList<ThermostatScheduleTransitionItem> mTemplate74ScheduleTransitionList;
    private ArrayList<ThermostatScheduleTransitionItem> mTemplate72ScheduleTransitionList;
    private ArrayList<ThermostatScheduleTransitionItem> mTemplate22ScheduleTransitionList;

    public void setTemperatureMode(int temperatureMode) {
        mTemperatureMode = temperatureMode;
    }

    public ArrayList<ThermostatScheduleTransitionItem> getThermostatScheduleTransitionList() {
        return mThermostatScheduleTransitionList;
    }

    public void setThermostatScheduleTransitionList(ArrayList<ThermostatScheduleTransitionItem> transitionList) {
        mThermostatScheduleTransitionList = transitionList;
    }

    /**
     * Returns false until setTwoDay is called, since that is the default for a boolean field.
     */
    public boolean getTwoDay() {
        return mIsTwoDay;
    }
    public void setTwoDay(boolean val) {mIsTwoDay = val;}

    /**
     * Suppose only the main list of 6 transitions was set. Then this getter and the other three
     * template getters all return that same 6-item list object, so a change made through one is
     * seen through all.
     */
    public ArrayList<ThermostatScheduleTransitionItem> getTemplate24ScheduleTransitionList() {
        return mTemplate24ScheduleTransitionList == null ? mThermostatScheduleTransitionList : mTemplate24ScheduleTransitionList;
    }

    /**
     * Passing null here restores the fallback to the main list.
     */
    public void setTemplate24ScheduleTransitionList(ArrayList<ThermostatScheduleTransitionItem> mTemplate24ScheduleTransitionList) {
        this.mTemplate24ScheduleTransitionList = mTemplate24ScheduleTransitionList;
    }

    public ArrayList<ThermostatScheduleTransitionItem> getTemplate74ScheduleTransitionList() {
        return mTemplate74ScheduleTransitionList == null ? mThermostatScheduleTransitionList : mTemplate74ScheduleTransitionList;
    }

    public void setTemplate74ScheduleTransitionList(ArrayList<ThermostatScheduleTransitionItem> mTemplate74ScheduleTransitionList) {
        this.mTemplate74ScheduleTransitionList = mTemplate74ScheduleTransitionList;
    }

    public ArrayList<ThermostatScheduleTransitionItem> getTemplate72ScheduleTransitionList() {
        return mTemplate72ScheduleTransitionList == null ? mThermostatScheduleTransitionList : mTemplate72ScheduleTransitionList;
    }

    public void setTemplate72ScheduleTransitionList(ArrayList<ThermostatScheduleTransitionItem> mTemplate72ScheduleTransitionList) {
        this.mTemplate72ScheduleTransitionList = mTemplate72ScheduleTransitionList;
    }

    public ArrayList<ThermostatScheduleTransitionItem> getTemplate22ScheduleTransitionList() {
        return mTemplate22ScheduleTransitionList == null ? mThermostatScheduleTransitionList : mTemplate22ScheduleTransitionList;
    }

    public void setTemplate22ScheduleTransitionList(ArrayList<ThermostatScheduleTransitionItem> mTemplate22ScheduleTransitionList) {
        this.mTemplate22ScheduleTransitionList = mTemplate22ScheduleTransitionList;
    }
}
