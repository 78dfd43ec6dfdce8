/*
 * Binds the safety-button setup toolbar's root to its back and close image views. bind looks them
 * up by id in that order and requires both. It casts the root to ConstraintLayout, so the toolbar
 * layout's top element must be one. The screens that include it take the buttons from the public
 * fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the safety-button setup toolbar that the setup, profile and panic screens include
 * under the toolbar id: its back and close buttons.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView welbenorBackButton;

  @NonNull
  public final RtlImageView welbenorCloseButton;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView welbenorBackButton, @NonNull RtlImageView welbenorCloseButton) {
    this.rootView = rootView;
    this.welbenorBackButton = welbenorBackButton;
    this.welbenorCloseButton = welbenorCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // After a break this is the id of the first view not found: welbenor_back_button is checked
    // before welbenor_close_button, so a layout missing both reports only the back button.
    int id;
    missingId: {
      id = R2.ViewIds.welbenor_back_button;
      RtlImageView welbenorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (welbenorBackButton == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_close_button;
      RtlImageView welbenorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (welbenorCloseButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ToolbarBinding((ConstraintLayout) rootView, welbenorBackButton, welbenorCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
