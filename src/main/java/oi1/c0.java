/*
 * Kotlin Function0 that fixes a MemberDeserializer, a property proto and its descriptor, and on
 * invoke returns MemberDeserializer.loadProperty$lambda$2 for them. The classes d0, i0_2 and j0_2
 * store the same three values but call other loadProperty lambdas.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;

class c0 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private ProtoBuf.Property s;
    final private DeserializedPropertyDescriptor A;

    @Override
    public Object invoke() {
        // Each invoke calls MemberDeserializer.loadProperty$lambda$2 again with the same
        // three values; no result caching.
        return MemberDeserializer.loadProperty$lambda$2(f, s, A);
    }

    public c0(MemberDeserializer session, ProtoBuf.Property entry, DeserializedPropertyDescriptor extra) {
        f = session;
        s = entry;
        A = extra;
    }
}
