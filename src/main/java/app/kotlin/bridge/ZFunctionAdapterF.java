package app.kotlin.bridge;

/**
 * Stateless singleton: casts the argument to xg1.z and returns palette.evaluate.
 */
class ZFunctionAdapterF implements kotlin.jvm.functions.Function1 {
    public static final ZFunctionAdapterF INSTANCE = new ZFunctionAdapterF();

    public ZFunctionAdapterF() {}

    @Override
    public Object invoke(Object callback) {
        return palette.evaluate((xg1.z) callback);
    }
}
