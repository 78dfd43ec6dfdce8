/*
 * Builds a one-element raw Set from the given object through Kotlin's setOf.
 */
package app.polling2;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetFactory {
    public static Set singletonSet(Object obj) {
        return SetsKt.setOf(new Object[]{obj});
    }
}
