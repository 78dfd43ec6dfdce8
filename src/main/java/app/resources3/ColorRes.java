/*
 * Android resource ids for the blender screen's color attributes; the fields are non-final, so
 * they can be reassigned at runtime.
 */
package app.resources3;

public final class ColorRes {
    public static int blenderBackgroundColor = 2130968715;
    public static int blenderHintTextColor = 2130968716;
    public static int blenderListViewBackgroundColor = 2130968717;
    public static int blenderOverlayImageBackgroundColor = 2130968718;
    public static int blenderToolbarOverlayColor = 2130968719;
}
