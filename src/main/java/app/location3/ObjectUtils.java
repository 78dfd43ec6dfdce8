/*
 * Null-tolerant equality: true for the same reference or two nulls, otherwise a.equals(b).
 */
package app.location3;

public final class ObjectUtils extends ObjectUtilsBase {
    public static boolean equal(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
