/*
 * Captures an item reference and an index, both fixed at construction. On invoke it passes them to
 * DisplayText.displayIndex and returns that result.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;
import descriptors.ItemIndexRef;

class DisplayIndexInvoker implements Function0 {
    private final ItemIndexRef itemIndexRef;
    private final int index;

    public DisplayIndexInvoker(ItemIndexRef itemIndexRef, int index) {
        this.itemIndexRef = itemIndexRef;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return DisplayText.displayIndex(this.itemIndexRef, this.index);
    }
}
