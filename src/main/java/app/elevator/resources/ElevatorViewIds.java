/*
 * Holds integer view IDs for the elevator screens, as static fields.
 */
package app.elevator.resources;

public final class ElevatorViewIds {
    public static int container = 2131363136;
    public static int elevator_icon_status = 2131363557;
    public static int device_status = 2131363377;
    public static int elevator_name = 2131363558;
    public static int elevator_status_text = 2131363560;
    /**
     * These two fields share their names with fields in ElevatorLayouts but hold different
     * numbers, so a view ID field cannot stand in for the layout field of the same name.
     */
    public static int multiple_elevator_view = 2131364827;
    public static int single_elevator_view = 2131366039;
    public static int elevators_view_pager = 2131363562;
    public static int device_name = 2131363354;
    public static int device_glyph = 2131363334;
    public static int elevators_list = 2131363561;
    public static int status_icon = 2131366190;
    public static int elevator_pager_indicator = 2131363559;
}
