/*
 * Binds a header row with a LinearLayout root, resolving its two image views and its text view
 * from an already-inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.ViewIds;

/**
 * Typed references to the Welbenor header views: the back button, close button and header text.
 */
public final class WelbenorHeaderBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlImageView backButton;

  @NonNull
  public final RtlImageView closeButton;

  @NonNull
  public final AlarmTextView headerText;

  private WelbenorHeaderBinding(@NonNull LinearLayout rootView, @NonNull RtlImageView backButton,
      @NonNull RtlImageView closeButton, @NonNull AlarmTextView headerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the back button, close button and header text in that order and throws at the first
   * one missing, so it returns only a fully filled binding.
   */
  @NonNull
  public static WelbenorHeaderBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed check jumps past the return with id still naming the absent view. For example, a
    // missing welbenor_close_button yields a message naming it.
    missingId: {
      id = ViewIds.welbenor_back_button;
      RtlImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.welbenor_close_button;
      RtlImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.welbenor_header_text;
      AlarmTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported even
      // when the root is not a LinearLayout.
      return new WelbenorHeaderBinding((LinearLayout) rootView, backButton, closeButton,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
