/*
 * Maps six attribute names to int values; four of these numbers appear again as the one-element
 * arrays in StyleableRes.
 */
package app.res;

public final class AttrRes {
    public static int alarmButtonStyle = 2130968626;
    public static int icon = 2130969253;
    public static int imageTint = 2130969272;
    public static int incrementPercent = 2130969276;
    public static int open_sensor_bubble_drawable = 2130969671;
    public static int useRoundCheckBox = 2130970209;

    public AttrRes() {
    }
}
