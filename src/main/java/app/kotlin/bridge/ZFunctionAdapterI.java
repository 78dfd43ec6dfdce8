/*
 * Wraps OperatorChecks.describe in a fieldless Kotlin Function1 so it can be handed around as a
 * value through INSTANCE.
 */
package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks;

/**
 * Stateless singleton: casts the argument to FunctionDescriptor and returns
 * OperatorChecks.describe.
 */
class ZFunctionAdapterI implements kotlin.jvm.functions.Function1 {
    public static final ZFunctionAdapterI INSTANCE = new ZFunctionAdapterI();

    public ZFunctionAdapterI() {}

    @Override
    public Object invoke(Object callback) {
        // Arguments that are not a FunctionDescriptor throw ClassCastException at the cast.
        return OperatorChecks.describe((FunctionDescriptor) callback);
    }
}
