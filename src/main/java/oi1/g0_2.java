/*
 * Kotlin Function0 that holds a MemberDeserializer, a MessageLite proto and an
 * AnnotatedCallableKind. invoke returns
 * MemberDeserializer.getReceiverParameterAnnotations$lambda$0 for those values as an untyped
 * Object. The constructor takes its arguments in the order the call expects, and the fields never
 * change after construction.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

class g0_2 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private MessageLite s;
    final private AnnotatedCallableKind A;

    @Override
    public Object invoke() {
        // Same captured fields as e0, but invoke calls
        // MemberDeserializer.getReceiverParameterAnnotations$lambda$0 instead of
        // MemberDeserializer.getAnnotations$lambda$0.
        return MemberDeserializer.getReceiverParameterAnnotations$lambda$0(f, s, A);
    }

    public g0_2(MemberDeserializer session, MessageLite proto, AnnotatedCallableKind kind) {
        f = session;
        s = proto;
        A = kind;
    }

}
