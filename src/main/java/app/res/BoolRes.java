/*
 * Holds one int value, isTablet, in a static field that is not final.
 */
package app.res;

public final class BoolRes {
    public static int isTablet = 2131034179;

    public BoolRes() {
    }
}
