/*
 * Wraps ActionBarIcons.Holder.create as a no-argument Kotlin function, so each invoke calls the
 * factory again with the captured icons.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class HolderSupplier implements Function0 {
    private final ActionBarIcons actionBarIcons;

    public HolderSupplier(ActionBarIcons actionBarIcons) {
        this.actionBarIcons = actionBarIcons;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ActionBarIcons.Holder.create(this.actionBarIcons);
    }
}
