/*
 * Binds an inflated ScrollView and exposes five of its descendants as typed fields: two texts, an
 * email icon and two buttons. bind checks the ids one at a time in field order. When any id is
 * absent it reports that id by resource name in a NullPointerException, so either every field is
 * filled or no binding exists.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbientInviteInfoBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AlarmTextView ambientInviteInfoEmailSent;

  public final AlarmTextView ambientInviteSentTitle;

  public final ImageView emailIcon;

  public final AlarmButton goToDashboardButton;

  public final AlarmButton shareInviteButton;

  /**
   * Private, so callers must go through bind, where every argument has been checked for null.
   */
  private AmbientInviteInfoBinding(ScrollView rootView,
      AlarmTextView ambientInviteInfoEmailSent,
      AlarmTextView ambientInviteSentTitle, ImageView emailIcon,
      AlarmButton goToDashboardButton, AlarmButton shareInviteButton) {
    this.rootView = rootView;
    this.ambientInviteInfoEmailSent = ambientInviteInfoEmailSent;
    this.ambientInviteSentTitle = ambientInviteSentTitle;
    this.emailIcon = emailIcon;
    this.goToDashboardButton = goToDashboardButton;
    this.shareInviteButton = shareInviteButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * If both buttons are missing, the three earlier lookups pass and id holds
   * go_to_dashboard_button's id at the break, so share_invite_button is never checked or reported.
   */
  public static AmbientInviteInfoBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ambient_invite_info_email_sent;
      AlarmTextView ambientInviteInfoEmailSent = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (ambientInviteInfoEmailSent == null) {
        break missingId;
      }

      id = R.id.ambient_invite_sent_title;
      AlarmTextView ambientInviteSentTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (ambientInviteSentTitle == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.go_to_dashboard_button;
      AlarmButton goToDashboardButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (goToDashboardButton == null) {
        break missingId;
      }

      id = R.id.share_invite_button;
      AlarmButton shareInviteButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (shareInviteButton == null) {
        break missingId;
      }

      // The ScrollView cast comes after the lookups; a root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new AmbientInviteInfoBinding((ScrollView) rootView, ambientInviteInfoEmailSent,
          ambientInviteSentTitle, emailIcon, goToDashboardButton, shareInviteButton);
    }
    // getResourceName turns the numeric id into a readable name and throws
    // Resources.NotFoundException if rootView's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
