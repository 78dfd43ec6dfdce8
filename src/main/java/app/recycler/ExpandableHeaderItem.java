package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item linked with a header
 */
public interface ExpandableHeaderItem<VH extends RecyclerView.ViewHolder, T extends HeaderItem> extends Item<VH> {

    /**
     * @return the header
     */
    T getHeader();

    /**
     * Sets the header
     *
     * @param header the header
     */
    void setHeader(T header);
}
