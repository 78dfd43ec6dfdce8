/*
 * Function0 that fixes a TypeDeserializer and a ProtoBuf.Type at construction. Each invoke returns
 * TypeDeserializer.simpleType$lambda$0 for that pair as an untyped Object.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

class t0_2 implements kotlin.jvm.functions.Function0 {
    final private TypeDeserializer f;
    final private ProtoBuf.Type s;

    @Override
    public Object invoke() {
        return TypeDeserializer.simpleType$lambda$0(f, s);
    }

    public t0_2(TypeDeserializer helper, ProtoBuf.Type descriptor) {
        f = helper;
        s = descriptor;
    }

}
