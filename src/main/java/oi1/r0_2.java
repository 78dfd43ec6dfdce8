/*
 * Function1 that narrows a Number argument with intValue, so 3.7 becomes 3. It returns
 * TypeDeserializer.classifierDescriptors$lambda$0 for the stored deserializer and that int.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

class r0_2 implements kotlin.jvm.functions.Function1 {
    final private TypeDeserializer f;

    @Override
    public Object invoke(Object p1) {
        return TypeDeserializer.classifierDescriptors$lambda$0(f, ((Number) p1).intValue());
    }

    public r0_2(TypeDeserializer helper) {
        f = helper;
    }
}
