/*
 * A stateless Kotlin one-argument function, shared through INSTANCE, that casts its input to
 * AccessControlDashboardCard and returns ChatTextMessage.mapEvent of it; other input types fail
 * the cast.
 */
package app.ui.binding5;

import descriptors.AccessControlDashboardCard;

class EventMapper implements kotlin.jvm.functions.Function1 {
    public static final EventMapper INSTANCE = new EventMapper();

    public EventMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return ChatTextMessage.mapEvent((AccessControlDashboardCard) input);
    }
}
