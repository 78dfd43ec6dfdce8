package app.livevideo.presenter;

import java.util.Set;

import app.resources2.SetUtils;

public final class ObjectSets {

    /**
     * Builds a raw Set from exactly six values. Duplicate handling follows SetUtils.fromArray.
     */
    public static Set of(Object a, Object b, Object c, Object d, Object e, Object f) {
        return SetUtils.fromArray(new Object[]{a, b, c, d, e, f});
    }
}
