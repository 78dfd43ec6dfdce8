package oi1;

class t0_2 implements kotlin.jvm.functions.Function0 {
    final private w0 f;
    final private wh1.r_2 s;

    @Override
    public Object invoke() {
        // Binds the descriptor at construction, unlike u0_2, which takes it per call.
        return w0.r(f, s);
    }

    public t0_2(w0 helper, wh1.r_2 descriptor) {
        f = helper;
        s = descriptor;
    }

}
