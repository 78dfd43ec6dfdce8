/*
 * Defers ListOps.listItems on the captured instance until invoke, returning its result unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ListItemsInvoker implements Function0 {
    private final ListOps listOps;

    public ListItemsInvoker(ListOps listOps) {
        this.listOps = listOps;
    }

    @Override
    public Object invoke() {
        return ListOps.listItems(this.listOps);
    }
}
