package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck;

/**
 * Stateless singleton: casts the argument to KotlinBuiltIns and passes it to
 * ReturnsCheck.ReturnsInt's type lambda.
 */
class JFunctionAdapterB implements kotlin.jvm.functions.Function1 {
    public static final JFunctionAdapterB INSTANCE = new JFunctionAdapterB();

    public JFunctionAdapterB() {}

    @Override
    public Object invoke(Object callback) {
        return ReturnsCheck.ReturnsInt._init_$lambda$0((KotlinBuiltIns) callback);
    }
}
