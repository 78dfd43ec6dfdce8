package oh1;

class f implements kotlin.jvm.functions.Function1 {

    final private g f;

    @Override
    public Object invoke(Object p1) {
        // The argument must be an sh1.a_2; any other type throws ClassCastException.
        return g.e(f, (sh1.a_2) p1);
    }

    public f(g lazyAnnotations) {
        f = lazyAnnotations;
    }

}
