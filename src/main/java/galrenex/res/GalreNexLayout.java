/*
 * Holds two layout ids as public static, non-final int fields.
 */
package galrenex.res;

public final class GalreNexLayout
{
    public static int power_outage_map_fragment = 2131559394;

    public static int spinner_item = 2131559582;
}
