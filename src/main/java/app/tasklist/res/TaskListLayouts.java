/*
 * Holds one public static, non-final int layout resource id.
 */
package app.tasklist.res;

public final class TaskListLayouts {
    public static int card_task_list_fragment = 2131558773;
}
