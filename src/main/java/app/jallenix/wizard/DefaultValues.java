/*
 * Returns obj if it is non-null, else defaultObj, throwing if both are null.
 */
package app.jallenix.wizard;

import java.util.Objects;

public final class DefaultValues {

    public static Object firstNonNullOr(Object obj, Object defaultObj) {
        return obj != null ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
    }

}
