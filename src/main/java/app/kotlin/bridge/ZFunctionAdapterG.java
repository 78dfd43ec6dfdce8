/*
 * Lets OperatorChecks.transform be passed as a Kotlin Function1 value; INSTANCE can be shared
 * since the class holds no state.
 */
package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks;

/**
 * Stateless singleton: casts the argument to FunctionDescriptor and returns
 * OperatorChecks.transform.
 */
class ZFunctionAdapterG implements kotlin.jvm.functions.Function1 {
    public static final ZFunctionAdapterG INSTANCE = new ZFunctionAdapterG();

    public ZFunctionAdapterG() {}

    @Override
    public Object invoke(Object callback) {
        // A wrong argument type fails at the cast with ClassCastException, before transform runs.
        return OperatorChecks.transform((FunctionDescriptor) callback);
    }
}
