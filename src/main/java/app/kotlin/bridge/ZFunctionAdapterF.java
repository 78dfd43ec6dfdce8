/*
 * Exposes OperatorChecks.evaluate as a Kotlin Function1 object; INSTANCE can be shared because the
 * class has no fields.
 */
package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks;

/**
 * Stateless singleton: casts the argument to FunctionDescriptor and returns
 * OperatorChecks.evaluate.
 */
class ZFunctionAdapterF implements kotlin.jvm.functions.Function1 {
    public static final ZFunctionAdapterF INSTANCE = new ZFunctionAdapterF();

    public ZFunctionAdapterF() {}

    @Override
    public Object invoke(Object callback) {
        // Any argument that is not a FunctionDescriptor throws ClassCastException before evaluate
        // is called.
        return OperatorChecks.evaluate((FunctionDescriptor) callback);
    }
}
