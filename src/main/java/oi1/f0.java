package oi1;

class f0 implements kotlin.jvm.functions.Function0 {
    final private k0_2 f;
    final private boolean s;
    final private wh1.o_2 A;

    @Override
    public Object invoke() {
        // The flag comes before the entry here, unlike the constructor parameter order of c0.
        return k0_2.n(f, s, A);
    }

    public f0(k0_2 session, boolean flag, wh1.o_2 entry) {
        f = session;
        s = flag;
        A = entry;
    }
}
