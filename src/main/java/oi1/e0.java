package oi1;

class e0 implements kotlin.jvm.functions.Function0 {
    final private k0_2 f;
    final private kotlin.reflect.jvm.internal.impl.protobuf.o_2 s;
    final private d_2 A;

    @Override
    public Object invoke() {
        // Forwards the stored proto and kind to k0_2.k; g0_2 stores the same but calls k0_2.p.
        return k0_2.k(f, s, A);
    }

    public e0(k0_2 session, kotlin.reflect.jvm.internal.impl.protobuf.o_2 proto, d_2 kind) {
        f = session;
        s = proto;
        A = kind;
    }

}
