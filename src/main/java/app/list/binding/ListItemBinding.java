package app.list.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The page of an ItemAdapter (the cards' pagers): an empty container that fills the pager, as a
 * ViewPager2 page must, and that the page's item binder puts its view into. It holds no views of
 * its own, so it is built here rather than from a layout.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final FrameLayout root = new FrameLayout(inflater.getContext());
    root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    if (attachToParent) {
      parent.addView(root);
    }
    return new ListItemBinding(root);
  }
}
