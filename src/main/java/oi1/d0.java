/*
 * Kotlin Function0 bound to a MemberDeserializer, a ProtoBuf.Property and a
 * DeserializedPropertyDescriptor. invoke hands all three to
 * MemberDeserializer.loadProperty$lambda$3 and returns its result untyped. The constructor
 * arguments are stored in final fields in the order given.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

class d0 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private ProtoBuf.Property s;
    final private DeserializedPropertyDescriptor A;

    @Override
    public Object invoke() {
        // Same captured values as c0, but invoke forwards them to
        // MemberDeserializer.loadProperty$lambda$3.
        return MemberDeserializer.loadProperty$lambda$3(f, s, A);
    }

    public d0(MemberDeserializer session, ProtoBuf.Property entry, DeserializedPropertyDescriptor extra) {
        f = session;
        s = entry;
        A = extra;
    }
}
