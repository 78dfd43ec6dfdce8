package oi1;

class c0 implements kotlin.jvm.functions.Function0 {
    final private k0_2 f;
    final private wh1.o_2 s;
    final private qi1.n0_2 A;

    @Override
    public Object invoke() {
        // Each invoke calls k0_2.w again with the same three values; no result caching.
        return k0_2.w(f, s, A);
    }

    public c0(k0_2 session, wh1.o_2 entry, qi1.n0_2 extra) {
        f = session;
        s = entry;
        A = extra;
    }
}
