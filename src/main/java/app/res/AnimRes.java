/*
 * Maps five animation names to int values through public static fields, none of them final, so
 * each can be reassigned at run time.
 */
package app.res;

public final class AnimRes {
    public static int exit_to_right = 2130772002;
    public static int fade_in = 2130772003;
    public static int fade_out = 2130772004;
    public static int scale_in = 2130772032;
    public static int slide_down = 2130772034;

    public AnimRes() {
    }
}
