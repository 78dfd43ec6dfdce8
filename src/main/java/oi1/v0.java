package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

class v0 implements kotlin.jvm.functions.Function1 {

    /**
     * Holds no state, so this shared instance can be reused instead of creating new ones.
     */
    public static final v0 f = new v0();

    @Override
    public Object invoke(Object p1) {
        // Needs no captured helper, since
        // TypeDeserializer.typeConstructor$notFoundClass$lambda$1 takes only the cast argument.
        return TypeDeserializer.typeConstructor$notFoundClass$lambda$1((ProtoBuf.Type) p1);
    }

    public v0() {

    }
}
