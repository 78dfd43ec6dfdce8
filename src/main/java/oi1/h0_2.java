/*
 * Kotlin Function0 that holds six final values for a later call to
 * MemberDeserializer.valueParameters$lambda$0$0. They are a MemberDeserializer, a ProtoContainer,
 * a MessageLite proto, an AnnotatedCallableKind, an int and a ProtoBuf.ValueParameter.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

class h0_2 implements kotlin.jvm.functions.Function0 {
    final private MemberDeserializer f;
    final private ProtoContainer s;
    final private MessageLite A;
    final private AnnotatedCallableKind X;
    /**
     * Stored as a primitive int, so its value is copied at construction and cannot change
     * afterwards.
     */
    final private int Y;
    final private ProtoBuf.ValueParameter Z;

    @Override
    public Object invoke() {
        // Passes all six captured values to MemberDeserializer.valueParameters$lambda$0$0 in
        // constructor order on every invoke; nothing is cached.
        return MemberDeserializer.valueParameters$lambda$0$0(f, s, A, X, Y, Z);
    }

    public h0_2(MemberDeserializer session, ProtoContainer container, MessageLite proto, AnnotatedCallableKind kind, int index, ProtoBuf.ValueParameter info) {
        f = session;
        s = container;
        A = proto;
        X = kind;
        // The index lands in Y, which invoke passes fifth.
        Y = index;
        Z = info;
    }

}
