package oi1;

class s0_2 implements kotlin.jvm.functions.Function1 {
    final private w0 f;

    @Override
    public Object invoke(Object p1) {
        // Like r0_2, narrows with intValue, so a Long beyond int range wraps.
        return w0.v(f, ((Number) p1).intValue());
    }

    public s0_2(w0 helper) {
        f = helper;
    }
}
