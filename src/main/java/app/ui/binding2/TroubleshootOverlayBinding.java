/*
 * Holds typed references to eleven required views of an overlay: three ConstraintLayout
 * containers, two guidelines, help and refresh buttons each with an opaque background view, and
 * two AlarmTextView labels. bind takes an already inflated root, since the class has no inflate
 * method. It looks each child up by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TroubleshootOverlayBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so unlike the other bindings in this package,
   * bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TintableImageView helpButton;

  @NonNull
  public final View helpButtonOpaqueBg;

  @NonNull
  public final AlarmTextView infoTextview;

  @NonNull
  public final TintableImageView refreshButton;

  @NonNull
  public final View refreshButtonOpaqueBg;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final AlarmTextView troubleshootCantConnectTextview;

  /**
   * Comes from a lookup by troubleshoot_overlay_container, while getRoot returns the view passed
   * to bind; the two are kept as separate references.
   */
  @NonNull
  public final ConstraintLayout troubleshootOverlayContainer;

  /**
   * Private; bind constructs it only after all eleven lookups succeed.
   */
  private TroubleshootOverlayBinding(@NonNull View rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TintableImageView helpButton,
      @NonNull View helpButtonOpaqueBg, @NonNull AlarmTextView infoTextview,
      @NonNull TintableImageView refreshButton, @NonNull View refreshButtonOpaqueBg,
      @NonNull ConstraintLayout textContainer,
      @NonNull AlarmTextView troubleshootCantConnectTextview,
      @NonNull ConstraintLayout troubleshootOverlayContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.helpButton = helpButton;
    this.helpButtonOpaqueBg = helpButtonOpaqueBg;
    this.infoTextview = infoTextview;
    this.refreshButton = refreshButton;
    this.refreshButtonOpaqueBg = refreshButtonOpaqueBg;
    this.textContainer = textContainer;
    this.troubleshootCantConnectTextview = troubleshootCantConnectTextview;
    this.troubleshootOverlayContainer = troubleshootOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootOverlayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups follow declaration order, so the error names the earliest absent view. For example,
    // with guideline_right and text_container both absent, the break leaves id =
    // ViewIds.guideline_right.
    missingId: {
      id = ViewIds.button_container;
      // A field typed as a specific class (ConstraintLayout, Guideline, TintableImageView,
      // AlarmTextView) fails with a ClassCastException at its assignment if the view with that id
      // has another class; the two opaque backgrounds, typed View, accept any type.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = ViewIds.help_button;
      TintableImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = ViewIds.help_button_opaque_bg;
      View helpButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.info_textview;
      AlarmTextView infoTextview = ViewBindings.findChildViewById(rootView, id);
      if (infoTextview == null) {
        break missingId;
      }

      id = ViewIds.refresh_button;
      TintableImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.refresh_button_opaque_bg;
      View refreshButtonOpaqueBg = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonOpaqueBg == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIds.troubleshoot_cant_connect_textview;
      AlarmTextView troubleshootCantConnectTextview = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootCantConnectTextview == null) {
        break missingId;
      }

      id = ViewIds.troubleshoot_overlay_container;
      ConstraintLayout troubleshootOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootOverlayContainer == null) {
        break missingId;
      }

      // rootView goes in as given. The order of the eleven views must match the constructor,
      // because the three ConstraintLayout and two Guideline arguments can be swapped without a
      // compile error.
      return new TroubleshootOverlayBinding(rootView, buttonContainer, guidelineLeft, guidelineRight,
          helpButton, helpButtonOpaqueBg, infoTextview, refreshButton, refreshButtonOpaqueBg,
          textContainer, troubleshootCantConnectTextview, troubleshootOverlayContainer);
    }
    // id is not reassigned after a failed lookup, so it is the id of the first missing required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
