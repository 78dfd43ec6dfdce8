/*
 * Function1 that unboxes its Number argument with intValue. It returns
 * TypeDeserializer.typeAliasDescriptors$lambda$0 for the stored deserializer and that int.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

class s0_2 implements kotlin.jvm.functions.Function1 {
    final private TypeDeserializer f;

    @Override
    public Object invoke(Object p1) {
        return TypeDeserializer.typeAliasDescriptors$lambda$0(f, ((Number) p1).intValue());
    }

    public s0_2(TypeDeserializer helper) {
        f = helper;
    }
}
