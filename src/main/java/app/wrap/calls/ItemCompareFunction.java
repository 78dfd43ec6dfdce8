/*
 * Adapts ItemComparator.compareItems to a shared, stateless two-argument function. Both arguments
 * are cast to ItemValue, so other types throw ClassCastException.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function2;
import descriptors.ItemValue;

class ItemCompareFunction implements Function2 {

    public static final ItemCompareFunction INSTANCE = new ItemCompareFunction();

    public ItemCompareFunction() {
    }

    @Override
    public Object invoke(Object left, Object right) {
        return ItemComparator.compareItems((ItemValue) left, (ItemValue) right);
    }
}
