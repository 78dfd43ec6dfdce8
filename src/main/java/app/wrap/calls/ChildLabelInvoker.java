/*
 * Defers a call to ChildHolder.childLabel on the captured holder until invoke, then returns
 * whatever that call returns.
 */
package app.wrap.calls;

import kotlin.jvm.functions.Function0;

class ChildLabelInvoker implements Function0 {
    private final MenuItemViewHolder.ChildHolder childHolder;

    public ChildLabelInvoker(MenuItemViewHolder.ChildHolder childHolder) {
        this.childHolder = childHolder;
    }

    @Override
    public Object invoke() {
        return MenuItemViewHolder.ChildHolder.childLabel(this.childHolder);
    }
}
