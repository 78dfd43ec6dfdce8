/*
 * Kotlin Function0 that holds a resolver context and an Annotations value. When invoked, it
 * returns ContextKt.copyWithNewDefaultTypeQualifiers$lambda$0 for them as an untyped Object. Both
 * fields are final and are set only in the constructor.
 */
package oh1;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

/**
 * Each invoke calls ContextKt.copyWithNewDefaultTypeQualifiers$lambda$0 again with
 * the stored values; nothing is cached.
 */
class b_2 implements kotlin.jvm.functions.Function0 {
    final private LazyJavaResolverContext f;
    final private Annotations s;

    @Override
    public Object invoke() {
        return ContextKt.copyWithNewDefaultTypeQualifiers$lambda$0(f, s);
    }

    public b_2(LazyJavaResolverContext context, Annotations input) {
        f = context;
        s = input;
    }
}
