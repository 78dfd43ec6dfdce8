package producers;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;

/**
 * Un producteur de valeur unique qui émet cette valeur puis termine, au
 * premier appel à request dont l'argument est strictement positif. Un
 * argument nul est ignoré et un argument négatif est refusé.
 * 
 * @param <T>
 *            le type de la valeur émise.
 */
public final class SingleValueProducer<T> extends AtomicBoolean implements Producer {

  final Subscriber<? super T> subscriber;
  final T value;

  /**
   * Créé un producteur de valeur unique et qui émet cette valeur unique au
   * premier appel à request dont l'argument est strictement positif
   * 
   * @param subscriber
   *            le souscripteur
   * @param value
   *            la valeur
   */
  public SingleValueProducer(Subscriber<? super T> subscriber, final T value) {
    this.subscriber = subscriber;
    this.value = value;
  }

  @Override
  public void request(long n) {
    if (n < 0) {
      throw new IllegalArgumentException("n >= 0 required");
    } else if (n == 0) {
      return;
    }
    // The flag is set before the subscriber check, so at most one emission ever happens, even with
    // concurrent calls; a request that finds the subscriber unsubscribed still uses up that one
    // emission.
    if (compareAndSet(false, true) && !subscriber.isUnsubscribed()) {
      final Subscriber<? super T> subscribeTo = subscriber;
      final T value = this.value;
      try {
        subscribeTo.onNext(value);
      } catch (Throwable t) {
        // When onNext throws, onCompleted is skipped and the failure goes to throwOrReport
        // instead.
        Exceptions.throwOrReport(t, subscribeTo, value);
        return;
      }
      // onNext may have unsubscribed, so check again before completing.
      if (!subscribeTo.isUnsubscribed())
        subscribeTo.onCompleted();
    }
  }

}
