package app.kotlin.bridge;

/**
 * Stateless singleton: casts the argument to xg1.z and returns palette.transform.
 */
class ZFunctionAdapterG implements kotlin.jvm.functions.Function1 {
    public static final ZFunctionAdapterG INSTANCE = new ZFunctionAdapterG();

    public ZFunctionAdapterG() {}

    @Override
    public Object invoke(Object callback) {
        return palette.transform((xg1.z) callback);
    }
}
