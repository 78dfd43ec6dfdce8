/*
 * Base for a bounded array-backed queue: capacity is rounded to a power of two so that a long
 * position maps to a slot by masking. Slots are read with get and written with lazySet on an
 * AtomicReferenceArray, and iteration is unsupported.
 */
package app.queue;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.internal.util.unsafe.Pow2;

abstract class AbstractSpscArrayQueue<E> extends AbstractQueue<E> {

    protected final AtomicReferenceArray<E> buffer;
    protected final int mask;

    public AbstractSpscArrayQueue(int capacity) {
        // With capacity 10 rounded to 16, mask is 15, and position 37 maps to slot 5.
        int actualCapacity = Pow2.roundToPowerOfTwo(capacity);
        this.mask = actualCapacity - 1;
        buffer = new AtomicReferenceArray<>(actualCapacity);
    }


    protected final int toIndex(long index) {
        return (int) index & mask;
    }

    @Override
    public void clear() {
        while (this.poll() != null || !isEmpty());
    }

    protected final int toIndexWithMask(long index, int mask) {
        return (int) index & mask;
    }

    protected final E elementAt(int index)
    {
        return readElement(buffer, index);
    }

    protected final E readElement(AtomicReferenceArray<E> buffer, int index)
    {
        return buffer.get(index);
    }

    protected final void lazySetElement(AtomicReferenceArray<E> buffer, int index, E e)
    {
        buffer.lazySet(index, e);
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
