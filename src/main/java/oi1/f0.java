/*
 * Kotlin Function0 that stores a MemberDeserializer, a boolean flag and a property proto. On
 * invoke it returns getPropertyFieldAnnotations$lambda$0 for them, with the flag passed through
 * unchanged.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

class f0 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private boolean s;
    final private ProtoBuf.Property A;

    @Override
    public Object invoke() {
        return MemberDeserializer.getPropertyFieldAnnotations$lambda$0(f, s, A);
    }

    public f0(MemberDeserializer session, boolean flag, ProtoBuf.Property entry) {
        f = session;
        s = flag;
        A = entry;
    }
}
