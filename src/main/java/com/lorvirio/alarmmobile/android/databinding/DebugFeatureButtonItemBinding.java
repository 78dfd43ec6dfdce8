/*
 * Binds a debug feature row, a ConstraintLayout root with two required AlarmTextView children, one
 * stored as debugFeatureItemButton and the other as debugFeatureItemTitle. inflate optionally
 * attaches the row to a parent before calling bind. bind checks the button id first, then the
 * title, and throws a NullPointerException naming the first absent one.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DebugFeatureButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AlarmTextView, so the view with this id must be an AlarmTextView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AlarmTextView debugFeatureItemButton;

  @NonNull
  public final AlarmTextView debugFeatureItemTitle;

  private DebugFeatureButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView debugFeatureItemButton,
      @NonNull AlarmTextView debugFeatureItemTitle) {
    this.rootView = rootView;
    this.debugFeatureItemButton = debugFeatureItemButton;
    this.debugFeatureItemTitle = debugFeatureItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFeatureButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_feature_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are missing, only debug_feature_item_button is reported, because the break
    // happens before the title lookup runs.
    missingId: {
      id = R.id.debug_feature_item_button;
      AlarmTextView debugFeatureItemButton = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureItemButton == null) {
        break missingId;
      }

      id = R.id.debug_feature_item_title;
      AlarmTextView debugFeatureItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureItemTitle == null) {
        break missingId;
      }

      // Precondition: the root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DebugFeatureButtonItemBinding((ConstraintLayout) rootView, debugFeatureItemButton,
          debugFeatureItemTitle);
    }
    // Turns the failing numeric id into its "package:id/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
