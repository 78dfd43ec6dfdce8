/*
 * Wraps an already inflated view and its one required slow-connection text child, giving callers
 * typed access to both. There is no inflate method here, so the caller supplies the root, and it
 * is kept as a plain View so any view type is accepted.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class LiveVideoConnectionTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView videoSlowConnectionText;

  private LiveVideoConnectionTextBinding(@NonNull View rootView,
      @NonNull TextView videoSlowConnectionText) {
    this.rootView = rootView;
    this.videoSlowConnectionText = videoSlowConnectionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoConnectionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_slow_connection_text;
      TextView videoSlowConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (videoSlowConnectionText == null) {
        break missingId;
      }

      return new LiveVideoConnectionTextBinding((View) rootView, videoSlowConnectionText);
    }
    // Reached only through the break, so id still holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
