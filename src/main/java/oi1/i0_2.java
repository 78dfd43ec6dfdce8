/*
 * Kotlin Function0 that keeps a MemberDeserializer, a property proto and a
 * DeserializedPropertyDescriptor in final fields. On each invoke it returns
 * MemberDeserializer.loadProperty$lambda$2$0 applied to them. Its constructor takes the same
 * argument types, in the same order, as the constructors of c0 and d0.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

class i0_2 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private ProtoBuf.Property s;
    final private DeserializedPropertyDescriptor A;

    @Override
    public Object invoke() {
        // Same captured values as c0, but invoke forwards them to
        // MemberDeserializer.loadProperty$lambda$2$0.
        return MemberDeserializer.loadProperty$lambda$2$0(f, s, A);
    }

    public i0_2(MemberDeserializer session, ProtoBuf.Property entry, DeserializedPropertyDescriptor extra) {
        f = session;
        s = entry;
        A = extra;
    }
}
