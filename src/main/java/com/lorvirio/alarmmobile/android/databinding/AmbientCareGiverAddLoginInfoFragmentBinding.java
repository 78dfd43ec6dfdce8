/*
 * Wraps the inflated ambient_care_giver_add_login_info_fragment layout in an object whose final
 * fields hold its eight required child views, so callers reach them without repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up every child by
 * id in a fixed order and only then calls the private constructor. A caller that already has the
 * view tree can call bind directly. A missing child stops binding with a NullPointerException
 * naming the first id not found, so a returned binding never holds a null view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds ambient_care_giver_add_login_info_fragment: addPhotoButton, gartaNiaEmailField, gartaNiaEmailFieldText, gartaNiaNicknameField, gartaNiaScrollView, nextButton, profilePhoto, removePhotoButton. */
public final class AmbientCareGiverAddLoginInfoFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the passed root to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addPhotoButton;

  @NonNull
  public final BrandedEditText gartaNiaEmailField;

  @NonNull
  public final TextView gartaNiaEmailFieldText;

  @NonNull
  public final BrandedEditText gartaNiaNicknameField;

  @NonNull
  public final ScrollView gartaNiaScrollView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final Button removePhotoButton;

  private AmbientCareGiverAddLoginInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addPhotoButton, @NonNull BrandedEditText gartaNiaEmailField, @NonNull TextView gartaNiaEmailFieldText, @NonNull BrandedEditText gartaNiaNicknameField, @NonNull ScrollView gartaNiaScrollView, @NonNull Button nextButton, @NonNull ImageView profilePhoto, @NonNull Button removePhotoButton) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.gartaNiaEmailField = gartaNiaEmailField;
    this.gartaNiaEmailFieldText = gartaNiaEmailFieldText;
    this.gartaNiaNicknameField = gartaNiaNicknameField;
    this.gartaNiaScrollView = gartaNiaScrollView;
    this.nextButton = nextButton;
    this.profilePhoto = profilePhoto;
    this.removePhotoButton = removePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverAddLoginInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientCareGiverAddLoginInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the parent only
    // supplies layout parameters here and the addView below does the attaching. This keeps the
    // inflated layout root, not the parent, as the view handed to bind. A true attachToParent
    // needs a non-null parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.ambient_care_giver_add_login_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCareGiverAddLoginInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labeled block leaves id holding
    // the id of the first view not found. The order of the lookups decides which id is reported
    // when several views are absent.
    missingId: {
      id = R.id.add_photo_button;
      Button addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.garta_nia_email_field;
      BrandedEditText gartaNiaEmailField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaEmailField == null) {
        break missingId;
      }

      id = R.id.garta_nia_email_field_text;
      TextView gartaNiaEmailFieldText = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaEmailFieldText == null) {
        break missingId;
      }

      id = R.id.garta_nia_nickname_field;
      BrandedEditText gartaNiaNicknameField = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaNicknameField == null) {
        break missingId;
      }

      id = R.id.garta_nia_scroll_view;
      ScrollView gartaNiaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaScrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.remove_photo_button;
      Button removePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (removePhotoButton == null) {
        break missingId;
      }

      return new AmbientCareGiverAddLoginInfoFragmentBinding((LinearLayout) rootView, addPhotoButton, gartaNiaEmailField, gartaNiaEmailFieldText, gartaNiaNicknameField, gartaNiaScrollView, nextButton, profilePhoto, removePhotoButton);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
