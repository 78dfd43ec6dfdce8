package oi1;

class h0_2 implements kotlin.jvm.functions.Function0 {
    final private k0_2 f;
    final private n0_2 s;
    final private kotlin.reflect.jvm.internal.impl.protobuf.o_2 A;
    final private d_2 X;
    final private int Y;
    final private wh1.v Z;

    @Override
    public Object invoke() {
        // Passes all six captured values to k0_2.D in constructor order on every invoke; nothing
        // is cached.
        return k0_2.D(f, s, A, X, Y, Z);
    }

    public h0_2(k0_2 session, n0_2 container, kotlin.reflect.jvm.internal.impl.protobuf.o_2 proto, d_2 kind, int index, wh1.v info) {
        f = session;
        s = container;
        A = proto;
        X = kind;
        Y = index;
        Z = info;
    }

}
