/*
 * Builds a mutable HashSet from two values; equal arguments collapse into one element.
 */
package app.resources2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class Sets {
    public static Set of(Object first, Object second) {
        // Holds first, then second.
        return new HashSet<>(Arrays.asList(first, second));
    }
}
