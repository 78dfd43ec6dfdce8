package app.functional.adapters;

import app.supplier.j_2;
import descriptors.h0_2;

/**
 * The argument must be an h0_2, otherwise the cast throws ClassCastException.
 */
class DelegateFunction implements kotlin.jvm.functions.Function1 {

    private final j_2 delegate;

    public DelegateFunction(j_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object p1) {
        return Transformers.transform(this.delegate, (h0_2) p1);
    }
}
