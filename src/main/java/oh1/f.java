package oh1;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;

class f implements kotlin.jvm.functions.Function1 {

    final private LazyJavaAnnotations f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a JavaAnnotation; any other type throws ClassCastException.
        return LazyJavaAnnotations.annotationDescriptors$lambda$0(f, (JavaAnnotation) p1);
    }

    public f(LazyJavaAnnotations lazyAnnotations) {
        f = lazyAnnotations;
    }

}
