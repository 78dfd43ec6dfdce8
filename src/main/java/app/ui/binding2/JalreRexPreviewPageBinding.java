/*
 * Binds the home_document_preview_page layout, whose FrameLayout root holds one ImageView. bind
 * returns a binding when pageView is found below the root and throws naming that ID when it is
 * not.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for {@code @layout/home_document_preview_page}. */
public final class JalreRexPreviewPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView. bind takes it from the cast root, so it has no ID of
   * its own to check.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView pageView;

  private JalreRexPreviewPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView pageView) {
    this.rootView = rootView;
    this.container = container;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalreRexPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the page root even when a parent is given.
    View root = inflater.inflate(LayoutIds.home_document_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalreRexPreviewPageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // Throws ClassCastException here if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // This is the only lookup, so any missing-view error from this binding names pageView.
      id = ViewIds.pageView;
      ImageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      return new JalreRexPreviewPageBinding((FrameLayout) rootView, container, pageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
