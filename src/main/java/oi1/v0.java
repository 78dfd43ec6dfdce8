package oi1;

class v0 implements kotlin.jvm.functions.Function1 {

    /**
     * Holds no state, so this shared instance can be reused instead of creating new ones.
     */
    public static final v0 f = new v0();

    @Override
    public Object invoke(Object p1) {
        // Needs no captured helper, since w0.A takes only the cast argument.
        return w0.A((wh1.r_2) p1);
    }

    public v0() {

    }
}
