/*
 * Adapts an Observable source to a Single that succeeds only when the source emits exactly one
 * value and then completes. OrErrorSubscriber holds the value until completion. Completing with no
 * value signals NoSuchElementException, and a second value signals IndexOutOfBoundsException.
 */
package app.singles;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.plugins.RxJavaHooks;

public final class SingleOrErrorOnSubscribe<T> implements Single.OnSubscribe<T> {

    final Observable.OnSubscribe<T> source;

    public SingleOrErrorOnSubscribe(Observable.OnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void call(final SingleSubscriber<? super T> t) {
        OrErrorSubscriber<T> parent = new OrErrorSubscriber<>(t);
        // The upstream subscriber is registered with the Single subscriber before the source
        // starts, so cancelling the Single also unsubscribes from upstream.
        t.add(parent);
        source.call(parent);
    }

    static final class OrErrorSubscriber<T> extends Subscriber<T> {
        final SingleSubscriber<? super T> downstream;

        // 0 = no value yet, 1 = one value held, 2 = terminated
        int state;

        T value;

        OrErrorSubscriber(SingleSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(T t) {
            // In state 2, further values are ignored. For example, with three values, the second
            // one triggers the error and the third one is dropped.
            int s = state;
            if (s == 0) {
                state = 1;
                value = t;
            } else if (s == 1) {
                state = 2;
                downstream.onError(new IndexOutOfBoundsException("The upstream produced more than one value"));
            }
        }

        @Override
        public void onError(Throwable e) {
            // Once a terminal signal has gone downstream, later errors go to the global
            // RxJavaHooks handler instead, so the downstream never receives two terminal events.
            if (state == 2) {
                RxJavaHooks.onError(e);
            } else {
                value = null;
                downstream.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            int s = state;
            // Completion in state 2 does nothing, because the downstream has already been
            // terminated.
            if (s == 0) {
                downstream.onError(new NoSuchElementException());
            } else
            if (s == 1) {
                state = 2;
                T v = value;
                value = null;
                downstream.onSuccess(v);
            }
        }
    }
}
