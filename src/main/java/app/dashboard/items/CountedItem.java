/*
 * Holds a row id and a count, and sets the inherited title to the count's decimal text, so a count
 * of 5 shows as "5".
 */
package app.dashboard.items;

public class CountedItem extends AlarmTitleHolder {
    private final int count;
    private final int rowId;

    public CountedItem(final int id, final int count) {
        rowId = id;
        title = String.valueOf(count);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getRowId() {
        return rowId;
    }
}
