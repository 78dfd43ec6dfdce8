package oi1;

class b_2 implements kotlin.jvm.functions.Function1 {
    final private c_2 f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a bi1.c_2; any other type throws ClassCastException.
        return c_2.f(f, (bi1.c_2) p1);
    }

    public b_2(c_2 holder) {
        f = holder;
    }
}
