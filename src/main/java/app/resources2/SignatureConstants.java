package app.resources2;

/**
 * The packed signature arrays that AlarmConfig reads. Their values are not in the tree, so both are empty
 * here; nothing holds or decodes them.
 */
public final class SignatureConstants {
    private SignatureConstants() {}
    public static final long[] OBFUSCATED_SIGNATURE = {};
    public static final long[] OBFUSCATED_SHARING_SIGNATURE = {};
}
