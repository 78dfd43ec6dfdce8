/*
 * A list that keeps every item beside a long sort key, so that the items can be reordered while
 * each one keeps its key.
 */
package app.events.model;

import java.util.ArrayList;
import java.util.List;

/**
 * List whose entries carry an attached sort key
 */
public class OrderedList<T> extends SortableList<T> {

    private final ArrayList<Entry2<T>> entries;

    public OrderedList(List<T> options, List<Integer> sortKeys){
        ArrayList<Entry2<T>> entryList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            // Without sortKeys, each item's key is its starting index. With them, sortKeys needs
            // at least as many entries as options, or get throws.
            long order = sortKeys != null ? sortKeys.get(i) : i;
            entryList.add(new Entry2<>(options.get(i), order));
        }

        entries = entryList;

    }

    public int size(){
        return entries.size();
    }

    public T get(int index){
        return entries.get(index).getValue();
    }

    /**
     * This builds a new list on each call, so changes to it do not reach the entries.
     */
    public ArrayList<T> toList(){
        ArrayList<T> options = new ArrayList<>();
        for (Entry2<T> entry : entries) {
            options.add(entry.getValue());
        }
        return options;
    }

    public SortableList.SortableItem getEntry(int itemIndex){
        return entries.get(itemIndex);
    }

    /**
     * The entry is taken out and put back in, so its sort key moves with it. For example, move(0,
     * 2) on [a, b, c] gives [b, c, a], and a keeps key 0.
     */
    public void move(int entryIndexFrom, int entryIndexTo) {
        if(entryIndexFrom == entryIndexTo) return;
        Entry2<T> entry = entries.remove(entryIndexFrom);
        entries.add(entryIndexTo, entry);
    }

    public class Entry2<T> extends SortableList.SortableItem<T> {
        private final T value;
        private final long order;

        public Entry2(T value, long order) {
            this.value = value;
            this.order = order;
        }

        @Override
        public long getSortKey() {
            return order;
        }

        public T getValue() {
            return value;
        }
    }
}
