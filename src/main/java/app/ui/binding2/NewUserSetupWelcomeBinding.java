/*
 * Gives the new-user welcome page, a LinearLayout root, typed references to its feature image,
 * header, description, start button and gradient image. inflate creates the layout from its
 * resource and hands the root to bind. bind resolves the five ids in order and throws a
 * NullPointerException with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class NewUserSetupWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final AlarmTextView pageDescription;

  @NonNull
  public final AlarmTextView pageHeader;

  @NonNull
  public final ActionButton startButton;

  @NonNull
  public final ImageView welcomeGradient;

  private NewUserSetupWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView featureImage, @NonNull AlarmTextView pageDescription,
      @NonNull AlarmTextView pageHeader, @NonNull ActionButton startButton,
      @NonNull ImageView welcomeGradient) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.pageDescription = pageDescription;
    this.pageHeader = pageHeader;
    this.startButton = startButton;
    this.welcomeGradient = welcomeGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserSetupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the page root, which bind casts to
    // LinearLayout; parent then only lends layout parameters.
    View root = inflater.inflate(LayoutIds.new_user_setup_welcome_layout, parent, false);
    // addView runs only on request, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserSetupWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: with both the
    // description and the start button missing, only the description id is named.
    missingId: {
      id = ViewIds.new_user_setup_feature_image;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_page_description;
      AlarmTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_page_header;
      AlarmTextView pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_start_button;
      ActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The gradient image is required like the rest, so a layout without it makes every bind call
      // throw.
      id = ViewIds.new_user_setup_welcome_white_gradient;
      ImageView welcomeGradient = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGradient == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another layout type.
      return new NewUserSetupWelcomeBinding((LinearLayout) rootView, featureImage, pageDescription,
          pageHeader, startButton, welcomeGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
