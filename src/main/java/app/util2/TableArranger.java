package app.util2;

/**
 * The grid that TableFiller fills: how many items it holds and in how many rows and columns.
 */
public interface TableArranger {
    int getTotalItems();

    int getRowCount();

    int getColumnCount();
}
