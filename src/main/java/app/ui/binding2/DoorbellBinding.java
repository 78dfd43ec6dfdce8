/*
 * Binds the views of the doorbell_fragment layout: a ScrollView root holding a camera-recovery
 * button, a video overlay with its container, a no-camera layout, a push-notification row and a
 * RecyclerView. The inflate overloads create the tree and hand its root to bind. bind resolves
 * eight ids in a fixed order, builds three of them into child bindings, and fails on the first id
 * that has no view. The resulting fields are final, so a binding never changes after it is
 * returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DoorbellBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to ScrollView by the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Wraps the view at camera_recovery_button in SingleButtonBinding rather than exposing it
   * directly.
   */
  @NonNull
  public final SingleButtonBinding cameraRecovery;

  @NonNull
  public final GeneralVideoOverlayBinding generalVideoOverlay;

  @NonNull
  public final FrameLayout generalVideoOverlayContainer;

  /**
   * Child binding for no_camera_layout; the field name differs from the id, so search by the id
   * when tracing it in the layout.
   */
  @NonNull
  public final CameraRecoveryBinding noCamera;

  @NonNull
  public final ImageView pushNotificationGlyph;

  @NonNull
  public final LinearLayout pushNotificationLayout;

  @NonNull
  public final AlarmTextView pushNotificationText;

  @NonNull
  public final RecyclerView recyclerViewPager;

  private DoorbellBinding(@NonNull ScrollView rootView,
      @NonNull SingleButtonBinding cameraRecovery,
      @NonNull GeneralVideoOverlayBinding generalVideoOverlay,
      @NonNull FrameLayout generalVideoOverlayContainer, @NonNull CameraRecoveryBinding noCamera,
      @NonNull ImageView pushNotificationGlyph, @NonNull LinearLayout pushNotificationLayout,
      @NonNull AlarmTextView pushNotificationText, @NonNull RecyclerView recyclerViewPager) {
    this.rootView = rootView;
    this.cameraRecovery = cameraRecovery;
    this.generalVideoOverlay = generalVideoOverlay;
    this.generalVideoOverlayContainer = generalVideoOverlayContainer;
    this.noCamera = noCamera;
    this.pushNotificationGlyph = pushNotificationGlyph;
    this.pushNotificationLayout = pushNotificationLayout;
    this.pushNotificationText = pushNotificationText;
    this.recyclerViewPager = recyclerViewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static DoorbellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. With attachment it would return the parent
    // instead of the layout's root, and bind would search the wrong tree. The parent is still
    // passed so the root gets matching layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.doorbell_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw NullPointerException when an id is missing. In that case the root has already
    // been added to parent if attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DoorbellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_recovery_button;
      View cameraRecovery = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecovery == null) {
        break missingId;
      }
      // SingleButtonBinding.bind runs before the next lookup, so a missing view inside that child
      // is reported by the child's own exception.
      SingleButtonBinding binding_cameraRecovery = SingleButtonBinding.bind(cameraRecovery);

      id = R.id.general_video_overlay;
      View generalVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (generalVideoOverlay == null) {
        break missingId;
      }
      GeneralVideoOverlayBinding binding_generalVideoOverlay = GeneralVideoOverlayBinding.bind(generalVideoOverlay);

      id = R.id.general_video_overlay_container;
      FrameLayout generalVideoOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalVideoOverlayContainer == null) {
        break missingId;
      }

      id = R.id.no_camera_layout;
      View noCamera = ViewBindings.findChildViewById(rootView, id);
      if (noCamera == null) {
        break missingId;
      }
      CameraRecoveryBinding binding_noCamera = CameraRecoveryBinding.bind(noCamera);

      id = R.id.push_notification_glyph;
      ImageView pushNotificationGlyph = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationGlyph == null) {
        break missingId;
      }

      id = R.id.push_notification_layout;
      LinearLayout pushNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLayout == null) {
        break missingId;
      }

      id = R.id.push_notification_text;
      AlarmTextView pushNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationText == null) {
        break missingId;
      }

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      // Casting the root to ScrollView fails with ClassCastException if the layout's root is
      // another view class.
      return new DoorbellBinding((ScrollView) rootView, binding_cameraRecovery,
          binding_generalVideoOverlay, generalVideoOverlayContainer, binding_noCamera,
          pushNotificationGlyph, pushNotificationLayout, pushNotificationText, recyclerViewPager);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
