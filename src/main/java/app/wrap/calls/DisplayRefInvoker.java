/*
 * Defers DisplayText.displayRef on the captured ItemRef until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;
import descriptors.ItemRef;

class DisplayRefInvoker implements Function0 {
    private final ItemRef itemRef;

    public DisplayRefInvoker(ItemRef itemRef) {
        this.itemRef = itemRef;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayRef(this.itemRef);
    }
}
