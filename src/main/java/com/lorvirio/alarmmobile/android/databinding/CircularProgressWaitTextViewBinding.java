/*
 * Wraps the circular_progress_wait_text_view layout and exposes its one progress indicator.
 * inflate creates the tree detached, attaches it when asked, and passes the root to bind. bind
 * finds the indicator by ID among the root's descendants and requires the root itself to be a
 * LinearLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularProgressWaitTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private CircularProgressWaitTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressWaitTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.circular_progress_wait_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressWaitTextViewBinding bind(@NonNull View rootView) {
    int id;
    // This block has a single lookup, so reaching the throw below always means progress_indicator
    // was absent, and the message ends in ":id/progress_indicator".
    missingId: {
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the ID search covers only the root's
      // descendants; a root that is not a LinearLayout throws ClassCastException.
      return new CircularProgressWaitTextViewBinding((LinearLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
