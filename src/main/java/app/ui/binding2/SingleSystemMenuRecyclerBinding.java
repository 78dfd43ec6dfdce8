/*
 * Binds a layout whose root is a single RecyclerView. The bind method rejects null and casts the
 * root, storing the same object as both root and recyclerView. The inflate method creates the
 * layout, optionally adds it to the parent, and binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class SingleSystemMenuRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private SingleSystemMenuRecyclerBinding(@NonNull final RecyclerView root,
      @NonNull final RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static SingleSystemMenuRecyclerBinding bind(@NonNull final View rootView) {
    // An explicit null check, so a null root gives an exception with the message rootView rather
    // than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final RecyclerView recyclerView = (RecyclerView) rootView;

    return new SingleSystemMenuRecyclerBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static SingleSystemMenuRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. The addView below attaches
    // the view when asked, and parent must be non-null in that case.
    final View root = inflater.inflate(LayoutIds.single_system_menu_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
