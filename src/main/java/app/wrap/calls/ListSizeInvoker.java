/*
 * Defers ListOps.listSize on the captured instance until invoke, returning its result unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ListSizeInvoker implements Function0 {
    private final ListOps listOps;

    public ListSizeInvoker(ListOps listOps) {
        this.listOps = listOps;
    }

    @Override
    public Object invoke() {
        return ListOps.listSize(this.listOps);
    }
}
