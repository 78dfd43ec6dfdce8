/*
 * Wraps ActionBarIcons.computeIcons as a no-argument Kotlin function evaluated against the
 * captured icons each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class IconsSupplier implements Function0 {
    private final ActionBarIcons actionBarIcons;

    public IconsSupplier(ActionBarIcons actionBarIcons) {
        this.actionBarIcons = actionBarIcons;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ActionBarIcons.computeIcons(this.actionBarIcons);
    }
}
