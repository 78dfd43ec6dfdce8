/*
 * Android integer resource id for the images adapter's row count.
 */
package app.resources3;

public final class IntegerRes {
    public static int images_adapter_row_count = 2131427350;
}
