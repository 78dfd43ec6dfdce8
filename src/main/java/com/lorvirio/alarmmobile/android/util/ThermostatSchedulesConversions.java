/*
 * Converts thermostat schedules between a list of per-day transition lists, a flat list, and a
 * grid of setpoint types. The per-day form is indexed by day of week and holds either seven days
 * or two templates, which convertTwoDayToSevenDaySchedule expands into seven days. convertToLimits
 * moves items ending below 24 onto the previous day by adding 144, and convertToSendableList
 * reverses this; both change the given items in place. getSetpoint looks up a setpoint by type,
 * with fallback values chosen by mode.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;

import java.util.ArrayList;
import java.util.List;

public class ThermostatSchedulesConversions {
    /**
     * Needs at least one row, and every row must hold at least as many items as row 0, whose size
     * fixes the column count. Each row gets its own setpoint types plus one extra column: with
     * exactly 7 rows this is the next row's first type, wrapping from the last row to row 0;
     * otherwise it is the row's own first type. E.g. 7 rows of 4 give a 7-by-5 grid whose cell
     * [6][4] is row 0's first type.
     */
    public static int[][] getCalendarViewArray(List<List<ThermostatScheduleTransitionItem>> transitionList) {

        int numberRows;
        int numberDays;
        int[] twodarray = {transitionList.size(), transitionList.get(0).size() + 1};
        int[][] dayArray = new int[twodarray[0]][twodarray[1]];
        numberRows = transitionList.size();
        numberDays = transitionList.get(0).size();

        for (int i = 0; i < numberRows; i++) {
            for (int j = 0; j < numberDays + 1; j++) {
                if (j == numberDays) {
                    if (transitionList.size() == 7) {
                        if ((i + 1) == (transitionList.size())) {
                            dayArray[i][j] = transitionList.get(0).get(0).getSetpointType();
                        }
                        else {
                            dayArray[i][j] = transitionList.get((i + 1)).get(0).getSetpointType();
                        }
                    } else {
                        dayArray[i][j] = transitionList.get(i).get(0).getSetpointType();
                    }
                } else {
                    dayArray[i][j] = transitionList.get(i).get(j).getSetpointType();
                }
            }
        }

        return dayArray;
    }

    /**
     * Changes and returns the same list. Any item ending below 24 moves to the previous day with
     * 144 added: day 3 ending at 10 becomes day 2 ending at 154, and day 0 wraps to day 6.
     */
    public static List<ThermostatScheduleTransitionItem> convertToLimits(List<ThermostatScheduleTransitionItem> transitionList) {

        for (int i = 0; i < transitionList.size(); i++) {
            ThermostatScheduleTransitionItem item = transitionList.get(i);

            if (item.getEndTime() < 24) {
                if (item.getDayOfWeek() == 0) {
                    item.setDayOfWeek(6);
                    item.setEndTime((int) (item.getEndTime() + 6*24));
                } else {
                    item.setDayOfWeek(item.getDayOfWeek() - 1);
                    item.setEndTime((int) (item.getEndTime() + 6*24));
                }
            }
        }

        return transitionList;
    }

    /**
     * Undoes convertToLimits on the same list: an item with an end time of 144 or more loses 144
     * and moves to the next day, e.g. day 2 ending at 154 becomes day 3 ending at 10.
     */
    public static List<ThermostatScheduleTransitionItem> convertToSendableList(List<ThermostatScheduleTransitionItem> transitionList) {

        int count = 0;
        for (int i = 0; i < transitionList.size(); i++) {
            ThermostatScheduleTransitionItem item = transitionList.get(i);

            if (item.getEndTime() - 6*24 >= 0) {
                if (item.getDayOfWeek() == 6) {
                    item.setDayOfWeek(0);
                    // A day-6 item wraps to day 0 and moves to index count near the front, so such
                    // items keep their original order. Because count never exceeds i, the remove
                    // and insert only shift items already visited one place to the right, and
                    // index i + 1 still reaches the next unvisited item.
                    transitionList.remove(item);
                    transitionList.add(count, item);
                    count++;
                } else {
                    item.setDayOfWeek(item.getDayOfWeek() + 1);
                }
                item.setEndTime((int) (item.getEndTime() - 6*24));
            }
        }

        return transitionList;
    }

    public static List<ThermostatScheduleTransitionItem> nestedListToArrayList(List<List<ThermostatScheduleTransitionItem>> nestedList) {

        List<ThermostatScheduleTransitionItem> transitionItems = new ArrayList<>();

        for (int i = 0; i < nestedList.size(); i++) {
            for (int j = 0; j < nestedList.get(i).size(); j++) {
                transitionItems.add(nestedList.get(i).get(j));
            }
        }

        return transitionItems;
    }

    /**
     * Expects two lists: list 1 supplies days 0 and 6, and list 0 supplies days 1 to 5, each
     * copied field by field into new items with the day set. The first item of day 1 takes its
     * setpoint from list 1's first item, and the first item of day 6 takes it from list 0's first
     * item, so each list needs a first item whenever the other list has items.
     */
    public static List<List<ThermostatScheduleTransitionItem>> convertTwoDayToSevenDaySchedule(
            List<List<ThermostatScheduleTransitionItem>> originalList) {

        List<List<ThermostatScheduleTransitionItem>> convertedList = new ArrayList<>();
        ThermostatScheduleTransitionItem item;

        // Enter Sunday Items
        List<ThermostatScheduleTransitionItem> Sunday = new ArrayList<>();
        for(int i = 0; i < originalList.get(1).size(); i++) {
            item = new ThermostatScheduleTransitionItem();
            item.setDayOfWeek(0);
            item.setEndTime(originalList.get(1).get(i).getEndTime());
            item.setSetpointConvertedDecimal(originalList.get(1).get(i).getSetpointConvertedDecimal());
            item.setSetpointType(originalList.get(1).get(i).getSetpointType());
            item.setRtsDeviceIdsArray(originalList.get(1).get(i).getRtsDeviceIdsArray());
            item.setComboLogic(originalList.get(1).get(i).getComboLogic());

            Sunday.add(item);
        }
        convertedList.add(Sunday);

        // Enter Monday through Friday Items
        for(int j = 1; j <= 5; j++) {
            List<ThermostatScheduleTransitionItem> weekDay = new ArrayList<>();
            for(int i = 0; i < originalList.get(0).size(); i++) {
                item = new ThermostatScheduleTransitionItem();
                item.setDayOfWeek(j);
                item.setEndTime(originalList.get(0).get(i).getEndTime());
                if (j == 1 && i == 0) {
                    item.setSetpointType(originalList.get(1).get(i).getSetpointType());
                    item.setSetpointConvertedDecimal(originalList.get(1).get(i).getSetpointConvertedDecimal());
                } else {
                    item.setSetpointType(originalList.get(0).get(i).getSetpointType());
                    item.setSetpointConvertedDecimal(originalList.get(0).get(i).getSetpointConvertedDecimal());
                }
                item.setRtsDeviceIdsArray(originalList.get(0).get(i).getRtsDeviceIdsArray());
                item.setComboLogic(originalList.get(0).get(i).getComboLogic());

                weekDay.add(item);
            }
            convertedList.add(weekDay);
        }

        // Enter Saturday Items
        List<ThermostatScheduleTransitionItem> Saturday = new ArrayList<>();
        for(int i = 0; i < originalList.get(1).size(); i++) {
            item = new ThermostatScheduleTransitionItem();
            item.setDayOfWeek(6);
            item.setEndTime(originalList.get(1).get(i).getEndTime());
            if (i == 0) {
                item.setSetpointType(originalList.get(0).get(i).getSetpointType());
                item.setSetpointConvertedDecimal(originalList.get(0).get(i).getSetpointConvertedDecimal());
            } else {
                item.setSetpointType(originalList.get(1).get(i).getSetpointType());
                item.setSetpointConvertedDecimal(originalList.get(1).get(i).getSetpointConvertedDecimal());
            }
            item.setRtsDeviceIdsArray(originalList.get(1).get(i).getRtsDeviceIdsArray());
            item.setComboLogic(originalList.get(1).get(i).getComboLogic());

            Saturday.add(item);
        }
        convertedList.add(Saturday);

        return convertedList;
    }

    /**
     * Exactly 4 or 8 items are read as a two-day schedule, and any other count as seven days.
     * Items are grouped by day of week in input order, so every day must be below the day count: 8
     * items on days 0 and 1 give two lists, while an item on day 2 in that case throws.
     */
    public static List<List<ThermostatScheduleTransitionItem>> arrayListToNestedList(List<ThermostatScheduleTransitionItem> arrayList) {

        List<List<ThermostatScheduleTransitionItem>> nestedList = new ArrayList<>();
        ThermostatScheduleTransitionItem item;

        int numberOfDays = 7;
        if (arrayList.size() == 4 || arrayList.size() == 8) {
            numberOfDays = 2;
        }
        for (int k = 0; k < numberOfDays; k++) {
            nestedList.add(new ArrayList<ThermostatScheduleTransitionItem>());
        }
        for (int i = 0; i < arrayList.size(); i++) {
            item = arrayList.get(i);
            nestedList.get(item.getDayOfWeek()).add(item);
        }

        return nestedList;
    }

    /**
     * Returns the setpoint of the first item with a matching type. With no match it falls back by
     * mode: mode 1 gives 64, 72 or 68 for type 1, type 2 or any other type, and any other mode
     * gives 17, 22 or 20.
     */
    public static double getSetpoint(List<ThermostatScheduleTransitionItem> items, int type, int mode) {
        for (ThermostatScheduleTransitionItem item : items) {
            if (item.getSetpointType() == type) {
                return item.getSetpointConvertedDecimal();
            }
        }

        if (mode == 1) {
            switch (type) {
                case 1:
                    return 64;
                case 2:
                    return 72;
                default:
                    return 68;
            }
        } else {
            switch (type) {
                case 1:
                    return 17;
                case 2:
                    return 22;
                default:
                    return 20;
            }
        }
    }
}
