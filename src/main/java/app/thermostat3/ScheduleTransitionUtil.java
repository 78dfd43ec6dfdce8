/*
 * Reshapes a flat list of thermostat schedule transitions into per-day rows and back, shifts
 * transitions across day boundaries, and turns rows into a matrix of setpoint types. groupByType
 * buckets items by their day-of-week value, buildScheduleRows expands a two-list split into seven
 * day rows, toIntMatrix reads such rows, and flatten joins rows back into one list.
 * moveToPreviousDay and moveToNextDay change the passed items in place and return the same list,
 * so callers share those objects. Day values are used directly as list indexes, so they must fall
 * within the bucket count.
 */
package app.thermostat3;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTransitionUtil {

    /**
     * Four or eight items give two buckets and any other count gives seven; each item lands in the
     * bucket at its day-of-week index, keeping input order within a bucket. For example, eight
     * items with days 0 and 1 become two lists of four. An item whose day is at or above the
     * bucket count makes lists.get throw IndexOutOfBoundsException, and empty buckets stay in the
     * result.
     */
    public static List<List<ThermostatScheduleTransitionItem>> groupByType(List<ThermostatScheduleTransitionItem> inputList) {
        List<List<ThermostatScheduleTransitionItem>> lists = new ArrayList<>();
        int listSize = (inputList.size() == 4 || inputList.size() == 8) ? 2 : 7;

        for (int i = 0; i < listSize; i++) {
            List<ThermostatScheduleTransitionItem> values = new ArrayList<>();
            lists.add(values);
        }

        for (int i = 0; i < inputList.size(); i++) {
            ThermostatScheduleTransitionItem scheduleTransitionItem = inputList.get(i);
            List<ThermostatScheduleTransitionItem> list = lists.get(scheduleTransitionItem.getDayOfWeek());
            list.add(scheduleTransitionItem);
        }

        return lists;
    }


    /**
     * Every item whose start time is below 24 moves back one day and gains 144 on its start time,
     * with day 0 wrapping to day 6; items at 24 or above are untouched. Example: day 0, start 10
     * becomes day 6, start 154. List order is kept.
     */
    public static List<ThermostatScheduleTransitionItem> moveToPreviousDay(List<ThermostatScheduleTransitionItem> list) {
        for (int i = 0; i < list.size(); i++) {
            ThermostatScheduleTransitionItem item = list.get(i);
            if (item.getStartTime() < 24) {
                if (item.getDayOfWeek() == 0) {
                    item.setDayOfWeek(6);
                    item.setStartTime((int) (item.getStartTime() + 144));
                } else {
                    item.setDayOfWeek(item.getDayOfWeek() - 1);
                    item.setStartTime((int) (item.getStartTime() + 144));
                }
            }
        }
        return list;
    }

    /**
     * Any item with start time 144 or more loses 144 and moves forward one day, with day 6
     * wrapping to day 0. A wrapped item is also taken out and reinserted at the running index, so
     * wrapped items gather at the front in the order they were met. Example: day 6, start 150
     * becomes day 0, start 6.
     */
    public static List<ThermostatScheduleTransitionItem> moveToNextDay(List<ThermostatScheduleTransitionItem> list) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            ThermostatScheduleTransitionItem item = list.get(i);
            if (item.getStartTime() - 144 >= 0) {
                if (item.getDayOfWeek() == 6) {
                    item.setDayOfWeek(0);
                    // The item leaves position i and goes to position index, which is at or before
                    // i, so the items between shift one place right; the element now at i was
                    // already visited and the next step reads the element that followed the moved
                    // one.
                    list.remove(item);
                    list.add(index, item);
                    index++;
                } else {
                    item.setDayOfWeek(item.getDayOfWeek() + 1);
                }
                // Applied after any reordering; it is the same item object, so its new position
                // does not matter.
                item.setStartTime((int) (item.getStartTime() - 144));
            }
        }
        return list;
    }


    /**
     * Expands a split of two transition lists into seven rows: split.get(1) supplies the first and
     * last rows and split.get(0) the five rows between, each row made of new items copying start
     * time, mode and id. With addFirstDayInLastPosition false the rows carry days 0, 1 to 5, 6;
     * with it true they carry days 5, 0 to 4, 6, so the returned order is then not sorted by day.
     * Both lists need at least one item.
     */
    public static List<List<ThermostatScheduleTransitionItem>> buildScheduleRows(List<List<ThermostatScheduleTransitionItem>> split,
                                                                                  boolean addFirstDayInLastPosition) {
        List<List<ThermostatScheduleTransitionItem>> regroupedRows = new ArrayList<>();

        List<ThermostatScheduleTransitionItem> firstListItems = new ArrayList<>();
        for (int i = 0; i < split.get(1).size(); i++) {
            ThermostatScheduleTransitionItem transitionItem = new ThermostatScheduleTransitionItem();
            transitionItem.setDayOfWeek(addFirstDayInLastPosition ? 5 : 0);
            transitionItem.setStartTime(split.get(1).get(i).getStartTime());
            // When true this row is day 5, which follows day 4 from split.get(0), so its first
            // item takes that source's first setpoint type and temperature; when false it is day 0
            // and copies its own source.
            if (i == 0 && addFirstDayInLastPosition) {
                //Carrying over the setpoint of the other schedule at the day change
                transitionItem.setSetpointType(split.get(0).get(i).getSetpointType());
                transitionItem.setTemperature(split.get(0).get(i).getTemperature());
            } else {
                transitionItem.setSetpointType(split.get(1).get(i).getSetpointType());
                transitionItem.setTemperature(split.get(1).get(i).getTemperature());
            }
            transitionItem.setMode(split.get(1).get(i).getMode());
            transitionItem.setId(split.get(1).get(i).getId());
            firstListItems.add(transitionItem);
        }

        regroupedRows.add(firstListItems);

        // Middle rows start at day 1 when the first row already holds day 0, else at day 0;
        // listsSize is the last day included, so the loop makes five rows either way (1 to 5 or 0
        // to 4).
        int i = (!addFirstDayInLastPosition ? 1 : 0);
        int listsSize = (addFirstDayInLastPosition ? 4 : 5);

        while (i <= listsSize) {
            List<ThermostatScheduleTransitionItem> listItem = new ArrayList<>();
            for (int j = 0; j < split.get(0).size(); j++) {
                ThermostatScheduleTransitionItem transitionItem = new ThermostatScheduleTransitionItem();
                transitionItem.setDayOfWeek(i);
                transitionItem.setStartTime(split.get(0).get(j).getStartTime());
                // Only the first middle row's first item takes the other source's setpoint,
                // matching the switch from the split.get(1) row before it.
                if (i == (!addFirstDayInLastPosition ? 1 : 0) && j == 0) {
                    //Carrying over the setpoint of the other schedule at the day change
                    transitionItem.setSetpointType(split.get(1).get(j).getSetpointType());
                    transitionItem.setTemperature(split.get(1).get(j).getTemperature());
                } else {
                    transitionItem.setSetpointType(split.get(0).get(j).getSetpointType());
                    transitionItem.setTemperature(split.get(0).get(j).getTemperature());
                }
                transitionItem.setMode(split.get(0).get(j).getMode());
                transitionItem.setId(split.get(0).get(j).getId());
                listItem.add(transitionItem);
            }
            regroupedRows.add(listItem);

            i++;
        }

        //Constructing last row
        List<ThermostatScheduleTransitionItem> lastListItems = new ArrayList<>();

        for (int j = 0; j < split.get(1).size(); j++) {
            ThermostatScheduleTransitionItem transitionItem = new ThermostatScheduleTransitionItem();
            transitionItem.setDayOfWeek(6);
            transitionItem.setStartTime(split.get(1).get(j).getStartTime());
            // Carry-over applies only when false, because day 5 then comes from split.get(0); when
            // true, day 5 is the split.get(1) row that already took it, so day 6 continues the
            // same source.
            if (j == 0 && !addFirstDayInLastPosition) {
                //Carrying over the setpoint of the other schedule at the day change
                transitionItem.setSetpointType(split.get(0).get(j).getSetpointType());
                transitionItem.setTemperature(split.get(0).get(j).getTemperature());
            } else {
                transitionItem.setSetpointType(split.get(1).get(j).getSetpointType());
                transitionItem.setTemperature(split.get(1).get(j).getTemperature());
            }
            transitionItem.setMode(split.get(1).get(j).getMode());
            transitionItem.setId(split.get(1).get(j).getId());
            lastListItems.add(transitionItem);
        }

        regroupedRows.add(lastListItems);

        return regroupedRows;
    }

    /**
     * Builds one row per input row and one column more than the first row's length, every cell a
     * setpoint type. The extra last column holds, with seven rows, the first setpoint type of the
     * next row, wrapping to row 0 for the last row, and otherwise the row's own first setpoint
     * type. Example: seven rows of four items give a 7x5 matrix whose cell [6][4] is row 0's first
     * setpoint type. Rows shorter than the first row throw; longer ones are cut.
     */
    public static int[][] toIntMatrix(List<List<ThermostatScheduleTransitionItem>> splitList) {
        int size1 = splitList.size();
        int size2 = splitList.get(0).size() + 1;

        int[][] intArray = new int[size1][size2];

        int firstListSize = splitList.size();
        int secondListSize = splitList.get(0).size();

        for (int i = 0; i < firstListSize; i++)
            for (int w = 0; w < secondListSize + 1; w++) {
                if (w == secondListSize) {
                    if (splitList.size() == 7) {
                        if (i + 1 == splitList.size()) {
                            intArray[i][w] = splitList.get(0).get(0).getSetpointType();
                        } else {
                            intArray[i][w] = splitList.get(i + 1).get(0).getSetpointType();
                        }
                    } else {
                        intArray[i][w] = splitList.get(i).get(0).getSetpointType();
                    }
                } else {
                    intArray[i][w] = splitList.get(i).get(w).getSetpointType();
                }
            }
        return intArray;
    }

    /**
     * Returns the temperature of the first item whose setpoint type matches. With no match, or an
     * empty list, it falls back to fixed defaults: unit 1 selects 64, 72 or 68 and any other unit
     * 17, 22 or 20, for setpoint type 1, 2 or anything else.
     */
    public static double findTemperature(List<ThermostatScheduleTransitionItem> list, int setPointType, int unit) {
        for (ThermostatScheduleTransitionItem item : list) {
            if (item.getSetpointType() == setPointType) {
                return item.getTemperature();
            }
        }
        if (unit == 1) {
            switch (setPointType) {
                case 1:
                    return 64.0;
                case 2:
                    return 72.0;
                default:
                    return 68.0;
            }
        } else {
            switch (setPointType) {
                case 1:
                    return 17.0;
                case 2:
                    return 22.0;
                default:
                    return 20.0;
            }
        }
    }

    /**
     * Concatenates the rows in order into a new list holding the same item objects, so changes to
     * those items show in the rows too.
     */
    public static List<ThermostatScheduleTransitionItem> flatten(List<List<ThermostatScheduleTransitionItem>> list) {
        List<ThermostatScheduleTransitionItem> transitionItems = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).size(); j++) {
                transitionItems.add(list.get(i).get(j));
            }
        }

        return transitionItems;
    }
}
