package oh1;

/**
 * Each invoke calls c_2.l again with the stored values; nothing is cached.
 */
class b_2 implements kotlin.jvm.functions.Function0 {
    final private k f;
    final private yg1.h s;

    @Override
    public Object invoke() {
        return c_2.l(f, s);
    }

    public b_2(k context, yg1.h input) {
        f = context;
        s = input;
    }
}
