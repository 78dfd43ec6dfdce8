/*
 * Binds an already inflated, ScrollView-rooted profile screen: a photo card with an image and add
 * and remove controls, plus four settings rows for device, login, nickname and primary location.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind checks the eight child ids one after another and builds the binding only if all are
 * present. Its fields are never null; otherwise the first missing id is named in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientSettingsRowItem;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientCaregiverProfileBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field, because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DefaultButton addPhotoButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The four row fields share the type AmbientSettingsRowItem and differ only by id. Two row ids
   * swapped in the layout would therefore bind without any error.
   */
  @NonNull
  public final AmbientSettingsRowItem deviceRowItem;

  @NonNull
  public final AmbientSettingsRowItem loginRowItem;

  @NonNull
  public final AmbientSettingsRowItem nickNameRowItem;

  @NonNull
  public final CardView photoContainer;

  @NonNull
  public final AmbientSettingsRowItem primaryLocationRowItem;

  @NonNull
  public final RtlImageView profilePhoto;

  @NonNull
  public final AlarmTextView removePhotoButton;

  /**
   * Parameters arrive in the order bind passes them, so add any new view to the field, the
   * constructor and the bind call together.
   */
  private AmbientCaregiverProfileBinding(@NonNull ScrollView rootView,
      @NonNull DefaultButton addPhotoButton, @NonNull ScrollView scrollView,
      @NonNull AmbientSettingsRowItem deviceRowItem,
      @NonNull AmbientSettingsRowItem loginRowItem,
      @NonNull AmbientSettingsRowItem nickNameRowItem, @NonNull CardView photoContainer,
      @NonNull AmbientSettingsRowItem primaryLocationRowItem,
      @NonNull RtlImageView profilePhoto, @NonNull AlarmTextView removePhotoButton) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.scrollView = scrollView;
    this.deviceRowItem = deviceRowItem;
    this.loginRowItem = loginRowItem;
    this.nickNameRowItem = nickNameRowItem;
    this.photoContainer = photoContainer;
    this.primaryLocationRowItem = primaryLocationRowItem;
    this.profilePhoto = profilePhoto;
    this.removePhotoButton = removePhotoButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Takes a root the caller has already inflated. It must be a ScrollView, or the cast further
   * down throws ClassCastException.
   */
  @NonNull
  public static AmbientCaregiverProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.add_photo_button;
      DefaultButton addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      // The cast runs after the add_photo_button lookup, so a missing button is reported before a
      // non-ScrollView root is detected.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.device_row_item;
      AmbientSettingsRowItem deviceRowItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceRowItem == null) {
        break missingId;
      }

      id = R.id.login_row_item;
      AmbientSettingsRowItem loginRowItem = ViewBindings.findChildViewById(rootView, id);
      if (loginRowItem == null) {
        break missingId;
      }

      id = R.id.nick_name_row_item;
      AmbientSettingsRowItem nickNameRowItem = ViewBindings.findChildViewById(rootView, id);
      if (nickNameRowItem == null) {
        break missingId;
      }

      id = R.id.photo_container;
      CardView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.primary_location_row_item;
      AmbientSettingsRowItem primaryLocationRowItem = ViewBindings.findChildViewById(rootView, id);
      if (primaryLocationRowItem == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      RtlImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.remove_photo_button;
      AlarmTextView removePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (removePhotoButton == null) {
        break missingId;
      }

      // The root is passed twice: once for getRoot and once for the public scrollView field.
      return new AmbientCaregiverProfileBinding((ScrollView) rootView, addPhotoButton, scrollView,
          deviceRowItem, loginRowItem, nickNameRowItem, photoContainer, primaryLocationRowItem,
          profilePhoto, removePhotoButton);
    }
    // Example: if every view up to photo_container exists but primary_location_row_item is absent,
    // id holds R.id.primary_location_row_item and the message names it. The remaining lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
