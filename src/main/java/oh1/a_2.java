package oh1;

/**
 * Captures both constructor arguments and passes them to c_2.g on every invoke.
 */
class a_2 implements kotlin.jvm.functions.Function0 {

    final private k f;
    final private xg1.g s;

    @Override
    public Object invoke() {
        return c_2.g(f, s);
    }

    public a_2(k context, xg1.g descriptor) {
        f = context;
        s = descriptor;
    }

}
