package app.kotlin.bridge;

/**
 * Stateless singleton: casts the argument to ug1.j_2 and resolves it via RemoteDataSource.
 */
class JFunctionAdapterC implements kotlin.jvm.functions.Function1 {
    public static final JFunctionAdapterC INSTANCE = new JFunctionAdapterC();

    public JFunctionAdapterC() {}

    @Override
    public Object invoke(Object callback) {
        return FilterDataSource.RemoteDataSource.resolve((ug1.j_2) callback);
    }
}
