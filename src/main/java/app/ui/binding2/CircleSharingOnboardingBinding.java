/*
 * Binds the circle sharing onboarding screen. The ScrollView root is exposed both through getRoot
 * and as scrollView, and seven required children are found by ID: text labels, a start button, and
 * a profile photo card with its image. bind is the only factory, so the layout is inflated by the
 * caller. Lookups run in declaration order, and the first absent child aborts binding with a
 * NullPointerException naming its ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CircleSharingOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView, not a separate nested scroll view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AlarmTextView myCircleDescription;

  /**
   * Declared as AlarmTextView, not as a button type, so callers get text view methods for it.
   */
  @NonNull
  public final AlarmTextView skipOnboardingButton;

  @NonNull
  public final ActionButton startSharingButton;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final AlarmTextView userName;

  @NonNull
  public final CardView userProfilePhotoCard;

  @NonNull
  public final ImageView userProfilePhotoImage;

  private CircleSharingOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull AlarmTextView myCircleDescription,
      @NonNull AlarmTextView skipOnboardingButton, @NonNull ActionButton startSharingButton,
      @NonNull AlarmTextView title, @NonNull AlarmTextView userName,
      @NonNull CardView userProfilePhotoCard, @NonNull ImageView userProfilePhotoImage) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.myCircleDescription = myCircleDescription;
    this.skipOnboardingButton = skipOnboardingButton;
    this.startSharingButton = startSharingButton;
    this.title = title;
    this.userName = userName;
    this.userProfilePhotoCard = userProfilePhotoCard;
    this.userProfilePhotoImage = userProfilePhotoImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSharingOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView throws
      // ClassCastException even when every child is present.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.my_circle_description;
      AlarmTextView myCircleDescription = ViewBindings.findChildViewById(rootView, id);
      if (myCircleDescription == null) {
        break missingId;
      }

      id = R.id.skip_onboarding_button;
      AlarmTextView skipOnboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOnboardingButton == null) {
        break missingId;
      }

      id = R.id.start_sharing_button;
      ActionButton startSharingButton = ViewBindings.findChildViewById(rootView, id);
      if (startSharingButton == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      AlarmTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile_photo_card;
      // The card and the image are each searched from the root, so bind does not check that the
      // image actually sits inside the card.
      CardView userProfilePhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhotoCard == null) {
        break missingId;
      }

      id = R.id.user_profile_photo_image;
      ImageView userProfilePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhotoImage == null) {
        break missingId;
      }

      return new CircleSharingOnboardingBinding((ScrollView) rootView, scrollView,
          myCircleDescription, skipOnboardingButton, startSharingButton, title, userName,
          userProfilePhotoCard, userProfilePhotoImage);
    }
    // The name comes from the last ID assigned before the break; for example, a missing user_name
    // yields a message naming user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
