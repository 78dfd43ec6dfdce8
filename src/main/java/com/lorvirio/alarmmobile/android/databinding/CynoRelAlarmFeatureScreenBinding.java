/*
 * Binds a feature screen laid out as a LinearLayout holding a FeatureScreenWithButtonsView and a
 * processing layout. There is no inflate, so callers pass an already inflated root to bind. bind
 * requires both children and names the first missing id in the exception it throws.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.view.FeatureScreenWithButtonsView;

public final class CynoRelAlarmFeatureScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeatureScreenWithButtonsView content;

  @NonNull
  public final LinearLayout processingLinearLayout;

  private CynoRelAlarmFeatureScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FeatureScreenWithButtonsView content,
      @NonNull LinearLayout processingLinearLayout) {
    this.rootView = rootView;
    this.content = content;
    this.processingLinearLayout = processingLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CynoRelAlarmFeatureScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.content;
      // The assignment casts the found view, so a view with id content of another class throws
      // ClassCastException instead of the missing-view error.
      FeatureScreenWithButtonsView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.processing_linear_layout;
      LinearLayout processingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLinearLayout == null) {
        break missingId;
      }

      // The root cast runs last, after both children are found.
      return new CynoRelAlarmFeatureScreenBinding((LinearLayout) rootView, content,
          processingLinearLayout);
    }
    // id holds content or processing_linear_layout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
