/*
 * Callback that view holders invoke with the item a user acted on.
 */
package app.viewholders;

public interface ItemClickListener<I> {
  void onItemClicked(I item);
}
