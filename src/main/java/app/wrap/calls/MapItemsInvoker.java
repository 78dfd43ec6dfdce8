/*
 * On invoke, hands the captured ListOps and the captured function to ListOps.mapItems. The
 * function is passed along, not called here.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class MapItemsInvoker implements Function0 {
    private final ListOps listOps;
    private final Function0 function;

    public MapItemsInvoker(ListOps listOps, Function0 function) {
        this.listOps = listOps;
        this.function = function;
    }

    @Override
    public Object invoke() {
        return ListOps.mapItems(this.listOps, this.function);
    }
}
