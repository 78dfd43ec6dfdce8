/*
 * Holds one int value, night_theme_google_map, in a static field that is not final.
 */
package app.res;

public final class RawRes {
    public static int night_theme_google_map = 2131886103;

    public RawRes() {
    }
}
