/*
 * Kotlin Function0 that binds a MemberDeserializer, a MessageLite proto and an
 * AnnotatedCallableKind, and on invoke returns MemberDeserializer.getAnnotations$lambda$0 for
 * them. The proto is typed as MessageLite, so any protobuf message can be stored. The three fields
 * are final and are set once.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

class e0 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private MessageLite s;
    final private AnnotatedCallableKind A;

    @Override
    public Object invoke() {
        // Forwards the stored proto and kind to MemberDeserializer.getAnnotations$lambda$0;
        // g0_2 stores the same but calls MemberDeserializer.getReceiverParameterAnnotations$lambda$0.
        return MemberDeserializer.getAnnotations$lambda$0(f, s, A);
    }

    public e0(MemberDeserializer session, MessageLite proto, AnnotatedCallableKind kind) {
        f = session;
        s = proto;
        A = kind;
    }

}
