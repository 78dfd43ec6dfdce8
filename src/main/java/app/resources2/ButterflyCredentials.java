package app.resources2;

/**
 * The packed client ids and secrets of the door-intercom SDK (sandbox and production) that
 * ButterflyCoreWrapper reads. Their values are not in the tree, so all four are empty here; nothing
 * holds or decodes them.
 */
public final class ButterflyCredentials {
    private ButterflyCredentials() {}
    public static final long[] sandboxClientId = {};
    public static final long[] sandboxClientSecret = {};
    public static final long[] prodClientId = {};
    public static final long[] prodClientSecret = {};
}
