/*
 * Stores a ListOps, an index and a Lazy, all fixed at construction. On invoke it forwards them in
 * that order to ListOps.fetchList and returns the result.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;
import app.lazy.Lazy;

class FetchListInvoker implements Function0 {
    private final ListOps listOps;
    private final int index;
    private final Lazy lazy;

    public FetchListInvoker(ListOps listOps, int index, Lazy lazy) {
        this.listOps = listOps;
        this.index = index;
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        return ListOps.fetchList(this.listOps, this.index, this.lazy);
    }
}
