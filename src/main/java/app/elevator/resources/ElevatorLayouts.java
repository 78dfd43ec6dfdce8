/*
 * Holds integer layout resource IDs for the elevator item, pager page, card and single or multiple
 * elevator views.
 */
package app.elevator.resources;

public final class ElevatorLayouts {
    public static int elevator_item = 2131558961;
    public static int elevators_pager_page = 2131558962;
    public static int card_elevators_layout = 2131558720;
    public static int multiple_elevator_view = 2131559230;
    public static int single_elevator_view = 2131559554;
}
