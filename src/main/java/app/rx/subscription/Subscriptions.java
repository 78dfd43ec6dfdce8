/*
 * Factory helpers: create wraps an action in a run-once subscription, and empty returns one shared
 * subscription that already reports itself unsubscribed and ignores unsubscribe calls.
 */
package app.rx.subscription;

import app.request.Action2;
import rx.Subscription;

public final class Subscriptions {
    private static final EmptySubscription EMPTY = new EmptySubscription();

    public static Subscription create(Action2 sActionSubscriptionRunnable) {
        return ActionSubscription.create(sActionSubscriptionRunnable);
    }

    public static Subscription empty() {
        return EMPTY;
    }

    static final class EmptySubscription implements Subscription {
        @Override // Subscription
        public boolean isUnsubscribed() {
            return true;
        }

        @Override // Subscription
        public void unsubscribe() {
        }
    }
}
