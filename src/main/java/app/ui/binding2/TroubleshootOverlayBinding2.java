/*
 * Holds eleven child references of the troubleshoot overlay: its containers, two guidelines, the
 * help and refresh images with their background views, and two texts. Unlike the other bindings
 * here, the root is kept as a plain View and never cast, so any root type is accepted and getRoot
 * returns it as a View. bind checks each id in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class TroubleshootOverlayBinding2 implements ViewBinding {
  /**
   * Stored without a narrower type, so callers get only View methods from getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TintableImageView helpButton;

  @NonNull
  public final View helpButtonBackground;

  @NonNull
  public final AlarmTextView infoText;

  @NonNull
  public final TintableImageView refreshButton;

  @NonNull
  public final View refreshButtonBackground;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final AlarmTextView cantConnectText;

  /**
   * overlayContainer is found below the root, so it is a descendant and not the root itself,
   * because findChildViewById searches only the root's children and their subtrees.
   */
  @NonNull
  public final ConstraintLayout overlayContainer;

  private TroubleshootOverlayBinding2(@NonNull View rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull TintableImageView helpButton,
      @NonNull View helpButtonBackground, @NonNull AlarmTextView infoText,
      @NonNull TintableImageView refreshButton, @NonNull View refreshButtonBackground,
      @NonNull ConstraintLayout textContainer, @NonNull AlarmTextView cantConnectText,
      @NonNull ConstraintLayout overlayContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.helpButton = helpButton;
    this.helpButtonBackground = helpButtonBackground;
    this.infoText = infoText;
    this.refreshButton = refreshButton;
    this.refreshButtonBackground = refreshButtonBackground;
    this.textContainer = textContainer;
    this.cantConnectText = cantConnectText;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootOverlayBinding2 bind(@NonNull View rootView) {
    int id;
    // Every break below lands after this block, where id identifies the view that was not found.
    missingId:
    {
      id = ViewIds.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = ViewIds.help_button;
      TintableImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The opaque background views are typed as plain Views, so a widget of any type with these
      // ids satisfies the lookup.
      id = ViewIds.help_button_opaque_bg;
      View helpButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (helpButtonBackground == null) {
        break missingId;
      }

      id = ViewIds.info_textview;
      AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.refresh_button;
      TintableImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.refresh_button_opaque_bg;
      View refreshButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonBackground == null) {
        break missingId;
      }

      id = ViewIds.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // For example, if every view up to text_container exists but this text is absent, id ends as
      // troubleshoot_cant_connect_textview and the message names it.
      id = ViewIds.troubleshoot_cant_connect_textview;
      AlarmTextView cantConnectText = ViewBindings.findChildViewById(rootView, id);
      if (cantConnectText == null) {
        break missingId;
      }

      id = ViewIds.troubleshoot_overlay_container;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // rootView is passed uncast, so success depends only on the eleven lookups.
      return new TroubleshootOverlayBinding2(rootView, buttonContainer, leftGuideline,
          rightGuideline, helpButton, helpButtonBackground, infoText, refreshButton,
          refreshButtonBackground, textContainer, cantConnectText, overlayContainer);
    }
    // If the failing id has no entry in these resources, getResourceName throws
    // Resources.NotFoundException and the NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
