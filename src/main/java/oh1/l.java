package oh1;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;

class l implements kotlin.jvm.functions.Function1 {
    final private LazyJavaTypeParameterResolver f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a JavaTypeParameter; any other type throws ClassCastException.
        return LazyJavaTypeParameterResolver.resolve$lambda$0(f, (JavaTypeParameter) p1);
    }

    public l(LazyJavaTypeParameterResolver holder) {
        f = holder;
    }
}
