package uid;

/**
 * A device uid is an unsigned 64-bit number held in a long: its hash folds both halves, and its
 * text is the unsigned decimal form.
 */
public final class DeviceUid {
    private DeviceUid() {
    }

    public static int compact(long uid) {
        return Long.hashCode(uid);
    }

    public static String format(long uid) {
        return Long.toUnsignedString(uid);
    }
}
