/*
 * Binds a screen whose ScrollView root holds a naming area with a header include and a name-card
 * include, and a separate panel with an error image, a message, four step texts and a retry
 * button. inflate creates the tree and passes it to bind. bind requires every child, binds both
 * includes through their own bind methods, and throws a NullPointerException naming the first
 * missing id. The root is cast to ScrollView only when the binding is built, after every lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final AlarmTextView lookLikeUnableConnectText;

  /**
   * Looked up under the name_camera_installations_header_view id, which does not match this
   * field's name. Keep both in step when renaming either.
   */
  @NonNull
  public final TorriDexHeaderBinding nameTorriDexHeaderView;

  /**
   * A nested binding made by CameraNameCardBinding.bind from the included view, not the view
   * itself.
   */
  @NonNull
  public final CameraNameCardBinding nameCameraNameCardView;

  @NonNull
  public final LinearLayout nameCameraViewContainer;

  /**
   * Each of the four step texts is a separate required view. bind fails if any one of them is
   * absent, not only when all are.
   */
  @NonNull
  public final AlarmTextView noCameraConnectionStep1;

  @NonNull
  public final AlarmTextView noCameraConnectionStep2;

  @NonNull
  public final AlarmTextView noCameraConnectionStep3;

  @NonNull
  public final AlarmTextView noCameraConnectionStep4;

  @NonNull
  public final AlarmButton noConnectionRetryButton;

  @NonNull
  public final ConstraintLayout noConnectionViewContainer;

  /**
   * Private. Only bind calls it, after every required view has been found, so no argument is
   * checked here.
   */
  private NameCameraFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView errorImage,
      @NonNull AlarmTextView lookLikeUnableConnectText,
      @NonNull TorriDexHeaderBinding nameTorriDexHeaderView,
      @NonNull CameraNameCardBinding nameCameraNameCardView,
      @NonNull LinearLayout nameCameraViewContainer,
      @NonNull AlarmTextView noCameraConnectionStep1,
      @NonNull AlarmTextView noCameraConnectionStep2, @NonNull AlarmTextView noCameraConnectionStep3,
      @NonNull AlarmTextView noCameraConnectionStep4, @NonNull AlarmButton noConnectionRetryButton,
      @NonNull ConstraintLayout noConnectionViewContainer) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.lookLikeUnableConnectText = lookLikeUnableConnectText;
    this.nameTorriDexHeaderView = nameTorriDexHeaderView;
    this.nameCameraNameCardView = nameCameraNameCardView;
    this.nameCameraViewContainer = nameCameraViewContainer;
    this.noCameraConnectionStep1 = noCameraConnectionStep1;
    this.noCameraConnectionStep2 = noCameraConnectionStep2;
    this.noCameraConnectionStep3 = noCameraConnectionStep3;
    this.noCameraConnectionStep4 = noCameraConnectionStep4;
    this.noConnectionRetryButton = noConnectionRetryButton;
    this.noConnectionViewContainer = noConnectionViewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws. The parent is passed with
   * false so layout params come from it while addView does the single attach.
   */
  @NonNull
  public static NameCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.name_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameCameraFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id.
    int id;
    missingId: {
      id = R2.ViewIds.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R2.ViewIds.look_like_unable_connect_text;
      AlarmTextView lookLikeUnableConnectText = ViewBindings.findChildViewById(rootView, id);
      if (lookLikeUnableConnectText == null) {
        break missingId;
      }

      // A missing header is reported under this id's name, not under nameTorriDexHeaderView.
      id = R2.ViewIds.name_camera_installations_header_view;
      View nameTorriDexHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (nameTorriDexHeaderView == null) {
        break missingId;
      }
      // Runs only after the include root was found. Views missing inside the header are reported
      // by TorriDexHeaderBinding.bind, not by this method's message.
      TorriDexHeaderBinding binding_nameTorriDexHeaderView = TorriDexHeaderBinding.bind(nameTorriDexHeaderView);

      id = R2.ViewIds.name_camera_name_card_view;
      View nameCameraNameCardView = ViewBindings.findChildViewById(rootView, id);
      if (nameCameraNameCardView == null) {
        break missingId;
      }
      // Like the header, the card include must be found first. Children missing inside it are
      // reported by CameraNameCardBinding.bind.
      CameraNameCardBinding binding_nameCameraNameCardView = CameraNameCardBinding.bind(nameCameraNameCardView);

      id = R2.ViewIds.name_camera_view_container;
      LinearLayout nameCameraViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameCameraViewContainer == null) {
        break missingId;
      }

      // The steps are checked in order from one to four. If several are missing, the message names
      // the lowest-numbered one.
      id = R2.ViewIds.no_camera_connection_step1;
      AlarmTextView noCameraConnectionStep1 = ViewBindings.findChildViewById(rootView, id);
      if (noCameraConnectionStep1 == null) {
        break missingId;
      }

      id = R2.ViewIds.no_camera_connection_step2;
      AlarmTextView noCameraConnectionStep2 = ViewBindings.findChildViewById(rootView, id);
      if (noCameraConnectionStep2 == null) {
        break missingId;
      }

      id = R2.ViewIds.no_camera_connection_step3;
      AlarmTextView noCameraConnectionStep3 = ViewBindings.findChildViewById(rootView, id);
      if (noCameraConnectionStep3 == null) {
        break missingId;
      }

      id = R2.ViewIds.no_camera_connection_step4;
      AlarmTextView noCameraConnectionStep4 = ViewBindings.findChildViewById(rootView, id);
      if (noCameraConnectionStep4 == null) {
        break missingId;
      }

      id = R2.ViewIds.no_connection_retry_button;
      AlarmButton noConnectionRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionRetryButton == null) {
        break missingId;
      }

      id = R2.ViewIds.no_connection_view_container;
      ConstraintLayout noConnectionViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionViewContainer == null) {
        break missingId;
      }

      // The ScrollView cast runs only here. A root of another type passes every lookup and then
      // fails with ClassCastException.
      return new NameCameraFragmentBinding((ScrollView) rootView, errorImage,
          lookLikeUnableConnectText, binding_nameTorriDexHeaderView,
          binding_nameCameraNameCardView, nameCameraViewContainer, noCameraConnectionStep1,
          noCameraConnectionStep2, noCameraConnectionStep3, noCameraConnectionStep4,
          noConnectionRetryButton, noConnectionViewContainer);
    }
    // Reached only through a break, so id holds the view that was missing. getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
