package res;

/**
 * The packed plan and billing type arrays that AppInfo reads. Their values are not in the tree, so each
 * holds only its seed and unpacks to an empty text.
 */
public final class TypeCodes {
    private TypeCodes() {}
    public static final long[] planTypes = {0L};
    public static final long[] billingTypes = {0L};
}
