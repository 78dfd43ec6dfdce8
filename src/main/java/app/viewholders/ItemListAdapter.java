package app.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.card.TitledItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A generic recycler view adapter that binds a list of items and a listener to view holders.
 *
 * @param <I> Generic item type used with this adapter.
 * @param <H> Generic type of holders for the view.
 */
public abstract class ItemListAdapter<I extends TitledItem, H extends BindableViewHolder, L extends ItemClickListener>
    extends RecyclerView.Adapter<H> {

  /**
   * Holds its own copy, so later changes to the caller's list do not show until setItems is called
   * again. The field is final and never null.
   */
  private final ArrayList<I> items = new ArrayList<>();

  private L listener;

  public ItemListAdapter(L listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(final H holder, final int position) {
    holder.bind(items.get(position), listener);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public void setItems(List<I> items) {
    // Null input is ignored and keeps the current items, while an empty list clears them. Every
    // row is redrawn after a change.
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }
}
