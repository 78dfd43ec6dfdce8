/*
 * Holds integer Android resource IDs for elevator colors, as static fields.
 */
package app.elevator.resources;

public final class ElevatorColors {
    public static int elevator_item_border = 2131100066;
    public static int elevator_item_text_color_unknown = 2131100067;
}
