package app.kotlin.bridge;

/**
 * Stateless singleton: casts the argument to ug1.j_2 and resolves it via FallbackDataSource.
 */
class JFunctionAdapterB implements kotlin.jvm.functions.Function1 {
    public static final JFunctionAdapterB INSTANCE = new JFunctionAdapterB();

    public JFunctionAdapterB() {}

    @Override
    public Object invoke(Object callback) {
        return FilterDataSource.FallbackDataSource.resolve((ug1.j_2) callback);
    }
}
