package com.lorvirio.alarmmobile.android.manager;

import android.util.SparseArray;

import com.lorvirio.alarmmobile.android.util.ThermostatSchedulesConversions;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatSchedulesResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to maintain globally accurate thermostat schedule data.
 */
public class ThermostatScheduleManager {

    /**
     * Created lazily by getInstance(). clear() drops it, so the next caller gets an empty manager.
     */
    private static ThermostatScheduleManager mManager;

    private int mTemperatureUnits;
    private int mScheduleType;
    private int mNumberOfSetpoints;
    private GetThermostatSchedulesResponse mInitialResponse;

    private Map<Integer, Double>                        mStandardSetpoints;
    private SparseArray<List<Integer>>                  mStandardRtsLists;
    private List<List<ThermostatScheduleTransitionItem>> mTransitionsList;

    private ThermostatScheduleManager() {}

    /**
     * Get the instance of this manager.
     *
     * @return The manager instance.
     */
    public static ThermostatScheduleManager getInstance() {
        if (mManager == null) {
            mManager = new ThermostatScheduleManager();
        }

        return mManager;
    }

    /**
     * Initialize the manager by given a response from the API.
     *
     * @param response The thermostat schedule response.
     * @param units The thermostat schedule units.
     */
    public void init(GetThermostatSchedulesResponse response, int units) {
        mInitialResponse = response;
        mTemperatureUnits = units;

        // Type 1 is a seven-day schedule and type 0 a two-day one. getSendableList expands type 0
        // before sending.
        if ((!response.isTwoDay())) {
            mScheduleType = 1;
        } else {
            mScheduleType = 0;
        }
        // Get the schedule transition list
        final List<ThermostatScheduleTransitionItem> transitionList = response.getThermostatScheduleTransitionsList();
        // mScheduleType must be set before this call, because initWithList reduces the grid to two
        // days based on it.
        initWithList(transitionList);
    }

    /**
     * Order matters. Standard setpoints and RTS lists are read from the raw transitions before
     * convertToLimits runs on the same list, and the setpoint count is taken after the two-day
     * reduction.
     */
    private void initWithList(final List<ThermostatScheduleTransitionItem> transitionList) {
        // Load the standard setpoints.
        loadStandardSetpointsFromList(transitionList);
        loadStandardRtsFromList(transitionList);

        ThermostatSchedulesConversions.convertToLimits(transitionList);

        // Convert the transition list into an easy to handle structure.
        mTransitionsList = ThermostatSchedulesConversions.arrayListToNestedList(transitionList);
        mTransitionsList  = convertToTwoIfShould();
        setNumberOfSetpoints();
    }

    public void switchSchedule(int newNumSetpoints, int newScheduleType) {
        // An unchanged selection returns early. Any real switch reloads a template, which replaces
        // the current grid along with the remembered standard setpoints and RTS lists.
        if (newNumSetpoints == mNumberOfSetpoints && newScheduleType == mScheduleType) {
            return;
        }

        mScheduleType = newScheduleType;

        // Templates by (setpoints, type) are: (0,1) 72, (1,1) 74, (0,0) 22 and (1,0) 24. Any other
        // pair changes only the schedule type and keeps the current list.
        if (newNumSetpoints == 0 && newScheduleType == 1) {
            final List<ThermostatScheduleTransitionItem> transitionList =
                    mInitialResponse.getTemplate72ScheduleTransitionList();
            initWithList(transitionList);
        } else if (newNumSetpoints == 1 && newScheduleType == 1) {
            final List<ThermostatScheduleTransitionItem> transitionList =
                    mInitialResponse.getTemplate74ScheduleTransitionList();
            initWithList(transitionList);
        } else if (newNumSetpoints == 0 && newScheduleType == 0) {
            final List<ThermostatScheduleTransitionItem> transitionList =
                    mInitialResponse.getTemplate22ScheduleTransitionList();
            initWithList(transitionList);
        } else if (newNumSetpoints == 1 && newScheduleType == 0) {
            final List<ThermostatScheduleTransitionItem> transitionList =
                    mInitialResponse.getTemplate24ScheduleTransitionList();
            initWithList(transitionList);
        }
    }

    /**
     * Return the list in a state that can be sent to the API.
     *
     * @return The sendable list.
     */
    public List<ThermostatScheduleTransitionItem> getSendableList() {
        // Convert the nested list to a flat list
        final List<ThermostatScheduleTransitionItem> transitionList;
        // A type 0 grid holds only the two displayed days, so it is passed through
        // convertTwoDayToSevenDaySchedule before flattening.
        if (mScheduleType == 0) {
            transitionList = ThermostatSchedulesConversions.nestedListToArrayList(
                    ThermostatSchedulesConversions.convertTwoDayToSevenDaySchedule(mTransitionsList));
        } else {
            transitionList = ThermostatSchedulesConversions.nestedListToArrayList(mTransitionsList);
        }

        // Modify the transitions to have the correct form
        ThermostatSchedulesConversions.convertToSendableList(transitionList);

        return transitionList;
    }

    /**
     * Set the number of setpoints.
     */
    public void setNumberOfSetpoints() {
        // A null or empty grid defaults to 1.
        if (mTransitionsList == null || mTransitionsList.size() == 0) {
            mNumberOfSetpoints = 1; // Give a default value
        } else if (mTransitionsList.get(0).size() == 2) {
            mNumberOfSetpoints = 0;
        } else {
            mNumberOfSetpoints = 1;
        }
    }

    /**
     * Clear the manager instance.
     */
    public static void clear() {
        mManager = null;
    }

    /**
     * Indicates if the schedule data has been loaded in yet.
     *
     * @return True if loaded.
     */
    public boolean isScheduleLoaded() {
        return mInitialResponse != null;
    }

    /**
     * For a two day schedule, reduce the full list of days to the two displayed ones.
     *
     * @return The two day list, or the unchanged list otherwise.
     */
    private List<List<ThermostatScheduleTransitionItem>> convertToTwoIfShould() {
        // This needs at least three days. For days [d0..d6] the result is [d2, d0], and the other
        // days are dropped.
        if (mScheduleType == 0) {
            List<List<ThermostatScheduleTransitionItem>> ret = new ArrayList<>();

            ret.add(mTransitionsList.get(2));
            ret.add(mTransitionsList.get(0));

            return ret;
        } else {
            return mTransitionsList;
        }
    }

    private void loadStandardSetpointsFromList(final List<ThermostatScheduleTransitionItem> transitions)
    {
        // Set the default setpoint values every time we load schedules up.
        if (mStandardSetpoints == null) {
            mStandardSetpoints = new HashMap<>();
        }

        // Keys 1 to 3 are overwritten on every load, so values set through setStandardSetpoint do
        // not survive a reload.
        mStandardSetpoints.put(1, ThermostatSchedulesConversions
                        .getSetpoint(transitions, 1, mTemperatureUnits));
        mStandardSetpoints.put(2, ThermostatSchedulesConversions
                        .getSetpoint(transitions, 2, mTemperatureUnits));
        mStandardSetpoints.put(3, ThermostatSchedulesConversions
                        .getSetpoint(transitions, 3, mTemperatureUnits));
    }

    private void loadStandardRtsFromList(final List<ThermostatScheduleTransitionItem> transitions) {
        // Set the default RTS values every time we load schedules up.
        if (mStandardRtsLists == null) {
            mStandardRtsLists = new SparseArray<>();
        }

        mStandardRtsLists.put(1, getRtsFromList(transitions, 1));
        mStandardRtsLists.put(2, getRtsFromList(transitions, 2));
        mStandardRtsLists.put(3, getRtsFromList(transitions, 3));
    }

    /**
     * Set the setpoint for standard modes. (Night/stay/away).
     *
     * @param mode One of the User defined modes.
     * @param newTemp The new temperature to be set at this mode.
     */
    public void setStandardSetpoint(int mode, double newTemp) {
        // Only modes 1 to 3 are accepted. Custom setpoints (type 0) go through setCustomSetpoint
        // instead.
        if (!isStandardSetpoint(mode)) {
            throw new IllegalArgumentException("Cannot accept non-standard setpoint type");
        }

        // Remember the temp for later.
        mStandardSetpoints.put(mode, newTemp);

        // Set the temperature at this setpoint everywhere on the grid.
        updateTempForStandardSetpoint(mode, newTemp);
    }

    /**
     * Get the user set temperature for standard setpoints (night/stay/away).
     *
     * @param mode The mode to be queried from.
     * @return The temperature at the specified mode.
     */
    public double getStandardSetpoint(int mode) {
        if (!isStandardSetpoint(mode)) {
            throw new IllegalArgumentException("Cannot accept non-standard setpoint type");
        }

        // Keys 1 to 3 are filled by every load, so this relies on init() having run first.
        return mStandardSetpoints.get(mode);
    }

    /**
     * Change the end time of a setpoint.
     *
     * @param day The day where the time is being changed.
     * @param box The box where the time is being changed.
     * @param newTime The end time to be set for this box.
     */
    public void updateEndTime(int day, int box, int newTime) {
        // Indexes are used as given. Unlike the other accessors, a one-past-the-end box is not
        // redirected to the next day.
        mTransitionsList.get(day).get(box).setEndTime(newTime);
    }

    /**
     * Set a new custom setpoint to the specified box.
     *
     * @param day The day to place this custom setpoint.
     * @param box The box to place this custom setpoint.
     * @param newTemp The new temp for this setpoint.
     */
    public void setCustomSetpoint(int day, int box, double newTemp) {
        final List<ThermostatScheduleTransitionItem> setpointDay
                = mTransitionsList.get(getDay(day, box));

        final ThermostatScheduleTransitionItem item = setpointDay.get(getBox(box));
        // 0 is the custom setpoint type.
        item.setSetpointType(0);
        item.setSetpointConvertedDecimal(newTemp);
    }

    /**
     * Get the setpoint temperature as a double for this day and box.
     *
     * @param day The day to get the temp from.
     * @param box The box to get the temp from.
     * @return The desired temp on that day.
     */
    public double getSetpointAtPosition(int day, int box) {
        return mTransitionsList.get(getDay(day, box))
                .get(getBox(box)).getSetpointConvertedDecimal();
    }

    /**
     * Get the list of RTS for this custom setpoint.
     *
     * @param day The day this custom setpoint is in.
     * @param box The box this custom setpoint is in.
     * @return The list of RTS specified for this setpoint.
     */
    public List<Integer> getCustomRtsList(int day, int box) {
        return mTransitionsList.get(getDay(day, box))
                .get(getBox(box)).getRtsDeviceIdsArray();
    }

    /**
     * Get the setpoint type at the specified day/box.
     *
     * @param day The day to be queried.
     * @param box The box to be queried.
     * @return The setpoint type.
     */
    public int getModeAtPosition(int day, int box) {
        return mTransitionsList.get(getDay(day, box))
                .get(getBox(box)).getSetpointType();
    }

    /**
     * Get the correct day for two day display.
     * @param day    The day to be corrected.
     * @param box    The box to be corrected.
     * @return The day to be adjusted to.
     */
    private int getDay(int day, int box) {
        // A box equal to the first day's size is one past the last box and stands for the next
        // day's first box. Only seven-day schedules move to the next day: with 4 boxes, day 6 box
        // 4 gives day 0, since (6 + 1) % 7 = 0. Two-day schedules keep the same day.
        if ((box == mTransitionsList.get(0).size()) && mScheduleType == 1) {
            return (day + 1) % 7;
        } else {
            return day;
        }
    }

    /**
     * Get the correct box for two day display.
     * @param box    The box to be corrected.
     * @return The box to be adjusted to.
     */
    private int getBox(int box) {
        // Pairs with getDay, turning the one-past-the-end box into box 0. The size of day 0 is
        // used for every day.
        if (box == mTransitionsList.get(0).size()) {
            return 0;
        } else {
            return box;
        }
    }

    /**
     * Get the int array for the schedule. Used for displaying
     * the information to the customer.
     *
     * @return The calendar view array.
     */
    public int[][] getCalendarDotsArray() {
        return ThermostatSchedulesConversions.getCalendarViewArray(mTransitionsList);
    }

    public int getNumberOfSetpoints() {
        return mNumberOfSetpoints;
    }

    public int getScheduleType() {
        return mScheduleType;
    }

    /**
     * Set the desired mode at the desired day and box.
     *
     * @param day        The day to place this change.
     * @param box        The box to place this change.
     * @param newSetpointType The new setpoint type to be set.
     */
    public void setMode(int day, int box, int newSetpointType) {
        List<ThermostatScheduleTransitionItem> changeDayList = mTransitionsList.get(day);

        List<ThermostatScheduleTransitionItem> activeDay = mTransitionsList.get(getDay(day, box));
        activeDay.get(getBox(box)).setSetpointType(newSetpointType);

        // If this is not a custom setpoint we need to insert the in memory setpoint value.
        if (isStandardSetpoint(newSetpointType)) {
            // A custom type (0) keeps the box's current temperature and RTS list. A standard type
            // copies in the remembered values.
            activeDay.get(getBox(box)).setSetpointConvertedDecimal(getStandardSetpoint(newSetpointType));
            activeDay.get(getBox(box)).setRtsDeviceIdsArray(getStandardRtsList(newSetpointType));
        }
    }

    /**
     * Update the temperature for the standard setpoint everywhere on the grid.
     *
     * @param mode The setpoint to be updated.
     * @param newTemp The temperature to be updated to.
     */
    private void updateTempForStandardSetpoint(int mode, double newTemp) {
        for (List<ThermostatScheduleTransitionItem> day: mTransitionsList) {
            for (ThermostatScheduleTransitionItem item: day) {
                // Custom items (type 0) are never touched here.
                if (item.getSetpointType() == mode) {
                    item.setSetpointConvertedDecimal(newTemp);
                }
            }
        }
    }

    /**
     * Update the RTS list for the standard setpoint everywhere on the grid.
     *
     * @param mode    The standard setpoint to be updated.
     * @param newList The new RTS list for this mode.
     */
    private void updateRtsForStandardSetpoint(int mode, List<Integer> newList) {
        for (List<ThermostatScheduleTransitionItem> day: mTransitionsList) {
            for (ThermostatScheduleTransitionItem item: day) {
                if (item.getSetpointType() == mode) {
                    item.setRtsDeviceIdsArray(newList);
                }
            }
        }
    }

    /**
     * Set the RTS list for this custom setpoint. Must be a custom setpoint.
     *
     * @param day The day at the custom setpoint.
     * @param box The box at the custom setpoint.
     * @param newList The new list of RTS to be set at this custom setpoint.
     */
    public void setRtsForCustomSetpoint(int day, int box, List<Integer> newList) {
        List<ThermostatScheduleTransitionItem> dayList = mTransitionsList.get(getDay(day, box));
        // This throws IllegalAccessError, an Error rather than an Exception. The message reports
        // the adjusted day and box, not the ones passed in.
        if (dayList.get(getBox(box)).getSetpointType() != 0) {
            // Error we should not be setting a non-custom mode setpoint.
            throw new IllegalAccessError(
                    String.format("Cannot set RTS for non-custom setpoint day: %d, box: %d",
                            getDay(day, box), getBox(box)));
        } else {
            // We have a custom setpoint we can set the RTS.
            dayList.get(getBox(box)).setRtsDeviceIdsArray(newList);
        }
    }

    /**
     * Given a mode and a list of transitions get the original RTS list.
     *
     * @param transitionList The list of transitions that contains transitions with "mode".
     * @param mode           The mode that will correspond to a matching RTS list.
     * @return The RTS list of the first matching transition. Returns empty list if none.
     */
    public List<Integer> getRtsFromList(final List<ThermostatScheduleTransitionItem> transitionList,
                                        int mode) {
        // The first transition with this mode wins. A new empty list is returned when none match.
        for (ThermostatScheduleTransitionItem each: transitionList) {
            if (each.getSetpointType() == mode) {
                return each.getRtsDeviceIdsArray();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Set a RTS list to the selected setpoint mode.
     *
     * @param mode The setpoint mode to be updated.
     * @param newList The list to be set for this mode.
     */
    public void setStandardRtsList(int mode, List<Integer> newList) {
        // Modes outside 1 to 3 are rejected before anything is stored or changed on the grid.
        if (!isStandardSetpoint(mode)) {
            throw new IllegalArgumentException("Cannot accept non-standard setpoint type");
        }

        // Remember the RTS list for later.
        mStandardRtsLists.put(mode, newList);

        // Set the RTS list at this setpoint everywhere on the grid.
        updateRtsForStandardSetpoint(mode, newList);
    }

    /**
     * Get the user set RTS list for standard setpoints.
     *
     * @param mode The mode to be queried from.
     * @return The RTS list at the specified mode.
     */
    public List<Integer> getStandardRtsList(int mode) {
        if (!isStandardSetpoint(mode)) {
            throw new IllegalArgumentException("Cannot accept non-standard setpoint type");
        }

        // After any load, this is the template's first matching list, or an empty list if none
        // matched.
        return mStandardRtsLists.get(mode);
    }

    /**
     * The full list of transitions.
     *
     * @return The fully constructed list of transitions.
     */
    public List<List<ThermostatScheduleTransitionItem>> getScheduleAsListOfList() {
        // The live grid is returned, not a copy, so changes made by the caller alter the schedule.
        return mTransitionsList;
    }

    /**
     * Check if the mode is one of the standard setpoint types (1, 2 or 3).
     *
     * @param mode The mode to be checked.
     * @return True if it is a standard setpoint, false otherwise.
     */
    private boolean isStandardSetpoint(int mode) {
        // 0 is the custom type. Every value outside 1 to 3 counts as non-standard.
        return mode == 1 ||
               mode == 2 ||
               mode == 3;
    }
}
