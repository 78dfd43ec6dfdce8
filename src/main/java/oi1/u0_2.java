package oi1;

class u0_2 implements kotlin.jvm.functions.Function1 {
    final private w0 f;

    @Override
    public Object invoke(Object p1) {
        // Takes the wh1.r_2 per call; t0_2 binds it at construction instead.
        return w0.z(f, (wh1.r_2) p1);
    }

    public u0_2(w0 helper) {
        f = helper;
    }
}
