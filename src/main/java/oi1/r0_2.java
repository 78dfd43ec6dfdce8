package oi1;

class r0_2 implements kotlin.jvm.functions.Function1 {
    final private w0 f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number; intValue truncates, so 3.9 becomes 3, and null throws.
        return w0.f(f, ((Number) p1).intValue());
    }

    public r0_2(w0 helper) {
        f = helper;
    }
}
