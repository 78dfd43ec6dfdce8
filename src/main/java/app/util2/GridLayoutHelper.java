package app.util2;

import app.util4.Logger2;

/**
 * Computes how many rows and columns a grid of items should use.
 */
public class GridLayoutHelper implements TableArranger {
    private int columnCount;
    private int rowCount;
    private final int totalItems;

    /**
     * @param totalItems the number of elements in the contents parent
     * @param maxItemsPerRow the maximum columns wide you want
     */
    public GridLayoutHelper(int totalItems, int maxItemsPerRow) {
        this.totalItems = totalItems;
        computeLayout(totalItems, maxItemsPerRow);
    }

    /** Sets columnCount and rowCount; invalid input is logged and leaves both unset. */
    private void computeLayout(int totalItems, int maxItemsPerRow) {
        // Both counts then stay 0.
        if (maxItemsPerRow <= 0) {
            Logger2.logError("Non-positive maxItemsPerRow(" + maxItemsPerRow + ")");
            return;
        }
        if (totalItems <= 0) {
            Logger2.logError("Non-positive totalItems(" + totalItems + ")");
            return;
        }
        int remainder = totalItems % maxItemsPerRow;
        int mustRemoveRemainder = Math.min(maxItemsPerRow, totalItems);
        int columnCount = mustRemoveRemainder;

        // Tweaks the # of columns to be a value that allows the number of remainders from the
        // max number of rows the user wants to be > 1/2 of the entire columns
        if (remainder > 0) {
            // The loop only runs while columnCount is at least 2, so columnCount never reaches 0
            // and the division below is safe. Example: 7 items with at most 5 per row gives
            // remainder 2. Since 5/2 >= 2, columns drop to 4; then 4/2 < 3 stops the loop, leaving
            // 4 columns and 2 rows.
            while (columnCount / 2 >= remainder) {
                columnCount--;
                remainder++;
            }
        }
        this.columnCount = columnCount;

        // Ceiling division: 7 items over 4 columns gives 2 rows.
        if (totalItems % columnCount == 0) {
            rowCount = totalItems / columnCount;
        } else {
            rowCount = (totalItems / columnCount) + 1;
        }
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public int getTotalItems() {
        return totalItems;
    }
}
