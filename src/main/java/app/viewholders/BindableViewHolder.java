package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.card.TitledItem;

/**
 * Generic holder of views that binds an item and its listener.
 *
 * @param <I> Generic item type used with view holder.
 */
public abstract class BindableViewHolder<I extends TitledItem, C extends ItemClickListener>
    extends RecyclerView.ViewHolder {

  public BindableViewHolder(final View itemView) {
    super(itemView);
  }

  /**
   * Called on every rebind of a recycled holder, so implementations must reset all view state. The
   * listener may be null.
   */
  public abstract void bind(final I item, final C focusListener);

}
