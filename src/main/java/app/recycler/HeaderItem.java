package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tag interface to mark item classes that can be used as headers
 *
 * @param <VH> the {@link HeaderViewHolder} for this header
 */
public interface HeaderItem<VH extends RecyclerView.ViewHolder> extends Item<VH> {
}
