/*
 * Binds the shared toolbar: a ConstraintLayout holding an add button, a close button and a title
 * text. The three check-in bindings call bind with their toolbar child, so if a view here is
 * missing, their bind calls fail with this layout's ID. bind checks the three IDs in order and
 * stops at the first one absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelrerel.res.IdResources;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by check_in_add_button, so every layout that includes this toolbar must contain a
   * view with that ID.
   */
  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final RtlImageView closeButton;

  @NonNull
  public final AlarmTextView titleText;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addButton, @NonNull RtlImageView closeButton,
      @NonNull AlarmTextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.check_in_add_button;
      AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = IdResources.close_button;
      RtlImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = IdResources.title_text;
      AlarmTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast means the toolbar view passed in must be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ToolbarBinding((ConstraintLayout) rootView, addButton, closeButton, titleText);
    }
    // This message names the toolbar's child ID and propagates out through the outer binding's
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
