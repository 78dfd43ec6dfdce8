/*
 * Binds the welcome to my circle screen: its root view, a name text, get started and skip
 * controls, and a profile photo image. inflate builds welcome_to_my_circle_fragment and passes its
 * root to bind, which looks up the four children in order and throws naming the first one missing.
 * The root is kept as a plain View rather than a specific layout class.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Accepts a root of any View type, since bind stores it without a cast; only the four children are
 * checked.
 */
public final class WelcomeToMyCircleFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gartaNiaName;

  /**
   * Held as plain View, so callers set click listeners on it without depending on the widget class
   * used in the layout.
   */
  @NonNull
  public final View getStartedButton;

  @NonNull
  public final View skipButton;

  @NonNull
  public final ImageView userProfilePhotoImage;

  private WelcomeToMyCircleFragmentBinding(@NonNull View rootView, @NonNull TextView gartaNiaName, @NonNull View getStartedButton, @NonNull View skipButton, @NonNull ImageView userProfilePhotoImage) {
    this.rootView = rootView;
    this.gartaNiaName = gartaNiaName;
    this.getStartedButton = getStartedButton;
    this.skipButton = skipButton;
    this.userProfilePhotoImage = userProfilePhotoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeToMyCircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeToMyCircleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, supplies layout params; addView below runs only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_to_my_circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeToMyCircleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of four lookups: a layout lacking both garta_nia_name and skip_button yields a
      // message naming garta_nia_name.
      id = R.id.garta_nia_name;
      TextView gartaNiaName = ViewBindings.findChildViewById(rootView, id);
      if (gartaNiaName == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      View getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      View skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.user_profile_photo_image;
      ImageView userProfilePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhotoImage == null) {
        break missingId;
      }

      // rootView passes through uncast, so the root itself can raise no ClassCastException here.
      return new WelcomeToMyCircleFragmentBinding(rootView, gartaNiaName, getStartedButton, skipButton, userProfilePhotoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
