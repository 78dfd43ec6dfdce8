/*
 * Wraps an already inflated view holding a single not-supported text child and exposes it as a
 * typed field. bind finds that child within the root and returns the binding, or throws with the
 * child's resource name if it is absent; the root may be any view type.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class LiveVideoTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmTextView tvNotSupported;

  private LiveVideoTextViewLayoutBinding(@NonNull View rootView,
      @NonNull AlarmTextView tvNotSupported) {
    this.rootView = rootView;
    this.tvNotSupported = tvNotSupported;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoTextViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_not_supported;
      AlarmTextView tvNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupported == null) {
        break missingId;
      }

      return new LiveVideoTextViewLayoutBinding((View) rootView, tvNotSupported);
    }
    // Only the tv_not_supported lookup can break out, so that is the only id this message can
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
