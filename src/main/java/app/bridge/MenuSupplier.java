/*
 * Wraps ActionBarIcons.computeMenu as a no-argument Kotlin function evaluated against the captured
 * icons each time invoke runs.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

class MenuSupplier implements Function0 {
    private final ActionBarIcons actionBarIcons;

    public MenuSupplier(ActionBarIcons actionBarIcons) {
        this.actionBarIcons = actionBarIcons;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ActionBarIcons.computeMenu(this.actionBarIcons);
    }
}
