package app.kotlin.bridge;

/**
 * Stateless singleton: casts the argument to xg1.z and returns palette.describe.
 */
class ZFunctionAdapterI implements kotlin.jvm.functions.Function1 {
    public static final ZFunctionAdapterI INSTANCE = new ZFunctionAdapterI();

    public ZFunctionAdapterI() {}

    @Override
    public Object invoke(Object callback) {
        return palette.describe((xg1.z) callback);
    }
}
