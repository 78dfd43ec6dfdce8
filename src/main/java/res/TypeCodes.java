package res;

/**
 * The packed plan and billing type arrays that AppInfo reads. Their values are not in the tree, so both
 * are empty here; nothing holds or decodes them.
 */
public final class TypeCodes {
    private TypeCodes() {}
    public static final long[] planTypes = {};
    public static final long[] billingTypes = {};
}
