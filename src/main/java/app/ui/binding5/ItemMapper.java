/*
 * A stateless one-argument function, shared through INSTANCE, that casts its input to CallManager
 * and returns ConnectionEvent.AccessControlDashboardCard.map of it.
 */
package app.ui.binding5;

import app.classid.CallManager;

class ItemMapper implements kotlin.jvm.functions.Function1 {
    public static final ItemMapper INSTANCE = new ItemMapper();

    public ItemMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return ConnectionEvent.AccessControlDashboardCard.map((CallManager) input);
    }
}
