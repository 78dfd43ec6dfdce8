package app.location3;

import java.util.NoSuchElementException;

abstract class IndexedListIterator extends ReadOnlyListIterator {

	/** The size of the list this iterator iterates over. */
	private final int size;

	/** The index of the element that the next call to next() will return. */
	private int position;

	/**
	 * position must lie in 0 to size inclusive. The size is fixed here, so later changes to the
	 * source are not seen.
	 */
	protected IndexedListIterator(int size, int position) {
		IndexChecks.checkPositionIndex(position, size, "index");
		this.size = size;
		this.position = position;
	}

	/**
	 * Returns the element with the specified index. This method is called by {@link #next()} and {@link #previous()}.
	 */
	protected abstract Object elementAt(int index);

	@Override
	public final boolean hasNext() {
		return position < size;
	}

	@Override
	public final Object next() {
		if (hasNext()) {
			return elementAt(position++);
		} else {
			throw new NoSuchElementException();
		}
	}

	@Override
	public final int nextIndex() {
		return position;
	}

	@Override
	public final boolean hasPrevious() {
		return position > 0;
	}

	@Override
	public final Object previous() {
		if (hasPrevious()) {
			// previous decrements before reading and next reads before incrementing. So next
			// followed by previous returns the same element twice.
			return elementAt(--position);
		} else {
			throw new NoSuchElementException();
		}
	}

	@Override
	public final int previousIndex() {
		return position - 1;
	}
}
