/*
 * Wraps a view that must itself be a RecyclerView as a ViewBinding, with no child lookups. bind
 * throws NullPointerException with the message rootView for null, and a root of another type fails
 * the cast with ClassCastException.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a layout whose root is a single RecyclerView.
 */
public final class RecyclerBinding2 implements ViewBinding {
  private final RecyclerView rootView;

  private RecyclerBinding2(@NonNull final RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding2 bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerBinding2((RecyclerView) rootView);
  }

}
