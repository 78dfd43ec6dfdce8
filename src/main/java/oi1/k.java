/*
 * Function1 that casts its argument to l.a_2 and passes it, together with the stored l, to l.c.
 */
package oi1;

class k implements kotlin.jvm.functions.Function1 {
    final private l f;

    @Override
    public Object invoke(Object p1) {
        return l.c(f, (l.a_2) p1);
    }

    public k(l holder) {
        f = holder;
    }
}
