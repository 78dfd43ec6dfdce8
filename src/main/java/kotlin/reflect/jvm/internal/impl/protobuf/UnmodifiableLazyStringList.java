/*
 * Gives a read-only view of a LazyStringList. Reads pass straight to the delegate, so later
 * changes to the delegate show through this view. Every write path throws
 * UnsupportedOperationException: the ByteString add here, the iterator and list-iterator mutators,
 * and the add, set and remove methods that AbstractList leaves unsupported.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps another
 * {@link LazyStringList} such that it cannot be modified via the wrapper.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {

  /**
   * Held by reference and never copied; size, get and getByteString all read it live.
   */
  private final LazyStringList delegate;

  public UnmodifiableLazyStringList(LazyStringList delegate) {
    this.delegate = delegate;
  }

  public String get(int index) {
    return delegate.get(index);
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    return this;
  }

  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      Iterator<String> iterator = delegate.iterator();

      public boolean hasNext() {
        return iterator.hasNext();
      }

      public String next() {
        return iterator.next();
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      ListIterator<String> listIterator = delegate.listIterator(index);

      public boolean hasNext() {
        return listIterator.hasNext();
      }

      public String next() {
        return listIterator.next();
      }

      public boolean hasPrevious() {
        return listIterator.hasPrevious();
      }

      public String previous() {
        return listIterator.previous();
      }

      public int nextIndex() {
        return listIterator.nextIndex();
      }

      public int previousIndex() {
        return listIterator.previousIndex();
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }

      public void set(String o) {
        throw new UnsupportedOperationException();
      }

      public void add(String o) {
        throw new UnsupportedOperationException();
      }
    };
  }

  public int size() {
    return delegate.size();
  }

  @Override
  public List<?> getUnderlyingList() {
    return delegate.getUnderlyingList();
  }

  @Override
  public ByteString getByteString(int index) {
    return delegate.getByteString(index);
  }
}
