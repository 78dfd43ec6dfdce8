package app.livevideo.presenter;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ObjectSets {

    /**
     * Builds a raw Set from exactly six values. Duplicate handling follows SetsKt.setOf.
     */
    public static Set of(Object a, Object b, Object c, Object d, Object e, Object f) {
        return SetsKt.setOf(new Object[]{a, b, c, d, e, f});
    }
}
