package app.kotlin.bridge;

/**
 * Stateless singleton: casts the argument to ug1.j_2 and resolves it via DefaultDataSource.
 */
class JFunctionAdapterA implements kotlin.jvm.functions.Function1 {
    public static final JFunctionAdapterA INSTANCE = new JFunctionAdapterA();

    public JFunctionAdapterA() {}

    @Override
    public Object invoke(Object callback) {
        return FilterDataSource.DefaultDataSource.resolve((ug1.j_2) callback);
    }
}
