/*
 * Kotlin Function1 that binds a DeserializedPackageFragmentImpl and, given a ClassId, returns
 * classDataFinder$lambda$0 for that fragment and id. Only the fragment is captured and the ClassId
 * arrives with each call, so one instance serves every lookup against that fragment.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;

class s implements kotlin.jvm.functions.Function1 {
    final private DeserializedPackageFragmentImpl f;

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to ClassId before calling
        // DeserializedPackageFragmentImpl.classDataFinder$lambda$0; other types throw.
        return DeserializedPackageFragmentImpl.classDataFinder$lambda$0(f, (ClassId) p1);
    }

    public s(DeserializedPackageFragmentImpl imageDownloader) {
        f = imageDownloader;
    }
}
