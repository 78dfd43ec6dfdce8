package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * SPSC Queue
 *
 * @param <E> the element type
 */
public final class SpscArrayQueue<E> extends AbstractSpscArrayQueue<E> {

    /**
     * Upper bound on the look-ahead distance, readable from a system property and 4096 by default.
     */
    private final static Integer DEFAULT_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step",
            4096);

    final AtomicLong producerIndex = new AtomicLong();
    final AtomicLong consumerIndex = new AtomicLong();
    final int lookAheadStep;
    /**
     * Only offer reads or writes this, so it depends on there being a single producer thread.
     */
    long producerLookAhead;


    public SpscArrayQueue(int capacity) {
        super(capacity);
        // A quarter of the requested capacity, capped at the bound. Capacity 64 gives 16, and
        // capacity 100000 gives 4096.
        lookAheadStep = Math.min(capacity / 4, DEFAULT_LOOKAHEAD_STEP);
    }

    private long getConsumerIndex() {
        return consumerIndex.get();
    }

    private long getProducerIndex() {
        return producerIndex.get();
    }

    private void setConsumerIndex(long v) {
        consumerIndex.lazySet(v);
    }

    private void setProducerIndex(long v) {
        producerIndex.lazySet(v);
    }

    @Override
    public boolean isEmpty() {
        return getProducerIndex() == getConsumerIndex();
    }

    @Override
    public boolean offer(final E e) {
        // Null cannot be stored, because null is what marks a slot as free.
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final AtomicReferenceArray<E> buffer = this.buffer;
        final int mask = this.mask;
        final long index = this.producerIndex.get();
        final int offset = toIndexWithMask(index, mask);
        // Slots are freed in order, so a null slot lookAheadStep ahead proves every slot up to it
        // is free, and no more slot reads are needed until the index reaches that mark. Otherwise
        // only the current slot is checked, and a filled slot means the queue is full.
        if (index >= producerLookAhead) {
            final long lookAheadElementOffset = index + lookAheadStep;
            if (null == readElement(buffer, toIndexWithMask(lookAheadElementOffset, mask))) { // LoadLoad
                producerLookAhead = lookAheadElementOffset;
            } else if (null != readElement(buffer, offset)) {
                return false;
            }
        }
        // StoreStore
        lazySetElement(buffer, offset, e);
        // Do not move the producerIndex increment before to the store above or the Poll method
        // might read a null from the currentProducerIndex position
        setProducerIndex(index + 1L); // StoreStore
        return true;
    }

    @Override
    public E peek() {
        final long index = getConsumerIndex();
        final int offset = toIndex(index);
        return elementAt(offset);
    }

    @Override
    public E poll() {
        final long index = getConsumerIndex();
        final int offset = toIndex(index);

        final AtomicReferenceArray<E> buffer = this.buffer;

        final E e = readElement(buffer, offset);
        // A null slot means nothing has been published here yet, so the queue is empty.
        if (null == e) {
            return null;
        }

        // StoreStore
        lazySetElement(buffer, offset, null);
        // Move the consumerIndex up only after the buffer read and the E reference has been cleared.
        // StoreStore
        setConsumerIndex(index + 1L);
        return e;
    }

    @Override
    public int size() {
        // It is possible for a thread to be interrupted or reschedule between the read of the producer and
        // consumer indices, therefore protection is required to ensure size is within valid range. In the
        // event of concurrent polls/offers to this method the size is OVER estimated as we read consumer
        // index BEFORE the producer index.
        long after = getConsumerIndex();
        while (true) {
            final long before = after;
            final long currentProducerIndex = getProducerIndex();
            after = getConsumerIndex();
            // Retries until the consumer index is unchanged on both sides of the producer read, so
            // the difference is never negative.
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }
}
