/*
 * Wraps a view that is itself a RecyclerView and exposes it only through getRoot. There is no
 * inflate, so callers pass an existing view to bind, which rejects null with NullPointerException
 * and other view types with ClassCastException.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  private final RecyclerView root;

  private RecyclerBinding(RecyclerView root) {
    this.root = root;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  public static RecyclerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerBinding((RecyclerView) rootView);
  }
}
