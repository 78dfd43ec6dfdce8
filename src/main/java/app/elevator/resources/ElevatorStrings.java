/*
 * Maps names of elevator and floor text resources to integer string IDs. The fields are static and
 * not final, so any code can reassign them, and every reader then sees the new value.
 */
package app.elevator.resources;

public final class ElevatorStrings {
    public static int accessibility_show_elevators_options = 2131951928;
    /**
     * Eight status labels, one per elevator state name, including the in-progress locking and
     * unlocking states and the manual overrides.
     */
    public static int elevator_status_unknown = 2131953882;
    public static int elevator_status_unlocked = 2131953883;
    public static int elevator_status_locked = 2131953878;
    public static int elevator_status_buzzing = 2131953877;
    public static int elevator_status_locking = 2131953879;
    public static int elevator_status_unlocking = 2131953884;
    public static int elevator_status_manually_unlocked = 2131953881;
    public static int elevator_status_manually_locked = 2131953880;
    /**
     * Titles and entries for the elevator action sheet: buzz open, unlock, lock and manage floors.
     */
    public static int accessibility_elevators_action_dialog_title = 2131951793;
    public static int accessibility_elevators_action_sheet_title = 2131951794;
    public static int elevator_action_sheet_buzz_open = 2131953873;
    public static int elevator_action_sheet_unlock = 2131953876;
    public static int elevator_action_sheet_lock = 2131953874;
    /**
     * Each confirmation has a title and message pair, with separate pairs for lock and unlock, and
     * cancel and continue buttons to answer them.
     */
    public static int manually_lock_floor_confirmation_title = 2131954767;
    public static int manually_lock_floor_confirmation_message = 2131954766;
    public static int manually_unlock_floor_confirmation_title = 2131954770;
    public static int manually_unlock_floor_confirmation_message = 2131954769;
    public static int cancel_button = 2131953188;
    public static int continue_button = 2131953488;
    /**
     * Floor-level actions, covering single and all-floor variants and resuming a schedule.
     */
    public static int accessibility_floor_dialog = 2131951806;
    public static int accessibility_floor_action_sheet_title = 2131951805;
    public static int floors_unlock = 2131954105;
    public static int floors_lock = 2131954102;
    public static int floors_buzz_all = 2131954101;
    public static int floors_resume_schedule = 2131954104;
    public static int floors_lock_all = 2131954103;
    public static int floors_unlock_all = 2131954106;
    public static int elevator_action_sheet_manage_floors = 2131953875;
    public static int elevators_dashboard_card_title = 2131953885;

}
