package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck;

/**
 * Stateless singleton: casts the argument to KotlinBuiltIns and passes it to
 * ReturnsCheck.ReturnsBoolean's type lambda.
 */
class JFunctionAdapterA implements kotlin.jvm.functions.Function1 {
    public static final JFunctionAdapterA INSTANCE = new JFunctionAdapterA();

    public JFunctionAdapterA() {}

    @Override
    public Object invoke(Object callback) {
        return ReturnsCheck.ReturnsBoolean._init_$lambda$0((KotlinBuiltIns) callback);
    }
}
