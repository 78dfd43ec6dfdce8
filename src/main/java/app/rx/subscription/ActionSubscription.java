/*
 * Runs a given action at most once on unsubscribe, by atomically swapping it for a shared empty
 * action whose presence also marks the unsubscribed state.
 */
package app.rx.subscription;

import java.util.concurrent.atomic.AtomicReference;

import app.request.Action2;
import rx.Subscription;

public final class ActionSubscription implements Subscription {
    static final Action2 EMPTY_ACTION = new Action2() {
        @Override
        public void call() {
        }
    };
    final AtomicReference<Action2> action;

    private ActionSubscription(Action2 action) {
        this.action = new AtomicReference<>(action);
    }

    public static ActionSubscription create(Action2 action) {
        return new ActionSubscription(action);
    }

    @Override // Subscription
    public boolean isUnsubscribed() {
        return this.action.get() == EMPTY_ACTION;
    }

    @Override // Subscription
    public void unsubscribe() {
        Action2 current = this.action.get();
        Action2 empty = EMPTY_ACTION;
        // The plain get skips repeat calls cheaply; getAndSet then lets only one racing caller
        // receive the real action, and a null action is swapped out but never run.
        if (current != empty && (current = this.action.getAndSet(empty)) != null && current != empty) {
            current.call();
        }
    }
}
