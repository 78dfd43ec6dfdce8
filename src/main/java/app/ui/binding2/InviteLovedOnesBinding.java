/*
 * Binds an invite screen on a ScrollView root: two icons, several titles and texts, a send-invite
 * button, a dashboard link typed as text, and a nested avatar binding. bind resolves ten ids in
 * alphabetical order of their names, which fixes which absent view is reported when more than one
 * is missing. Each found view is passed to the private constructor and kept in a final field; the
 * avatar view is wrapped in AvatarBackgroundBinding first. There is no inflate method here, so the
 * caller supplies an already built tree.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class InviteLovedOnesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView familyIcon;

  /**
   * Although named as a button, this is an AlarmTextView. The layout must declare that class at
   * go_to_dashboard_button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlarmTextView goToDashboardButton;

  /**
   * Typed as RtlImageView, unlike familyIcon, which is a plain ImageView.
   */
  @NonNull
  public final RtlImageView individualIcon;

  @NonNull
  public final AlarmTextView inviteLovedOnesText;

  @NonNull
  public final AlarmTextView inviteLovedOnesTitle;

  @NonNull
  public final ActionButton sendInviteButton;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final AlarmTextView trackStatusDescription;

  @NonNull
  public final AlarmTextView trackYourStatsTitle;

  /**
   * Child binding built from the view at user_photo_with_background; the field name is shorter
   * than the id.
   */
  @NonNull
  public final AvatarBackgroundBinding userPhoto;

  private InviteLovedOnesBinding(@NonNull ScrollView rootView, @NonNull ImageView familyIcon,
      @NonNull AlarmTextView goToDashboardButton, @NonNull RtlImageView individualIcon,
      @NonNull AlarmTextView inviteLovedOnesText, @NonNull AlarmTextView inviteLovedOnesTitle,
      @NonNull ActionButton sendInviteButton, @NonNull AlarmTextView title,
      @NonNull AlarmTextView trackStatusDescription, @NonNull AlarmTextView trackYourStatsTitle,
      @NonNull AvatarBackgroundBinding userPhoto) {
    this.rootView = rootView;
    this.familyIcon = familyIcon;
    this.goToDashboardButton = goToDashboardButton;
    this.individualIcon = individualIcon;
    this.inviteLovedOnesText = inviteLovedOnesText;
    this.inviteLovedOnesTitle = inviteLovedOnesTitle;
    this.sendInviteButton = sendInviteButton;
    this.title = title;
    this.trackStatusDescription = trackStatusDescription;
    this.trackYourStatsTitle = trackYourStatsTitle;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When several views are absent, only the first in lookup order is reported. For example, if
   * both title and user_photo_with_background are missing, the message names title, since the
   * labeled block is left at the first null.
   */
  @NonNull
  public static InviteLovedOnesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.family_icon;
      ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyIcon == null) {
        break missingId;
      }

      id = R.id.go_to_dashboard_button;
      AlarmTextView goToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboardButton == null) {
        break missingId;
      }

      id = R.id.individual_icon;
      RtlImageView individualIcon = ViewBindings.findChildViewById(rootView, id);
      if (individualIcon == null) {
        break missingId;
      }

      id = R.id.invite_loved_ones_text;
      AlarmTextView inviteLovedOnesText = ViewBindings.findChildViewById(rootView, id);
      if (inviteLovedOnesText == null) {
        break missingId;
      }

      id = R.id.invite_loved_ones_title;
      AlarmTextView inviteLovedOnesTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteLovedOnesTitle == null) {
        break missingId;
      }

      id = R.id.send_invite_button;
      ActionButton sendInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteButton == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_status_description;
      AlarmTextView trackStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusDescription == null) {
        break missingId;
      }

      id = R.id.track_your_stats_title;
      AlarmTextView trackYourStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackYourStatsTitle == null) {
        break missingId;
      }

      id = R.id.user_photo_with_background;
      View userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }
      // Any view missing inside the avatar layout makes AvatarBackgroundBinding.bind throw here,
      // after all nine other lookups have passed.
      AvatarBackgroundBinding binding_userPhoto = AvatarBackgroundBinding.bind(userPhoto);

      // The ScrollView cast is the last check; a root of another class fails here.
      return new InviteLovedOnesBinding((ScrollView) rootView, familyIcon, goToDashboardButton,
          individualIcon, inviteLovedOnesText, inviteLovedOnesTitle, sendInviteButton, title,
          trackStatusDescription, trackYourStatsTitle, binding_userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
