/*
 * Loads a debug radio-choice row and holds its views in typed fields. inflate creates the layout
 * and hands its root to bind. bind finds the radio button layout, the reset text and the title
 * text by id, then wraps them with the ConstraintLayout root. bind throws naming the first of
 * those ids it cannot find, so a returned holder always has all three fields set.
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
import com.lorvirio.alarmmobile.android.debug.radiobutton.DebugRadioButtonLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DebugFeatureRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebugRadioButtonLayout debugFeatureItemRadioLayout;

  @NonNull
  public final AlarmTextView debugFeatureItemReset;

  @NonNull
  public final AlarmTextView debugFeatureItemTitle;

  private DebugFeatureRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebugRadioButtonLayout debugFeatureItemRadioLayout,
      @NonNull AlarmTextView debugFeatureItemReset, @NonNull AlarmTextView debugFeatureItemTitle) {
    this.rootView = rootView;
    this.debugFeatureItemRadioLayout = debugFeatureItemRadioLayout;
    this.debugFeatureItemReset = debugFeatureItemReset;
    this.debugFeatureItemTitle = debugFeatureItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFeatureRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_feature_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureRadioItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookup order decides which id is reported; e.g. a row lacking both the reset text and the
    // title reports R.id.debug_feature_item_reset.
    missingId: {
      id = R.id.debug_feature_item_radio_layout;
      DebugRadioButtonLayout debugFeatureItemRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureItemRadioLayout == null) {
        break missingId;
      }

      id = R.id.debug_feature_item_reset;
      AlarmTextView debugFeatureItemReset = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureItemReset == null) {
        break missingId;
      }

      id = R.id.debug_feature_item_title;
      AlarmTextView debugFeatureItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureItemTitle == null) {
        break missingId;
      }

      return new DebugFeatureRadioItemBinding((ConstraintLayout) rootView,
          debugFeatureItemRadioLayout, debugFeatureItemReset, debugFeatureItemTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left from the failed step,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
