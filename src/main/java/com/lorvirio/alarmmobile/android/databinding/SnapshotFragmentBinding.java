/*
 * Holds typed references to the seven views of snapshot_fragment that bind looks up, under a
 * ConstraintLayout root. inflate turns the layout into a tree, optionally adds it to a parent and
 * passes it to bind. bind resolves image, loading_progress, details_container, timestamp, name,
 * description and desc_edit_button in that order, and builds the binding only after all seven are
 * found. Callers then reach the fields directly, and getRoot for the whole tree.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * The snapshot screen: the image with its loading spinner and the details block (time, name, description and its edit button).
 */
public final class SnapshotFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BrandedProgressBar loadingProgress;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final AlarmTextView timestamp;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final ImageButton descEditButton;

  private SnapshotFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull BrandedProgressBar loadingProgress, @NonNull LinearLayout detailsContainer, @NonNull AlarmTextView timestamp, @NonNull AlarmTextView name, @NonNull AlarmTextView description, @NonNull ImageButton descEditButton) {
    this.rootView = rootView;
    this.image = image;
    this.loadingProgress = loadingProgress;
    this.detailsContainer = detailsContainer;
    this.timestamp = timestamp;
    this.name = name;
    this.description = description;
    this.descEditButton = descEditButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root keeps whatever layout params the inflater gives it without one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so attaching happens only below, once, and only when asked;
    // the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.snapshot_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the view that was missing; since the search
    // stops at the first miss, a layout lacking both name and description reports only name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      BrandedProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      AlarmTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.desc_edit_button;
      ImageButton descEditButton = ViewBindings.findChildViewById(rootView, id);
      if (descEditButton == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null; the cast throws if the layout's
      // top view is not a ConstraintLayout.
      return new SnapshotFragmentBinding((ConstraintLayout) rootView, image, loadingProgress, detailsContainer, timestamp, name, description, descEditButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
