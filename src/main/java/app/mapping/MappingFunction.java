/*
 * Exposes CallEvent.map as a raw Kotlin Function1. invoke casts its argument to Pair2, so any
 * other type throws ClassCastException.
 */
package app.mapping;

import model.Pair2;

class MappingFunction implements kotlin.jvm.functions.Function1 {
    public static final MappingFunction INSTANCE = new MappingFunction();

    public MappingFunction() {
    }

    @Override
    public Object invoke(Object value) {
        return CallEvent.map((Pair2) value);
    }
}
