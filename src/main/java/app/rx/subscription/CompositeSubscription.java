/*
 * Groups subscriptions so they can be released together: children live in a lazily created set
 * guarded by the object's lock, and once unsubscribe runs the composite stays closed, so any child
 * added later is unsubscribed at once. Unsubscribe and clear detach the set inside the lock and
 * call the children outside it, so child code never runs while the lock is held; clear differs in
 * leaving the composite open for new children.
 */
package app.rx.subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.exceptions.Exceptions;
import rx.Subscription;

public final class CompositeSubscription implements Subscription {
    private Set<Subscription> subscriptions;
    /**
     * Volatile so the unlocked fast-path checks see a close made on another thread; it is only
     * ever set to true, and only inside the lock.
     */
    private volatile boolean unsubscribed;

    @Override // Subscription
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    public void add(Subscription sActionSubscription) {
        // An already released child is neither stored nor touched.
        if (sActionSubscription.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                if (!this.unsubscribed) {
                    if (this.subscriptions == null) {
                        // Created on the first add with an initial capacity of 4.
                        this.subscriptions = new HashSet<>(4);
                    }
                    this.subscriptions.add(sActionSubscription);
                    return;
                }
            }
        }
        // Reached when the composite is closed, so the child is released right away instead of
        // being kept.
        sActionSubscription.unsubscribe();
    }

    @Override // Subscription
    public void unsubscribe() {
        if (this.unsubscribed) {
            return;
        }
        Set<Subscription> set;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            set = this.subscriptions;
            this.subscriptions = null;
        }
        unsubscribeAll(set);
    }

    public void clear() {
        if (this.unsubscribed) {
            return;
        }
        Set<Subscription> set;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            set = this.subscriptions;
            if (set == null) {
                return;
            }
            this.subscriptions = null;
        }
        unsubscribeAll(set);
    }

    public void remove(Subscription subscription) {
        if (this.unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            Set<Subscription> set = this.subscriptions;
            if (set == null) {
                return;
            }
            boolean contains = set.remove(subscription);
            // Only a child actually found in the set is unsubscribed, so removing an unknown or
            // already removed subscription does nothing.
            unsubscribe = contains;
        }
        if (unsubscribe) {
            subscription.unsubscribe();
        }
    }

    private static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        // Every child is tried even if earlier ones throw; errors are collected and passed to
        // Exceptions.throwIfAny after the loop.
        List<Throwable> exceptions = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (exceptions == null) {
                    exceptions = new ArrayList<>();
                }
                exceptions.add(e);
            }
        }
        Exceptions.throwIfAny(exceptions);
    }
}
