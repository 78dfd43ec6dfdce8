/*
 * Adapts Transformers.transform into a one-argument Kotlin function: the KotlinBuiltIns given at
 * construction is bound as the first argument, and each call supplies the module.
 */
package app.functional.adapters;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

/**
 * The argument must be a ModuleDescriptor, otherwise the cast throws ClassCastException.
 */
class DelegateFunction implements kotlin.jvm.functions.Function1 {

    private final KotlinBuiltIns delegate;

    public DelegateFunction(KotlinBuiltIns delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object p1) {
        return Transformers.transform(this.delegate, (ModuleDescriptor) p1);
    }
}
