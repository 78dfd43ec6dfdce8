package oi1;

class d0 implements kotlin.jvm.functions.Function0 {
    final private k0_2 f;
    final private wh1.o_2 s;
    final private qi1.n0_2 A;

    @Override
    public Object invoke() {
        // Same captured values as c0, but invoke forwards them to k0_2.y.
        return k0_2.y(f, s, A);
    }

    public d0(k0_2 session, wh1.o_2 entry, qi1.n0_2 extra) {
        f = session;
        s = entry;
        A = extra;
    }
}
