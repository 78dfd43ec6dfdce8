/*
 * Binds a status card rooted in a LinearLayout to its profile photo and container, nickname,
 * status title, description, indicator icons and flag count. bind resolves the nine children by ID
 * in a fixed order and stops at the first absent one with a NullPointerException that names it. A
 * successful binding therefore exposes every child as a non-null final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/**
 * Several field names differ from their view IDs, so mapping a field to the layout has to go
 * through the IDs in bind, not the names.
 */
public final class WellnessStatusBinding implements ViewBinding {
  private final LinearLayout root;

  public final AlarmTextView actionButton;

  public final AlarmTextView gartaNiaNickname;

  public final ImageView profilePhoto;

  public final CardView profilePhotoContainer;

  public final ImageView wellnessFlagIndicator;

  public final AlarmTextView wellnessIndicatorFlagsCount;

  public final AlarmTextView wellnessStatusDescription;

  public final RtlImageView wellnessStatusIndicator;

  public final AlarmTextView wellnessStatusTitle;

  private WellnessStatusBinding(LinearLayout root, AlarmTextView actionButton,
      AlarmTextView gartaNiaNickname, ImageView profilePhoto, CardView profilePhotoContainer,
      ImageView wellnessFlagIndicator, AlarmTextView wellnessIndicatorFlagsCount,
      AlarmTextView wellnessStatusDescription, RtlImageView wellnessStatusIndicator,
      AlarmTextView wellnessStatusTitle) {
    this.root = root;
    this.actionButton = actionButton;
    this.gartaNiaNickname = gartaNiaNickname;
    this.profilePhoto = profilePhoto;
    this.profilePhotoContainer = profilePhotoContainer;
    this.wellnessFlagIndicator = wellnessFlagIndicator;
    this.wellnessIndicatorFlagsCount = wellnessIndicatorFlagsCount;
    this.wellnessStatusDescription = wellnessStatusDescription;
    this.wellnessStatusIndicator = wellnessStatusIndicator;
    this.wellnessStatusTitle = wellnessStatusTitle;
  }

  /**
   * The nine lookups run in the order the fields are declared. Their order matters only for which
   * ID the error reports when more than one child is missing.
   */
  public static WellnessStatusBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.action_button;
      // Despite its name, this field is typed AlarmTextView; a child with this ID of an unrelated
      // class fails at this assignment.
      AlarmTextView actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      // The field gartaNiaNickname is filled from the view with ID care_receiver_nickname.
      id = ViewIds.care_receiver_nickname;
      AlarmTextView gartaNiaNickname = ViewBindings.findChildViewById(view, id);
      if (gartaNiaNickname == null) {
        break missingId;
      }

      id = ViewIds.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(view, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = ViewIds.profile_photo_container;
      CardView profilePhotoContainer = ViewBindings.findChildViewById(view, id);
      if (profilePhotoContainer == null) {
        break missingId;
      }

      id = ViewIds.wellness_flag_indicator;
      ImageView wellnessFlagIndicator = ViewBindings.findChildViewById(view, id);
      if (wellnessFlagIndicator == null) {
        break missingId;
      }

      id = ViewIds.wellness_indicator_flags_count;
      AlarmTextView wellnessIndicatorFlagsCount = ViewBindings.findChildViewById(view, id);
      if (wellnessIndicatorFlagsCount == null) {
        break missingId;
      }

      id = ViewIds.wellness_status_description;
      AlarmTextView wellnessStatusDescription = ViewBindings.findChildViewById(view, id);
      if (wellnessStatusDescription == null) {
        break missingId;
      }

      id = ViewIds.wellness_status_indicator;
      // RtlImageView is the only type here from the core view package. A plain ImageView with this
      // ID would not satisfy the assignment.
      RtlImageView wellnessStatusIndicator = ViewBindings.findChildViewById(view, id);
      if (wellnessStatusIndicator == null) {
        break missingId;
      }

      id = ViewIds.wellness_status_title;
      AlarmTextView wellnessStatusTitle = ViewBindings.findChildViewById(view, id);
      if (wellnessStatusTitle == null) {
        break missingId;
      }

      // Reached only after all nine children are found. The cast then requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new WellnessStatusBinding((LinearLayout) view, actionButton, gartaNiaNickname,
          profilePhoto, profilePhotoContainer, wellnessFlagIndicator, wellnessIndicatorFlagsCount,
          wellnessStatusDescription, wellnessStatusIndicator, wellnessStatusTitle);
    }
    // For example, with profile_photo_container absent, the action button, nickname and photo are
    // found, id stops at ViewIds.profile_photo_container, and the message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
