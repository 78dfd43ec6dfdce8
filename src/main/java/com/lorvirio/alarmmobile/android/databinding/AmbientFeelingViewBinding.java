/*
 * Binds an ambient feeling view tree to typed fields: a border image, a FloatingActionButton
 * container and a last-updated date text under a ConstraintLayout root. inflate creates the tree
 * from the layout resource and hands it to bind. bind resolves the three children in order and
 * throws a NullPointerException carrying the resource name of the first absent one. The successful
 * lookups are passed with the cast root to the private constructor, and the fields stay fixed
 * afterwards.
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
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AmbientFeelingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView feelingBorder;

  @NonNull
  public final FloatingActionButton feelingImageContainer;

  @NonNull
  public final AlarmTextView lastUpdatedDate;

  private AmbientFeelingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView feelingBorder,
      @NonNull FloatingActionButton feelingImageContainer, @NonNull AlarmTextView lastUpdatedDate) {
    this.rootView = rootView;
    this.feelingBorder = feelingBorder;
    this.feelingImageContainer = feelingImageContainer;
    this.lastUpdatedDate = lastUpdatedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientFeelingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters. A
    // true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ambient_feeling_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientFeelingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // Lookups go border, container, date, so only the first missing one of these appears in the
    // exception.
    missingId: {
      id = R.id.feeling_border;
      RtlImageView feelingBorder = ViewBindings.findChildViewById(rootView, id);
      if (feelingBorder == null) {
        break missingId;
      }

      id = R.id.feeling_image_container;
      // findChildViewById returns its result as the declared type. If the view with this id is not
      // a FloatingActionButton, this assignment throws ClassCastException rather than yielding
      // null.
      FloatingActionButton feelingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (feelingImageContainer == null) {
        break missingId;
      }

      id = R.id.last_updated_date;
      AlarmTextView lastUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientFeelingViewBinding((ConstraintLayout) rootView, feelingBorder,
          feelingImageContainer, lastUpdatedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
