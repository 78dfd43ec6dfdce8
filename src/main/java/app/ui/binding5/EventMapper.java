package app.ui.binding5;

import descriptors.AccessControlDashboardCard;

/**
 * Stateless; an input that is not an AccessControlDashboardCard fails the cast with
 * ClassCastException.
 */
class EventMapper implements hg1.l {
    public static final EventMapper INSTANCE = new EventMapper();

    public EventMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return ChatTextMessage.mapEvent((AccessControlDashboardCard) input);
    }
}
