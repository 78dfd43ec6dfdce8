/*
 * Kotlin Function0 that pairs a LazyJavaPackageFragmentProvider with a JavaPackage so that
 * getPackageFragment$lambda$0 can run later. Both references are final and are set once in the
 * constructor. invoke returns the call's result as an untyped Object.
 */
package oh1;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;

class i implements kotlin.jvm.functions.Function0 {
    final private LazyJavaPackageFragmentProvider f;
    final private JavaPackage s;

    @Override
    public Object invoke() {
        // Defers LazyJavaPackageFragmentProvider.getPackageFragment$lambda$0 with the stored values
        // until invoke runs; each call repeats it.
        return LazyJavaPackageFragmentProvider.getPackageFragment$lambda$0(f, s);
    }

    public i(LazyJavaPackageFragmentProvider holder, JavaPackage classContainer) {
        f = holder;
        s = classContainer;
    }
}
