package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

class u0_2 implements kotlin.jvm.functions.Function1 {
    final private TypeDeserializer f;

    @Override
    public Object invoke(Object p1) {
        // Takes the ProtoBuf.Type per call; t0_2 binds it at construction instead.
        return TypeDeserializer.typeConstructor$notFoundClass$lambda$0(f, (ProtoBuf.Type) p1);
    }

    public u0_2(TypeDeserializer helper) {
        f = helper;
    }
}
