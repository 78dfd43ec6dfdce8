package app.util2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

/**
 * A helper class to populate views to a TableLayout in an organized manner
 */

public class TableFiller
{
    // An instance of TableArranger that will provide relevant column and row counts
    TableArranger arranger;

    public TableFiller(TableArranger layout)
    {
        this.arranger = layout;
    }

    /**
     * Add a list of views to a provided TableLayout, laid out properly within the rows & columns
     * @param context Context from within, e.g, fragment or activity
     * @param viewsToAdd ArrayList that contains the views that will be added to the TableLayout
     * @param tableLayout TableLayout where views will be added
     * @param tableRowLayoutId ID of an xml file that contains the layout for a TableRow
     */
    public void addViewsToTable(Context context, ArrayList<View> viewsToAdd, TableLayout tableLayout, int tableRowLayoutId)
    {
        int totalItems = arranger.getTotalItems();
        if (totalItems != viewsToAdd.size())
        {
            throw new IllegalStateException("Table arranger provided should have the same totalItems number as the size of view items list provided here.");
        }

        int itemCount = -1;
        // inflate a row component and add the items one by one
        for (int i = 0; i < arranger.getRowCount(); i++)
        {
            TableRow tableRow = (TableRow) LayoutInflater.from(context).inflate(tableRowLayoutId, tableLayout, false);

            for (int j = 0; j < arranger.getColumnCount(); j++)
            {
                itemCount++;
                if (itemCount < totalItems)
                {
                    View currentView = viewsToAdd.get(itemCount);
                    tableRow.addView(currentView);
                }
                else
                {
                    // end the loop at this point there is no item to add anymore
                    break;
                }
            }

            tableLayout.addView(tableRow);
        }
    }
}
