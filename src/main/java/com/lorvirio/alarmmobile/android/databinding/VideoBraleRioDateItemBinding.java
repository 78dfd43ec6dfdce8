/*
 * Binds video_brale_rio_date_item, a FrameLayout that must contain an AlarmTextView with ID
 * video_brale_rio_timestamp. inflate creates the tree and hands it to bind, which returns the
 * binding or throws naming the missing ID.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * The date header row of the saved clips list.
 */
public final class VideoBraleRioDateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmTextView videoBraleRioTimestamp;

  private VideoBraleRioDateItemBinding(@NonNull FrameLayout rootView, @NonNull AlarmTextView videoBraleRioTimestamp) {
    this.rootView = rootView;
    this.videoBraleRioTimestamp = videoBraleRioTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBraleRioDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBraleRioDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params that fit parent; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.video_brale_rio_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBraleRioDateItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so a failure here always reports video_brale_rio_timestamp.
    missingId: {
      id = R.id.video_brale_rio_timestamp;
      AlarmTextView videoBraleRioTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (videoBraleRioTimestamp == null) {
        break missingId;
      }

      // The FrameLayout cast throws if the row's root is of another type.
      return new VideoBraleRioDateItemBinding((FrameLayout) rootView, videoBraleRioTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
