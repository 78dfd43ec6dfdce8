/*
 * Inflates and binds the live camera layout: a ConstraintLayout root with a video overlay spinner,
 * a preload spinner and its fixed-aspect container, a RecyclerView pager and a fullscreen button.
 * inflate builds the layout without attaching it, adds it to parent on request and passes the root
 * to bind. bind looks up the five children in order and stops at the first one absent, with a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner;
import com.lorvirio.alarmmobile.android.tv.view.FixedAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import resources.R;

public final class LiveCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the general_video_overlay ID, which differs from the field name.
   */
  @NonNull
  public final LazyVideoSpinner spinner;

  @NonNull
  public final BrandedProgressBar preloadSpinner;

  @NonNull
  public final FixedAspectRatioFrameLayout preloadSpinnerContainer;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final TintableImageView fullscreenButton;

  private LiveCameraBinding(@NonNull ConstraintLayout rootView, @NonNull LazyVideoSpinner spinner,
      @NonNull BrandedProgressBar preloadSpinner,
      @NonNull FixedAspectRatioFrameLayout preloadSpinnerContainer,
      @NonNull RecyclerView recyclerViewPager, @NonNull TintableImageView fullscreenButton) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.preloadSpinner = preloadSpinner;
    this.preloadSpinnerContainer = preloadSpinnerContainer;
    this.recyclerViewPager = recyclerViewPager;
    this.fullscreenButton = fullscreenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent only shapes the layout
    // params, and the explicit addView attaches the root, which requires parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.live_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LiveCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.general_video_overlay;
      // Lookups search the root's descendants, not the root itself, so an ID placed on the root
      // would not be found.
      LazyVideoSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.preload_spinner;
      BrandedProgressBar preloadSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preloadSpinner == null) {
        break missingId;
      }

      id = R.id.preload_spinner_container;
      FixedAspectRatioFrameLayout preloadSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (preloadSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.video_camera_fullscreen_button;
      TintableImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      return new LiveCameraBinding((ConstraintLayout) rootView, spinner, preloadSpinner,
          preloadSpinnerContainer, recyclerViewPager, fullscreenButton);
    }
    // For example, if the pager is missing, id is R.id.recycler_view_pager and the fullscreen
    // button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
