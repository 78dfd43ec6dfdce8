/*
 * Kotlin Function1 that binds an AbstractDeserializedPackageFragmentProvider. For each name passed
 * to invoke, it returns fragments$lambda$0 for that provider and that name. Only the provider is
 * stored; the name changes from call to call.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider;

class b_2 implements kotlin.jvm.functions.Function1 {
    final private AbstractDeserializedPackageFragmentProvider f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be an FqName; any other type throws ClassCastException.
        return AbstractDeserializedPackageFragmentProvider.fragments$lambda$0(f, (FqName) p1);
    }

    public b_2(AbstractDeserializedPackageFragmentProvider holder) {
        f = holder;
    }
}
