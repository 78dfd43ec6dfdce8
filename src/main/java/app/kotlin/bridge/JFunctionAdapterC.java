package app.kotlin.bridge;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck;

/**
 * Stateless singleton: casts the argument to KotlinBuiltIns and passes it to
 * ReturnsCheck.ReturnsUnit's type lambda.
 */
class JFunctionAdapterC implements kotlin.jvm.functions.Function1 {
    public static final JFunctionAdapterC INSTANCE = new JFunctionAdapterC();

    public JFunctionAdapterC() {}

    @Override
    public Object invoke(Object callback) {
        return ReturnsCheck.ReturnsUnit._init_$lambda$0((KotlinBuiltIns) callback);
    }
}
