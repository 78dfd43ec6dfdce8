package oi1;

class g0_2 implements kotlin.jvm.functions.Function0 {
    final private k0_2 f;
    final private kotlin.reflect.jvm.internal.impl.protobuf.o_2 s;
    final private d_2 A;

    @Override
    public Object invoke() {
        // Same captured fields as e0, but invoke calls k0_2.p instead of k0_2.k.
        return k0_2.p(f, s, A);
    }

    public g0_2(k0_2 session, kotlin.reflect.jvm.internal.impl.protobuf.o_2 proto, d_2 kind) {
        f = session;
        s = proto;
        A = kind;
    }

}
