/*
 * Holds direct references to the views of an onboarding welcome screen whose root is a ScrollView,
 * so callers reach its texts and buttons without repeated lookups. inflate builds the tree from
 * its layout resource and hands the root to bind. bind finds each required child by id and either
 * returns a complete binding or throws. Every field is set once in the private constructor, which
 * only bind calls, so a binding never holds a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientOnboardingWelcomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The same object passed to bind, kept so getRoot can return it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView descriptionMessage;

  @NonNull
  public final AlarmTextView securityPrivacy;

  @NonNull
  public final AlarmTextView howDoesItWork;

  @NonNull
  public final AlarmTextView privacyDescription;

  @NonNull
  public final AlarmTextView sharedInfoTitle;

  @NonNull
  public final AlarmTextView skipOnboardingButton;

  @NonNull
  public final ActionButton startSharingButton;

  @NonNull
  public final AlarmTextView title;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private AmbientOnboardingWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView descriptionMessage, @NonNull AlarmTextView securityPrivacy,
      @NonNull AlarmTextView howDoesItWork, @NonNull AlarmTextView privacyDescription,
      @NonNull AlarmTextView sharedInfoTitle, @NonNull AlarmTextView skipOnboardingButton,
      @NonNull ActionButton startSharingButton, @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.descriptionMessage = descriptionMessage;
    this.securityPrivacy = securityPrivacy;
    this.howDoesItWork = howDoesItWork;
    this.privacyDescription = privacyDescription;
    this.sharedInfoTitle = sharedInfoTitle;
    this.skipOnboardingButton = skipOnboardingButton;
    this.startSharingButton = startSharingButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The parent still
    // supplies layout params for the root, and the addView below does the attaching, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.ambient_onboarding_welcome_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if ambient_description_message is found but ambient_security_privacy is not,
      // id still holds ambient_security_privacy at the break. The exception names that view even
      // when later views are also absent.
      id = ViewIds.ambient_description_message;
      AlarmTextView descriptionMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessage == null) {
        break missingId;
      }

      id = ViewIds.ambient_security_privacy;
      AlarmTextView securityPrivacy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (securityPrivacy == null) {
        break missingId;
      }

      id = ViewIds.how_does_it_work;
      AlarmTextView howDoesItWork = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (howDoesItWork == null) {
        break missingId;
      }

      id = ViewIds.privacy_description;
      AlarmTextView privacyDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyDescription == null) {
        break missingId;
      }

      id = ViewIds.shared_info_title;
      AlarmTextView sharedInfoTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sharedInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.skip_onboarding_button;
      AlarmTextView skipOnboardingButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipOnboardingButton == null) {
        break missingId;
      }

      id = ViewIds.start_sharing_button;
      ActionButton startSharingButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startSharingButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      AlarmTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root type throws ClassCastException
      // here, after all eight lookups have passed.
      return new AmbientOnboardingWelcomeBinding((ScrollView) rootView, descriptionMessage,
          securityPrivacy, howDoesItWork, privacyDescription, sharedInfoTitle, skipOnboardingButton,
          startSharingButton, title);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
