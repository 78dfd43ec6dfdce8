/*
 * Gives typed access to a heading row: a ConstraintLayout root with one AlarmTextView. inflate
 * builds the view tree without attaching it, adds it to the parent only when asked, and then hands
 * it to bind. bind looks up the text view by id and either builds the holder or throws an
 * exception that names the missing id.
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

public final class HeadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView headingTextView;

  private HeadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView headingTextView) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value; with true, inflate would
    // return the parent instead and bind's ConstraintLayout cast would not apply. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.heading_text_view;
      AlarmTextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      return new HeadingItemBinding((ConstraintLayout) rootView, headingTextView);
    }
    // getResourceName returns the full package:type/entry form, so a missing text view is reported
    // as ...:id/heading_text_view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
