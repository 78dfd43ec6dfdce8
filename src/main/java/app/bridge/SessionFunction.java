/*
 * Adapts ActionBarIcons.forSession to a one-argument Kotlin function, pairing the captured icons
 * with each CallSessionHost argument.
 */
package app.bridge;

import app.calls.CallSessionHost;
import kotlin.jvm.functions.Function1;

class SessionFunction implements Function1 {
    private final ActionBarIcons actionBarIcons;

    public SessionFunction(ActionBarIcons actionBarIcons) {
        this.actionBarIcons = actionBarIcons;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // An argument that is not a CallSessionHost throws ClassCastException.
        return ActionBarIcons.forSession(this.actionBarIcons, (CallSessionHost) obj);
    }
}
