/*
 * Defers DisplayText.displayName on the captured ItemRef until invoke, returning its result
 * unchanged.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;
import descriptors.ItemRef;

class DisplayNameInvoker implements Function0 {
    private final ItemRef itemRef;

    public DisplayNameInvoker(ItemRef itemRef) {
        this.itemRef = itemRef;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayName(this.itemRef);
    }
}
