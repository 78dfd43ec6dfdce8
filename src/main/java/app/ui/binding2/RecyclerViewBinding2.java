/*
 * Treats a RecyclerView as the entire binding, so bind does no child lookups and only checks and
 * casts the root it is given.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding2 implements ViewBinding {

  @NonNull
  private final RecyclerView root;

  private RecyclerViewBinding2(@NonNull final RecyclerView recyclerView) {
    this.root = recyclerView;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerViewBinding2 bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new RecyclerViewBinding2((RecyclerView)rootView);
  }
}
