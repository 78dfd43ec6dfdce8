/*
 * Inflates and binds a scrollable container: a ScrollView root with one LinearLayout content
 * child. bind finds the content by id and reuses the root itself as the scrollView field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class LightsScrollableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView scrollView;

  private LightsScrollableBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LightsScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lights_fragment_scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightsScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id lookup, so it is the only view that can lead to the missing-view
      // exception.
      id = R.id.lights_scrollable_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // scrollView is the root, not a looked-up child, so it and getRoot always return the same
      // object; a root that is not a ScrollView fails here with ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new LightsScrollableBinding((ScrollView) rootView, content, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
