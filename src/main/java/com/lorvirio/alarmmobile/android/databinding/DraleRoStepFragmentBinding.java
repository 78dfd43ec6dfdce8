/*
 * Binds the camera_installation_step_fragment layout, whose root is a FrameLayout holding a
 * ComposeView, drale_ro_step_container. inflate builds the tree and passes it to bind, which
 * checks for the ComposeView and casts the root before constructing the binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * One instruction step of the camera installation, drawn in its compose container.
 */
public final class DraleRoStepFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView draleRoStepContainer;

  private DraleRoStepFragmentBinding(@NonNull FrameLayout rootView, @NonNull ComposeView draleRoStepContainer) {
    this.rootView = rootView;
    this.draleRoStepContainer = draleRoStepContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleRoStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleRoStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_installation_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleRoStepFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drale_ro_step_container;
      // Must be a ComposeView; a null result means the id is absent below rootView.
      ComposeView draleRoStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (draleRoStepContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so binding a tree whose root is another class throws
      // ClassCastException even when the ComposeView is present.
      return new DraleRoStepFragmentBinding((FrameLayout) rootView, draleRoStepContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
