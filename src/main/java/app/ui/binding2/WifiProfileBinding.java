/*
 * Holds typed references to a profile item built from wifi_profile_layout: a pause/resume button,
 * a paused indicator and label, the profile's name, a thumbnail and a guideline. inflate creates
 * the tree unattached, adds it to the parent when asked, and passes it to bind. bind finds the six
 * children in a fixed order. It either constructs the binding or throws with the resource name of
 * the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class WifiProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton pauseResumeButton;

  @NonNull
  public final ShapeableImageView pausedIndicator;

  @NonNull
  public final AlarmTextView pausedText;

  @NonNull
  public final AlarmTextView profileName;

  /**
   * Typed as AlarmTextView rather than an image view, so the binding exposes the thumbnail through
   * text view methods.
   */
  @NonNull
  public final AlarmTextView profileThumbnail;

  @NonNull
  public final Guideline verticalGuideline;

  private WifiProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButton pauseResumeButton, @NonNull ShapeableImageView pausedIndicator,
      @NonNull AlarmTextView pausedText, @NonNull AlarmTextView profileName,
      @NonNull AlarmTextView profileThumbnail, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.pauseResumeButton = pauseResumeButton;
    this.pausedIndicator = pausedIndicator;
    this.pausedText = pausedText;
    this.profileName = profileName;
    this.profileThumbnail = profileThumbnail;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null, so a parent must be
    // given whenever the flag is set.
    View root = inflater.inflate(LayoutIds.wifi_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The id constant is button_profile_pause_resume while the field is pauseResumeButton, with
      // the words in a different order; search by the constant when matching the field to the
      // layout.
      id = ViewIds.button_profile_pause_resume;
      AlarmButton pauseResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseResumeButton == null) {
        break missingId;
      }

      id = ViewIds.paused_indicator;
      ShapeableImageView pausedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pausedIndicator == null) {
        break missingId;
      }

      // The id paused_text_view maps to the field pausedText.
      id = ViewIds.paused_text_view;
      AlarmTextView pausedText = ViewBindings.findChildViewById(rootView, id);
      if (pausedText == null) {
        break missingId;
      }

      id = ViewIds.profile_name;
      AlarmTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = ViewIds.profile_thumbnail;
      AlarmTextView profileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (profileThumbnail == null) {
        break missingId;
      }

      // Last lookup. If only the guideline is absent, the five views found before it are discarded
      // and the message names vertical_guideline.
      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of with the missing-view message.
      return new WifiProfileBinding((ConstraintLayout) rootView, pauseResumeButton, pausedIndicator,
          pausedText, profileName, profileThumbnail, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
