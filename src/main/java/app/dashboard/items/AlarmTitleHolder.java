/*
 * Holds a title string that subclasses such as MultipleAlarmsEntry assign in their constructor.
 */
package app.dashboard.items;

public class AlarmTitleHolder {
    protected String title;

    public String getTitle() {
        return title;
    }
}
