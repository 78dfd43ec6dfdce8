/*
 * One-argument function bound to a CallEvent; each message is cast to ChatTextMessage and passed
 * with that owner to CallEvent.handleMessage.
 */
package app.scheduling;

import kotlin.jvm.functions.Function1;

class EventListener implements Function1<Object, Object> {
    private final CallEvent owner;

    public EventListener(CallEvent owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object message) {
        return CallEvent.handleMessage(this.owner, (ChatTextMessage) message);
    }
}
