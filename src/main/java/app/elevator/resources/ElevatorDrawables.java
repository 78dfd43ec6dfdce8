/*
 * Maps elevator icon names to integer drawable resource IDs. There is a plain and an _hd field for
 * each of four statuses (unlocked, locked, buzz, unknown), plus a generic elevator icon and a
 * buzz-all icon.
 */
package app.elevator.resources;

public final class ElevatorDrawables {
    public static int ic_elevator = 2131231440;
    public static int icn_elevator_unlocked = 2131231684;
    public static int icn_elevator_locked = 2131231680;
    public static int icn_elevator_buzz = 2131231678;
    public static int icn_elevator_unknown = 2131231682;
    public static int icn_elevator_unlocked_hd = 2131231685;
    public static int icn_elevator_locked_hd = 2131231681;
    public static int icn_elevator_buzz_hd = 2131231679;
    public static int icn_elevator_unknown_hd = 2131231683;
    public static int icn_buzz_all = 2131231569;

}
