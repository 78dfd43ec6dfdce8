/*
 * Kotlin Function0 that defers ContextKt.childForClassOrPackage$lambda$0 until invoke runs. Both
 * fields are final, so every invoke sees the same context and descriptor. The result comes back as
 * an untyped Object that callers must cast.
 */
package oh1;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

/**
 * Captures both constructor arguments and passes them to
 * ContextKt.childForClassOrPackage$lambda$0 on every invoke.
 */
class a_2 implements kotlin.jvm.functions.Function0 {

    final private LazyJavaResolverContext f;
    final private ClassOrPackageFragmentDescriptor s;

    @Override
    public Object invoke() {
        return ContextKt.childForClassOrPackage$lambda$0(f, s);
    }

    public a_2(LazyJavaResolverContext context, ClassOrPackageFragmentDescriptor descriptor) {
        f = context;
        s = descriptor;
    }

}
