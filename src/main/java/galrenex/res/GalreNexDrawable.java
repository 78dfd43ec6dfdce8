/*
 * Holds two drawable ids as public static, non-final int fields.
 */
package galrenex.res;

public final class GalreNexDrawable
{
    public static int background_power_outage_button = 2131231150;

    public static int icon_outage_map_house = 2131232164;
}
