/*
 * Binds a profile list item with a ConstraintLayout root to four text views: disable_profile,
 * profile_initials, profile_name and profile_type. inflate builds the item and passes its root to
 * bind. bind looks up the four ids in that order and passes the views to the private constructor.
 * The first id not found becomes a NullPointerException carrying its resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SubscriptionProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView disableProfile;

  @NonNull
  public final AlarmTextView profileInitials;

  @NonNull
  public final AlarmTextView profileName;

  @NonNull
  public final AlarmTextView profileType;

  /**
   * Private, so an instance exists only after bind has found all four text views.
   */
  private SubscriptionProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView disableProfile, @NonNull AlarmTextView profileInitials,
      @NonNull AlarmTextView profileName, @NonNull AlarmTextView profileType) {
    this.rootView = rootView;
    this.disableProfile = disableProfile;
    this.profileInitials = profileInitials;
    this.profileName = profileName;
    this.profileType = profileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than parent, and parent only
    // supplies layout params. When attachToParent is true, the root is then added to parent at the
    // end of its children.
    View root = inflater.inflate(R.layout.welbenor_subscription_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionProfileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for reporting. If profile_name and profile_type are both absent, id is
    // left at profile_name, so only that one is named.
    missingId: {
      id = R.id.disable_profile;
      AlarmTextView disableProfile = ViewBindings.findChildViewById(rootView, id);
      if (disableProfile == null) {
        break missingId;
      }

      id = R.id.profile_initials;
      AlarmTextView profileInitials = ViewBindings.findChildViewById(rootView, id);
      if (profileInitials == null) {
        break missingId;
      }

      id = R.id.profile_name;
      AlarmTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_type;
      AlarmTextView profileType = ViewBindings.findChildViewById(rootView, id);
      if (profileType == null) {
        break missingId;
      }

      return new SubscriptionProfileItemBinding((ConstraintLayout) rootView, disableProfile,
          profileInitials, profileName, profileType);
    }
    // Reached only by a break, with id set to the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
