package app.recycler;

import app.viewholder.HeaderViewHolder;

/**
 * Tag interface to mark item classes that can be used as headers
 *
 * @param <VH> the {@link HeaderViewHolder} for this header
 */
public interface HeaderItem<VH extends HeaderViewHolder> extends Item<VH> {
}
