/*
 * Holds integer resource ids for the display names of network types, one public static field per
 * type. Callers read them by field name, and the values carry no meaning beyond identifying a
 * string.
 */
package app.constants;

/**
 * String resource ids for network type names.
 */
public final class NetworkStateResources {

    public static int cellular = 2131953355;
    public static int cellular_2g = 2131953356;
    public static int cellular_3g = 2131953357;
    public static int cellular_5g = 2131953358;
    public static int cellular_lte = 2131953359;
    public static int wifi = 2131957027;
    public static int ethernet = 2131953926;
    public static int not_connected = 2131955311;
    public static int no_permission = 2131955220;
    public static int unknown_network = 2131956686;
}
