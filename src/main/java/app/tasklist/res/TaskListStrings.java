/*
 * Holds public static int ids for task list string resources: accessibility titles, the card title
 * and action labels. None are final, so any code may reassign them.
 */
package app.tasklist.res;

public final class TaskListStrings {
    public static int accessibility_task_list_action_dialog_title = 2131951951;
    public static int accessibility_task_list_action_sheet_title = 2131951952;
    public static int task_list_card_title = 2131956500;
    public static int task_list_mark_as_completed = 2131956501;
    public static int task_list_see_less = 2131956502;
    public static int task_list_see_more = 2131956503;
    public static int task_list_take_me_there = 2131956504;
    public static int task_list_title_placeholder = 2131956505;
}
