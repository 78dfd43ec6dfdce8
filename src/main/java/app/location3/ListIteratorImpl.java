/*
 * List iterator over an IndexedList that reads through get, with the size fixed at construction.
 */
package app.location3;

final class ListIteratorImpl extends IndexedListIterator {
	private final IndexedList list;
	
	ListIteratorImpl(IndexedList list, int start) {
		super(list.size(), start);
		this.list = list;
	}

	@Override
	protected final Object elementAt(int index) {
		return list.get(index);
	}
}
