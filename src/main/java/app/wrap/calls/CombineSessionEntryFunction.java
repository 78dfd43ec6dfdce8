/*
 * Adapts MemberDeserializer.loadProperty to Kotlin's two-argument function type. The first
 * argument is the deserializer and the second is the property message being loaded.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

/**
 * Stateless, hence the shared INSTANCE; non-MemberDeserializer or non-ProtoBuf.Property arguments throw
 * ClassCastException.
 */
class CombineSessionEntryFunction implements Function2 {

    public static final CombineSessionEntryFunction INSTANCE = new CombineSessionEntryFunction();

    public CombineSessionEntryFunction() {
    }

    @Override
    public Object invoke(Object session, Object entry) {
        // The flag is fixed at true, so this adapter can never request loadProperty with false.
        return ((MemberDeserializer) session).loadProperty((ProtoBuf.Property) entry, true);
    }
}
