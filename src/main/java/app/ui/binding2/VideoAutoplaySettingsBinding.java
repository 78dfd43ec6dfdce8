/*
 * Wraps a settings screen whose root is itself a RecyclerView. inflate builds the layout and
 * passes its root to bind, which exposes that same RecyclerView as both root and recyclerView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class VideoAutoplaySettingsBinding implements ViewBinding {
  private final RecyclerView root;

  public final RecyclerView recyclerView;

  private VideoAutoplaySettingsBinding(RecyclerView root,
      RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  public static VideoAutoplaySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. The view is attached afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.video_autoplay_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoAutoplaySettingsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new VideoAutoplaySettingsBinding((RecyclerView) rootView, recyclerView);
  }
}
